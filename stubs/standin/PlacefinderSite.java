// Stand-in for Yahoo's YQL geo.placefinder table (select latitude,longitude from geo.placefinder where text='<place>').
package standin;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers, through {@link YqlSite}, the place's latitude and longitude from stubs/data/cities.tsv
 * in YQL's JSON ({@code query.results.Result}); an unknown place gets a null result.
 */
public class PlacefinderSite implements WebServer.Site {

    private static final Pattern TEXT = Pattern.compile("text\\s*=\\s*[\"']([^\"']+)[\"']");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        Matcher m = TEXT.matcher(String.valueOf(request.param("q")));
        String[] city = Cities.named(m.find() ? m.group(1) : null);
        if (city == null) {
            return YqlSite.answer(0, null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("latitude", city[Cities.LAT]);
        result.addProperty("longitude", city[Cities.LON]);
        JsonObject results = new JsonObject();
        results.add("Result", result);
        return YqlSite.answer(1, results);
    }
}
