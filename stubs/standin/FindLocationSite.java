// Stand-in for Yahoo's YQL yahoo.maps.findLocation table, reverse lookup (where q="<lat>,<lng>" and gflags="R").
package standin;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers, through {@link YqlSite}, the address of a point as PlaceFinder's JSON
 * ({@code query.results.json.ResultSet.Results}): the city, region and country of the nearest city
 * of cities.tsv (within 100 km) and the street and district of the nearest place of
 * local-places.tsv or places.tsv. A point far from every city gets {@code "Found":"0"} and no Results.
 */
public class FindLocationSite implements WebServer.Site {

    private static final Pattern POINT = Pattern.compile("\\bq\\s*=\\s*[\"']\\s*(-?[\\d.]+)\\s*[, ]\\s*(-?[\\d.]+)");
    private static final Pattern DISTRICT = Pattern.compile("[市]([^市区]+区)");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        Matcher m = POINT.matcher(String.valueOf(request.param("q")));
        boolean found = m.find();
        double lat = found ? Double.parseDouble(m.group(1)) : 0;
        double lon = found ? Double.parseDouble(m.group(2)) : 0;

        String[] city = null;
        double cityKm = 100;
        for (String[] row : Cities.all()) {
            double km = km(lat, lon, row[Cities.LAT], row[Cities.LON]);
            if (km < cityKm) {
                city = row;
                cityKm = km;
            }
        }
        JsonObject resultSet = new JsonObject();
        resultSet.addProperty("version", "2.0");
        resultSet.addProperty("Error", "0");
        resultSet.addProperty("ErrorMessage", "No error");
        resultSet.addProperty("Locale", "us_US");
        resultSet.addProperty("Found", city == null ? "0" : "1");
        if (city != null) {
            String street = "";
            String neighborhood = "";
            double nearestKm = Double.MAX_VALUE;
            for (String[] place : WebServer.table("local-places.tsv")) {
                double km = km(lat, lon, place[LocalSearchSite.LAT], place[LocalSearchSite.LON]);
                if (km < nearestKm) {
                    nearestKm = km;
                    street = place[LocalSearchSite.ADDRESS].replaceFirst("^\\d+\\s+", "");
                    neighborhood = "";
                }
            }
            for (String[] place : WebServer.table("places.tsv")) {
                if (!place[8].matches("-?[\\d.]+")) {
                    continue; // the column names
                }
                double km = km(lat, lon, place[8], place[9]);
                if (km < nearestKm) {
                    nearestKm = km;
                    street = place[6];
                    Matcher district = DISTRICT.matcher(place[5]);
                    neighborhood = district.find() ? district.group(1) : "";
                }
            }
            boolean us = "United States".equals(city[Cities.COUNTRY]);
            JsonObject results = new JsonObject();
            results.addProperty("quality", "87");
            results.addProperty("latitude", String.valueOf(lat));
            results.addProperty("longitude", String.valueOf(lon));
            results.addProperty("line1", street);
            results.addProperty("line2", city[Cities.EN] + ", " + (us ? city[Cities.REGION] : city[Cities.COUNTRY]));
            results.addProperty("street", street);
            results.addProperty("neighborhood", neighborhood);
            results.addProperty("city", city[Cities.EN]);
            results.addProperty("state", city[Cities.REGION]);
            results.addProperty("country", city[Cities.COUNTRY]);
            resultSet.add("Results", results);
        }
        JsonObject json = new JsonObject();
        json.add("ResultSet", resultSet);
        JsonObject holder = new JsonObject();
        holder.add("json", json);
        return YqlSite.answer(1, holder);
    }

    private static double km(double lat, double lon, String placeLat, String placeLon) {
        return LocalSearchSite.km(lat, lon, Double.parseDouble(placeLat), Double.parseDouble(placeLon));
    }
}
