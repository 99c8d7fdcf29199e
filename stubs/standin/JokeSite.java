// Stand-in for the joke sites: www.jiecao.com (Chinese HTML pages) and api.icndb.com (English JSON).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jokes of stubs/data/jokes.tsv. Chinese: the front page links its last page as
 * {@code a.end href="/list/<pages>.html"}; {@code /list/<n>.html} holds three jokes, each a
 * {@code div.author} with the text in {@code div.authorContent a} and its picture in
 * {@code div.feed-img-lists a img} (page 0 is the last page). English:
 * {@code /jokes/random/<n>} answers {"type":"success","value":[{"id","joke","categories"}]} with
 * n jokes in random order.
 */
public class JokeSite implements WebServer.Site {

    private static final int PER_PAGE = 3;
    private static final Pattern PAGE = Pattern.compile("/list/(\\d+)\\.html");
    private static final Pattern RANDOM = Pattern.compile("/jokes/random(?:/(\\d+))?/?");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (request.host.equals("api.icndb.com")) {
            Matcher m = RANDOM.matcher(request.path);
            if (!m.matches()) {
                return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
            }
            return icndb(m.group(1) == null ? 1 : Integer.parseInt(m.group(1)));
        }
        List<String[]> jokes = jokes("cn");
        int pages = (jokes.size() + PER_PAGE - 1) / PER_PAGE;
        Matcher m = PAGE.matcher(request.path);
        if (request.path.equals("/")) {
            return page(jokes, 1, pages);
        }
        if (!m.matches()) {
            return WebServer.Answer.of(404, "text/html", "<html><body>404</body></html>");
        }
        return page(jokes, Math.floorMod(Integer.parseInt(m.group(1)) - 1, pages) + 1, pages);
    }

    private static List<String[]> jokes(String language) {
        List<String[]> jokes = new ArrayList<String[]>();
        for (String[] row : WebServer.table("jokes.tsv")) {
            if (row[0].equals(language)) {
                jokes.add(row);
            }
        }
        return jokes;
    }

    private static WebServer.Answer page(List<String[]> jokes, int page, int pages) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>节操精选 第" + page + "页</title></head><body><div class=\"list\">");
        for (int i = (page - 1) * PER_PAGE; i < Math.min(jokes.size(), page * PER_PAGE); i++) {
            String[] joke = jokes.get(i);
            html.append("<div class=\"author\"><div class=\"authorContent\"><a href=\"/detail/").append(i + 1).append(".html\">")
                    .append(joke[1]).append("</a></div>");
            if (joke.length > 2 && !joke[2].isEmpty()) {
                html.append("<div class=\"feed-img-lists\"><a href=\"/detail/").append(i + 1).append(".html\"><img src=\"http://img.jiecao.com/")
                        .append(joke[2]).append('/').append(i + 1).append(".png\"></a></div>");
            }
            html.append("</div>");
        }
        html.append("</div><div class=\"pages\"><a class=\"start\" href=\"/list/1.html\">首页</a><a class=\"end\" href=\"/list/")
                .append(pages).append(".html\">末页</a></div></body></html>");
        return WebServer.Answer.html(html.toString());
    }

    private static WebServer.Answer icndb(int count) {
        List<String[]> jokes = jokes("en");
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < jokes.size(); i++) {
            order.add(i);
        }
        Collections.shuffle(order, new Random());
        JsonArray value = new JsonArray();
        for (int i = 0; i < Math.min(count, order.size()); i++) {
            JsonObject joke = new JsonObject();
            joke.addProperty("id", order.get(i) + 1);
            joke.addProperty("joke", jokes.get(order.get(i))[1]);
            joke.add("categories", new JsonArray());
            value.add(joke);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "success");
        answer.add("value", value);
        return WebServer.Answer.json(answer.toString());
    }
}
