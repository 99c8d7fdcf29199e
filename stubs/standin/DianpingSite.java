// Stand-in for Dianping's open API business search (api.dianping.com/v1/business/find_businesses) and its photo host (i1.dpfile.com).
package standin;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers {@code ?appkey&sign&format=json&city&latitude&longitude&offset_type=1&keyword&limit&radius&sort}
 * with the businesses of stubs/data/places.tsv (the places whose category Dianping lists: food,
 * leisure, shopping, hotels, beauty, fitness, health) in the city that match the keyword, within
 * radius metres of the point (GCJ-02), nearest first, at most limit of them:
 * {@code {"status":"OK","total_count","count","businesses":[{business_id, name, address, telephone,
 * city, regions, categories, latitude, longitude (GCJ-02), avg_rating, avg_price, distance,
 * has_deal, deal_count, has_coupon, business_url, s_photo_url}]}}. Without a 40-digit hex sign or a
 * keyword it gives Dianping's error answer. Photos on i1.dpfile.com are PNGs in a colour of the business.
 */
public class DianpingSite implements WebServer.Site {

    private static final List<String> CATEGORIES = Arrays.asList("美食", "休闲娱乐", "购物", "酒店", "丽人", "运动健身", "医疗");
    private static final Pattern DISTRICT = Pattern.compile("市([^市区]+区)");
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws IOException {
        if (request.host.endsWith("dpfile.com")) {
            return photo(request.path);
        }
        String sign = request.param("sign");
        String keyword = request.param("keyword");
        if (sign == null || !sign.matches("[0-9A-F]{40}") || keyword == null || keyword.isEmpty()) {
            return WebServer.Answer.json("{\"status\":\"ERROR\",\"error\":{\"errorCode\":10010,"
                    + "\"errorMessage\":\"" + (keyword == null || keyword.isEmpty() ? "missing keyword" : "invalid signature") + "\"}}");
        }
        String city = request.param("city");
        int limit = request.param("limit") == null ? 20 : Integer.parseInt(request.param("limit"));
        double radius = request.param("radius") == null ? 1000 : Double.parseDouble(request.param("radius"));
        LatLng center = null;
        List<PlaceData.Place> found;
        if (request.param("latitude") != null && request.param("longitude") != null) {
            center = gcjToBd09(Double.parseDouble(request.param("latitude")), Double.parseDouble(request.param("longitude")));
            found = PlaceData.nearby(keyword, center, radius);
        } else {
            found = PlaceData.byName(city, keyword);
        }

        JsonArray businesses = new JsonArray();
        int total = 0;
        for (PlaceData.Place place : found) {
            String[] tag = place.tag.split(";");
            boolean inCity = city == null || place.city.startsWith(city) || city.startsWith(place.city);
            if (!inCity || !CATEGORIES.contains(tag[0])) {
                continue;
            }
            total++;
            if (businesses.size() >= limit) {
                continue;
            }
            double[] gcj = bd09ToGcj02(place.location.latitude, place.location.longitude);
            Matcher district = DISTRICT.matcher(place.address);
            JsonArray regions = new JsonArray();
            if (district.find()) {
                regions.add(district.group(1));
            }
            regions.add(place.street);
            JsonArray categories = new JsonArray();
            categories.add(tag[tag.length - 1]);
            int id = Math.abs(place.uid.hashCode() % 10000000);
            JsonObject business = new JsonObject();
            business.addProperty("business_id", id);
            business.addProperty("name", place.name);
            business.addProperty("branch_name", "");
            business.addProperty("address", place.address);
            business.addProperty("telephone", place.phone);
            business.addProperty("city", place.city.replaceAll("市$", ""));
            business.add("regions", regions);
            business.add("categories", categories);
            business.addProperty("latitude", gcj[0]);
            business.addProperty("longitude", gcj[1]);
            business.addProperty("avg_rating", Math.round(place.rating * 2) / 2.0);
            business.addProperty("avg_price", (int) place.price);
            business.addProperty("distance", center == null ? -1 : (int) DistanceUtil.getDistance(center, place.location));
            business.addProperty("has_deal", place.groupon > 0 ? 1 : 0);
            business.addProperty("deal_count", place.groupon);
            business.addProperty("has_coupon", 0);
            business.addProperty("business_url", "http://www.dianping.com/shop/" + id);
            business.addProperty("s_photo_url", "http://i1.dpfile.com/pc/" + place.uid + "/thumb.png");
            businesses.add(business);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("total_count", total);
        answer.addProperty("count", businesses.size());
        answer.add("businesses", businesses);
        return WebServer.Answer.json(answer.toString());
    }

    /** A 100*100 PNG in a colour taken from the business in the path. */
    private static WebServer.Answer photo(String path) throws IOException {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(path.hashCode(), 360) / 360f, 0.45f, 0.85f));
        g.fillRect(0, 0, 100, 100);
        g.setColor(Color.WHITE);
        g.fillOval(30, 30, 40, 40);
        g.dispose();
        return StaticMapSite.png(image);
    }

    private static LatLng gcjToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double[] bd09ToGcj02(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[] {z * Math.sin(theta), z * Math.cos(theta)};
    }
}
