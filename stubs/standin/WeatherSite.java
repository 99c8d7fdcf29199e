// Stand-in for the weather services: Baidu telematics weather (Chinese) and the YQL weather.forecast table (English).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Four days of weather from today for a city of stubs/data/cities.tsv, worked out from its
 * January and July temperatures and its share of rainy days (the same city and day always get
 * the same weather). Answers {@code api.map.baidu.com/telematics/v3/weather?location=<city>} in
 * Baidu's JSON (temperature "high ~ low℃") and, through {@link YqlSite}, {@code select * from weather.forecast ... text="<city>"}
 * in YQL's JSON (Fahrenheit). An unknown city gets each service's "no result" answer.
 */
public class WeatherSite implements WebServer.Site {

    /** Conditions: Chinese text, English text, Baidu picture name, Yahoo condition code. */
    private static final String[][] CONDITIONS = {
            {"晴", "Sunny", "qing", "32"},
            {"多云", "Partly Cloudy", "duoyun", "30"},
            {"阴", "Mostly Cloudy", "yin", "28"},
            {"小雨", "Showers", "xiaoyu", "11"},
            {"中雨", "Rain", "zhongyu", "12"},
            {"小雪", "Snow", "xiaoxue", "16"},
    };
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Pattern YQL_CITY = Pattern.compile("text\\s*=\\s*[\"']([^\"']+)[\"']");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if ("query.yahooapis.com".equals(request.host)) {
            Matcher m = YQL_CITY.matcher(String.valueOf(request.param("q")));
            return yahoo(Cities.named(m.find() ? m.group(1) : null));
        }
        if (!request.path.equals("/telematics/v3/weather")) {
            return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
        }
        return WebServer.Answer.json(baidu(Cities.named(request.param("location"))).toString());
    }

    /** {low, high, condition} in degrees Celsius for a city and day. */
    static int[] day(String[] city, LocalDate date) {
        double summer = (1 - Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0)) / 2;
        int seed = (city[Cities.EN] + date).hashCode() * 0x9E3779B1;
        seed = (seed ^ (seed >>> 15)) & 0x7fffffff;
        int jitter = seed % 5 - 2;
        int low = (int) Math.round(num(city, Cities.JAN_LOW) + summer * (num(city, Cities.JUL_LOW) - num(city, Cities.JAN_LOW))) + jitter;
        int high = (int) Math.round(num(city, Cities.JAN_HIGH) + summer * (num(city, Cities.JUL_HIGH) - num(city, Cities.JAN_HIGH))) + jitter;
        int chance = seed / 5 % 100;
        int wet = (int) num(city, Cities.WET);
        int condition = chance < wet ? (high <= 2 ? 5 : chance < wet / 3 ? 4 : 3) : chance % 3;
        return new int[] {low, high, condition};
    }

    private static double num(String[] city, int column) {
        return Double.parseDouble(city[column]);
    }

    private static JsonObject baidu(String[] city) {
        LocalDate today = LocalDate.now();
        JsonObject answer = new JsonObject();
        answer.addProperty("date", today.toString());
        if (city == null) {
            answer.addProperty("error", -3);
            answer.addProperty("status", "No result available");
            return answer;
        }
        answer.addProperty("error", 0);
        answer.addProperty("status", "success");
        JsonArray days = new JsonArray();
        for (int i = 0; i < 4; i++) {
            LocalDate date = today.plusDays(i);
            int[] d = day(city, date);
            String name = WEEKDAYS[date.getDayOfWeek().getValue() - 1];
            JsonObject item = new JsonObject();
            item.addProperty("date", i > 0 ? name
                    : name + " " + date.format(DateTimeFormatter.ofPattern("MM月dd日")) + " (实时：" + (d[0] + d[1]) / 2 + "℃)");
            item.addProperty("dayPictureUrl", "http://api.map.baidu.com/images/weather/day/" + CONDITIONS[d[2]][2] + ".png");
            item.addProperty("weather", CONDITIONS[d[2]][0]);
            item.addProperty("temperature", d[1] + " ~ " + d[0] + "℃");
            days.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("currentCity", city[Cities.CN]);
        result.add("weather_data", days);
        JsonArray results = new JsonArray();
        results.add(result);
        answer.add("results", results);
        return answer;
    }

    private static WebServer.Answer yahoo(String[] city) {
        LocalDate today = LocalDate.now();
        if (city == null) {
            return YqlSite.answer(0, null);
        }
        JsonArray forecast = new JsonArray();
        int[] now = day(city, today);
        for (int i = 0; i < 4; i++) {
            LocalDate date = today.plusDays(i);
            int[] d = day(city, date);
            JsonObject item = new JsonObject();
            item.addProperty("code", CONDITIONS[d[2]][3]);
            item.addProperty("date", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)));
            item.addProperty("day", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
            item.addProperty("high", String.valueOf(fahrenheit(d[1])));
            item.addProperty("low", String.valueOf(fahrenheit(d[0])));
            item.addProperty("text", CONDITIONS[d[2]][1]);
            forecast.add(item);
        }
        JsonObject location = new JsonObject();
        location.addProperty("city", city[Cities.EN]);
        location.addProperty("country", city[Cities.COUNTRY]);
        location.addProperty("region", " " + city[Cities.REGION]);
        JsonObject wind = new JsonObject();
        wind.addProperty("chill", String.valueOf(fahrenheit((now[0] + now[1]) / 2)));
        wind.addProperty("direction", String.valueOf((city[Cities.EN].hashCode() & 0x7fffffff) % 360));
        wind.addProperty("speed", String.valueOf(3 + ((city[Cities.EN] + today).hashCode() & 0x7fffffff) % 15));
        JsonObject condition = new JsonObject();
        condition.addProperty("code", CONDITIONS[now[2]][3]);
        condition.addProperty("temp", String.valueOf(fahrenheit((now[0] + now[1]) / 2)));
        condition.addProperty("text", CONDITIONS[now[2]][1]);
        JsonObject item = new JsonObject();
        item.addProperty("title", "Conditions for " + city[Cities.EN] + ", " + city[Cities.REGION]);
        item.addProperty("lat", city[Cities.LAT]);
        item.addProperty("long", city[Cities.LON]);
        item.add("condition", condition);
        item.add("forecast", forecast);
        JsonObject units = new JsonObject();
        units.addProperty("temperature", "F");
        JsonObject channel = new JsonObject();
        channel.addProperty("title", "Yahoo! Weather - " + city[Cities.EN] + ", " + city[Cities.REGION]);
        channel.add("units", units);
        channel.add("location", location);
        channel.add("wind", wind);
        channel.add("item", item);
        JsonObject results = new JsonObject();
        results.add("channel", channel);
        return YqlSite.answer(1, results);
    }

    private static int fahrenheit(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }
}
