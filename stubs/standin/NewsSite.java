// Stand-in for the news services: 163.com's mobile news (3g.163.com search JSONP, c.m.163.com headlines) and YQL's google.news table.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * News of stubs/data/news.tsv, the n-th of a language published today at (8+n):00.
 * {@code c.m.163.com/nc/article/headline/T1348647909107/0-20.html}:
 * {"T1348647909107":[{"docid","title","digest","ptime","imgsrc","url_3w"}]} (all Chinese news);
 * {@code 3g.163.com/touch/article/search?keyWord=<w>}: JSONP {@code callback([{"docid","title","ptime"}])}
 * (the callback parameter names the function) with the news whose topics or title contain the word;
 * YQL {@code select * from google.news where q = "<w>"} (or {@code topic = "h"} for the headlines):
 * {"query":{"results":{"results":[{"unescapedUrl","title","content","publishedDate","image":{"tbUrl"}}]}}}.
 */
public class NewsSite implements WebServer.Site {

    private static final Pattern YQL_WORDS = Pattern.compile("\\bq\\s*=\\s*\"([^\"]*)\"");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (request.host.equals("query.yahooapis.com")) {
            Matcher m = YQL_WORDS.matcher(String.valueOf(request.param("q")));
            return google(m.find() ? find("en", m.group(1)) : find("en", ""));
        }
        if (request.host.equals("c.m.163.com") && request.path.startsWith("/nc/article/headline/T1348647909107/")) {
            return headlines(find("cn", ""));
        }
        if (request.path.equals("/touch/article/search")) {
            JsonArray found = new JsonArray();
            String word = String.valueOf(request.param("keyWord")).trim();
            for (Object[] news : word.isEmpty() ? new ArrayList<Object[]>() : find("cn", word)) {
                JsonObject item = new JsonObject();
                item.addProperty("docid", docid(news));
                item.addProperty("title", ((String[]) news[1])[2]);
                item.addProperty("ptime", ptime(news));
                found.add(item);
            }
            String callback = request.param("callback") == null ? "callback" : request.param("callback");
            return WebServer.Answer.of(200, "application/javascript", callback + "(" + found + ")");
        }
        return WebServer.Answer.of(404, "text/html", "<html><body>404</body></html>");
    }

    /** {index among the language's news, row} of the news whose topics or title contain the words ("" for all). */
    private static List<Object[]> find(String language, String words) {
        List<Object[]> found = new ArrayList<Object[]>();
        String wanted = words.toLowerCase(Locale.ROOT).trim();
        int n = 0;
        for (String[] row : WebServer.table("news.tsv")) {
            if (!row[0].equals(language)) {
                continue;
            }
            boolean match = wanted.isEmpty() || row[2].toLowerCase(Locale.ROOT).contains(wanted);
            for (String topic : row[1].split(",")) {
                match |= topic.toLowerCase(Locale.ROOT).equals(wanted);
            }
            if (match) {
                found.add(new Object[] {n, row});
            }
            n++;
        }
        return found;
    }

    private static String docid(Object[] news) {
        return String.format("A%07X", Math.abs(((String[]) news[1])[2].hashCode()) % 0x10000000);
    }

    private static String ptime(Object[] news) {
        return LocalDate.now() + String.format(" %02d:00:00", 8 + (Integer) news[0]);
    }

    private static WebServer.Answer headlines(List<Object[]> all) {
        JsonArray items = new JsonArray();
        for (Object[] news : all) {
            String[] row = (String[]) news[1];
            JsonObject item = new JsonObject();
            item.addProperty("docid", docid(news));
            item.addProperty("title", row[2]);
            item.addProperty("digest", row[3]);
            item.addProperty("ptime", ptime(news));
            item.addProperty("imgsrc", "http://img.cache.netease.com/news/" + docid(news) + "/" + (1 + (Integer) news[0]) + ".png");
            item.addProperty("url_3w", "http://news.163.com/" + docid(news) + ".html");
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("T1348647909107", items);
        return WebServer.Answer.json(answer.toString());
    }

    private static WebServer.Answer google(List<Object[]> found) {
        JsonArray items = new JsonArray();
        for (Object[] news : found) {
            String[] row = (String[]) news[1];
            String slug = row[2].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
            JsonObject image = new JsonObject();
            image.addProperty("tbUrl", "http://t0.gstatic.com/news/" + slug + "/" + (1 + (Integer) news[0]) + ".png");
            JsonObject item = new JsonObject();
            item.addProperty("unescapedUrl", "http://news.example.com/" + slug + ".html");
            item.addProperty("title", row[2]);
            item.addProperty("content", row[3]);
            item.addProperty("publishedDate", LocalDate.now().atTime(8 + (Integer) news[0], 0)
                    .format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss '-0800'", Locale.US)));
            item.add("image", image);
            items.add(item);
        }
        JsonObject results = new JsonObject();
        results.add("results", items);
        return YqlSite.answer(items.size(), results);
    }
}
