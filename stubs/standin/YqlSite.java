// Stand-in for Yahoo's YQL web service (query.yahooapis.com/v1/public/yql).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers a YQL query by the table it selects from (the first "from" of the q parameter), with
 * the site registered for that table in {@link #TABLES}; other tables get YQL's error answer.
 */
public class YqlSite implements WebServer.Site {

    /** The YQL tables answered here, one line each: table name, site. */
    private static final Object[][] TABLES = {
            {"weather.forecast", new WeatherSite()},
            {"csv", new StockSite()},
            {"google.news", new NewsSite()},
            {"local.search", new LocalSearchSite()},
            {"yahoo.maps.findLocation", new FindLocationSite()},
            {"geo.placefinder", new PlacefinderSite()},
    };
    private static final Pattern TABLE = Pattern.compile("(?i)\\bfrom\\s+([\\w.]+)");

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws Exception {
        Matcher m = TABLE.matcher(String.valueOf(request.param("q")));
        String table = m.find() ? m.group(1) : "";
        for (Object[] entry : TABLES) {
            if (((String) entry[0]).equalsIgnoreCase(table)) {
                return ((WebServer.Site) entry[1]).answer(request);
            }
        }
        return WebServer.Answer.of(400, "application/json",
                "{\"error\":{\"lang\":\"en-US\",\"description\":\"No definition found for Table " + table + "\"}}");
    }

    /** YQL's JSON envelope of a table's answer, {"query":{"count","lang","results"}}; no rows give {@code "results":null}. */
    static WebServer.Answer answer(int count, JsonElement results) {
        JsonObject query = new JsonObject();
        query.addProperty("count", count);
        query.addProperty("lang", "en-US");
        query.add("results", count == 0 ? null : results);
        JsonObject answer = new JsonObject();
        answer.add("query", query);
        return WebServer.Answer.json(answer.toString());
    }
}
