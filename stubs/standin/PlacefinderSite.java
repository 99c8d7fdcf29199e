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
        JsonObject query = new JsonObject();
        query.addProperty("count", city == null ? 0 : 1);
        query.addProperty("lang", "en-US");
        if (city == null) {
            query.add("results", null);
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("latitude", city[Cities.LAT]);
            result.addProperty("longitude", city[Cities.LON]);
            JsonObject results = new JsonObject();
            results.add("Result", result);
            query.add("results", results);
        }
        JsonObject answer = new JsonObject();
        answer.add("query", query);
        return WebServer.Answer.json(answer.toString());
    }
}
