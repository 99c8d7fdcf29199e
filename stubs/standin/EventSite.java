// Stand-in for the events search service (api.eventful.example/json/events/search) and its event pictures.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * {@code /json/events/search?keywords=&category=&location=&sort_order=date&sort_direction=&page_size=&page_number=}:
 * the events of stubs/data/events.tsv in the asked categories (comma-separated) whose title, tags
 * or description hold every keyword, in the asked city or region, ordered by date, one page:
 * {"total_items","page_number","page_size","page_count","events":{"event":[{EventRtnVo's fields}]}}
 * ("events": null when none). Each event's picture is on img.eventful.example (an {@link ImageSite}).
 */
public class EventSite implements WebServer.Site {

    private static final int CATEGORY = 0, TAGS = 1, TITLE = 2, CITY = 3, REGION = 4, VENUE = 5, ADDRESS = 6,
            DAYS = 7, TIME = 8, PRICE = 9, DESCRIPTION = 10;

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (!request.path.equals("/json/events/search")) {
            return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
        }
        List<String[]> found = new ArrayList<String[]>();
        for (String[] event : WebServer.table("events.tsv")) {
            if (inCategories(event, request.param("category")) && hasKeywords(event, request.param("keywords"))
                    && inLocation(event, request.param("location"))) {
                found.add(event);
            }
        }
        Comparator<String[]> byDate = Comparator.comparing((String[] event) -> startTime(event));
        Collections.sort(found, "descending".equals(request.param("sort_direction")) ? byDate.reversed() : byDate);
        int size = number(request.param("page_size"), 10);
        int page = number(request.param("page_number"), 1);
        JsonArray events = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            events.add(event(found.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_items", String.valueOf(found.size()));
        answer.addProperty("page_number", String.valueOf(page));
        answer.addProperty("page_size", String.valueOf(size));
        answer.addProperty("page_count", String.valueOf((found.size() + size - 1) / size));
        if (events.size() == 0) {
            answer.add("events", JsonNull.INSTANCE);
        } else {
            JsonObject list = new JsonObject();
            list.add("event", events);
            answer.add("events", list);
        }
        return WebServer.Answer.json(answer.toString());
    }

    private static boolean inCategories(String[] event, String categories) {
        return categories == null || categories.trim().isEmpty()
                || Arrays.asList(categories.toLowerCase(Locale.ROOT).split("\\s*,\\s*")).contains(event[CATEGORY]);
    }

    private static boolean hasKeywords(String[] event, String keywords) {
        String text = (event[TITLE] + " " + event[TAGS] + " " + event[DESCRIPTION]).toLowerCase(Locale.ROOT);
        for (String word : String.valueOf(keywords == null ? "" : keywords).toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean inLocation(String[] event, String location) {
        if (location == null || location.trim().isEmpty()) {
            return true;
        }
        String where = location.toLowerCase(Locale.ROOT);
        return where.contains(event[CITY].toLowerCase(Locale.ROOT))
                || Arrays.asList(where.split("[\\s,]+")).contains(event[REGION].toLowerCase(Locale.ROOT));
    }

    private static String startTime(String[] event) {
        return LocalDate.now().plusDays(Integer.parseInt(event[DAYS])) + " " + event[TIME] + ":00";
    }

    private static int number(String value, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject event(String[] event) {
        String slug = event[TITLE].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        String id = String.format("E0-001-%09d-0", Math.abs(slug.hashCode()) % 1000000000);
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("url", "http://eventful.example/events/" + slug + "-/" + id);
        vo.addProperty("title", event[TITLE]);
        vo.addProperty("description", event[DESCRIPTION]);
        vo.addProperty("start_time", startTime(event));
        vo.addProperty("all_day", "0");
        vo.addProperty("venue_name", event[VENUE]);
        vo.addProperty("venue_address", event[ADDRESS]);
        vo.addProperty("venue_display", "1");
        vo.addProperty("city_name", event[CITY]);
        vo.addProperty("region_abbr", event[REGION]);
        vo.addProperty("country_name", "United States");
        vo.addProperty("country_abbr", "USA");
        vo.addProperty("country_abbr2", "US");
        String[] city = Cities.named(event[CITY]);
        if (city != null) {
            vo.addProperty("latitude", city[Cities.LAT]);
            vo.addProperty("longitude", city[Cities.LON]);
        }
        vo.addProperty("price", event[PRICE]);
        vo.addProperty("free", event[PRICE].equals("Free") ? "1" : "0");
        JsonObject image = new JsonObject();
        for (String[] size : new String[][] {{"small", "48"}, {"medium", "128"}, {"thumb", "48"}}) {
            JsonObject variant = new JsonObject();
            variant.addProperty("url", "http://img.eventful.example/images/" + size[0] + "/" + event[CATEGORY] + "/" + slug + ".jpg");
            variant.addProperty("width", size[1]);
            variant.addProperty("height", size[1]);
            image.add(size[0], variant);
        }
        vo.add("image", image);
        return vo;
    }
}
