// Stand-in for Yahoo's YQL local.search table (select * from local.search(offset,count) where query='<what>' and location='<place>').
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers, through {@link YqlSite}, the places of stubs/data/local-places.tsv in the named city
 * (a city of cities.tsv) that match the query words, nearest the city's centre first, the
 * requested slice of them, as YQL's JSON: {@code query.results.Result} is always an array of
 * {id, Title, Address, City, State, Phone, Latitude, Longitude, Rating{...}, Distance (km), Url,
 * ClickUrl, MapUrl, BusinessUrl, BusinessClickUrl}; no match gives {@code "results":null}.
 */
public class LocalSearchSite implements WebServer.Site {

    static final int ID = 0, CITY = 1, STATE = 2, TITLE = 3, ADDRESS = 4, PHONE = 5, LAT = 6, LON = 7,
            RATING = 8, RATINGS = 9, KEYWORDS = 10;

    private static final Pattern SLICE = Pattern.compile("local\\.search\\s*\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)");
    private static final Pattern QUERY = Pattern.compile("(?i)\\bquery\\s*=\\s*[\"']([^\"']*)[\"']");
    private static final Pattern LOCATION = Pattern.compile("(?i)\\blocation\\s*=\\s*[\"']([^\"']*)[\"']");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        String q = String.valueOf(request.param("q"));
        Matcher slice = SLICE.matcher(q);
        boolean sliced = slice.find();
        int offset = sliced ? Integer.parseInt(slice.group(1)) : 0;
        int count = sliced ? Integer.parseInt(slice.group(2)) : 10;
        String what = group(QUERY, q).toLowerCase(Locale.ROOT);
        final String[] city = Cities.named(group(LOCATION, q));

        List<String[]> found = new ArrayList<String[]>();
        if (city != null) {
            for (String[] place : WebServer.table("local-places.tsv")) {
                if (place[CITY].equalsIgnoreCase(city[Cities.EN]) && matches(place, what)) {
                    found.add(place);
                }
            }
        }
        final double lat = city == null ? 0 : Double.parseDouble(city[Cities.LAT]);
        final double lon = city == null ? 0 : Double.parseDouble(city[Cities.LON]);
        found.sort(Comparator.comparingDouble(place -> km(lat, lon, place)));

        JsonArray results = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + count; i++) {
            results.add(result(found.get(i), km(lat, lon, found.get(i))));
        }
        JsonObject holder = new JsonObject();
        holder.add("Result", results);
        return YqlSite.answer(results.size(), holder);
    }

    /** True when the title holds the words, or a keyword is the words (an "s" plural too), or the words hold a keyword. */
    static boolean matches(String[] place, String what) {
        if (what.isEmpty()) {
            return false;
        }
        if (place[TITLE].toLowerCase(Locale.ROOT).contains(what)) {
            return true;
        }
        String singular = what.replaceAll("(?<=[a-z])e?s$", "");
        for (String keyword : place[KEYWORDS].split(",")) {
            if (keyword.equals(what) || keyword.equals(singular) || (" " + what + " ").contains(" " + keyword + " ")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject result(String[] place, double km) {
        String slug = place[TITLE].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        String url = "http://local.yahoo.com/info-" + place[ID] + "-" + slug;
        JsonObject rating = new JsonObject();
        rating.addProperty("AverageRating", place[RATING]);
        rating.addProperty("TotalRatings", place[RATINGS]);
        rating.addProperty("TotalReviews", place[RATINGS]);
        rating.addProperty("LastReviewDate", "");
        rating.addProperty("LastReviewIntro", "");
        JsonObject result = new JsonObject();
        result.addProperty("id", place[ID]);
        result.addProperty("Title", place[TITLE]);
        result.addProperty("Address", place[ADDRESS]);
        result.addProperty("City", place[CITY]);
        result.addProperty("State", place[STATE]);
        result.addProperty("Phone", place[PHONE]);
        result.addProperty("Latitude", place[LAT]);
        result.addProperty("Longitude", place[LON]);
        result.add("Rating", rating);
        result.addProperty("Distance", String.format(Locale.ROOT, "%.2f", km));
        result.addProperty("Url", url);
        result.addProperty("ClickUrl", url);
        result.addProperty("MapUrl", "http://maps.yahoo.com/maps_result?q1="
                + (place[ADDRESS] + " " + place[CITY] + " " + place[STATE]).replace(' ', '+') + "&gid1=" + place[ID]);
        result.addProperty("BusinessUrl", "");
        result.addProperty("BusinessClickUrl", "");
        return result;
    }

    private static double km(double lat, double lon, String[] place) {
        return km(lat, lon, Double.parseDouble(place[LAT]), Double.parseDouble(place[LON]));
    }

    /** Great-circle distance in km between two points. */
    static double km(double lat, double lon, double lat2, double lon2) {
        double lat1 = Math.toRadians(lat);
        lat2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lon2 - lon);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String group(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1).trim() : "";
    }
}
