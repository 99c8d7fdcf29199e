// Stand-in for the horoscope services: xingbar's daily fate page (cn.xingbar.com, GBK) and the blockspring horoscope block (sender.blockspring.com).
package standin;

import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Today's horoscope of a sign, made from the words of stubs/data/horoscope.tsv (the same sign and
 * day always get the same reading). {@code cn.xingbar.com/cgi-bin/x5starfate2?fate=1&type=<1-12>}
 * answers a GBK page with "label：value" lines (indexes as a row of stars, lucky direction, colour
 * and thing) and "<strong>part：</strong>text" details; an unknown type gets the page without a
 * reading. A form POST of {@code sign=<name>} to {@code sender.blockspring.com/api_v2/blocks/...}
 * answers the English reading as plain text; an unknown sign gets status 400.
 */
public class HoroscopeSite implements WebServer.Site {

    private static final Charset GBK = Charset.forName("GBK");
    private static final String[] PARTS = {"feeling", "love", "wealth", "work"};

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        LocalDate today = LocalDate.now();
        if (request.host.equals("cn.xingbar.com") && request.path.equals("/cgi-bin/x5starfate2")) {
            String[] sign = sign(1, request.param("type"));
            return WebServer.Answer.of(200, "text/html", page(sign, today), GBK);
        }
        if (request.host.equals("sender.blockspring.com") && request.path.startsWith("/api_v2/blocks/")
                && request.method.equals("POST")) {
            String[] sign = sign(3, request.param("sign"));
            if (sign == null) {
                return WebServer.Answer.of(400, "application/json", "{\"error\":\"unknown sign: " + request.param("sign") + "\"}");
            }
            return WebServer.Answer.text(english(sign, today));
        }
        return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
    }

    /** The sign row whose column holds the value (case ignored), or null. */
    private static String[] sign(int column, String value) {
        for (String[] row : WebServer.table("horoscope.tsv")) {
            if (row[0].equals("sign") && row[column].equalsIgnoreCase(String.valueOf(value).trim())) {
                return row;
            }
        }
        return null;
    }

    private static String[] words(String kind) {
        for (String[] row : WebServer.table("horoscope.tsv")) {
            if (row[0].equals(kind)) {
                return Arrays.copyOfRange(row, 1, row.length);
            }
        }
        throw new IllegalStateException("no " + kind + " row in stubs/data/horoscope.tsv");
    }

    /** A number from 0 to n-1 for the sign, day and what is asked. */
    private static int pick(String[] sign, LocalDate day, String what, int n) {
        int seed = (sign[1] + day + what).hashCode() * 0x9E3779B1;
        return ((seed ^ (seed >>> 15)) & 0x7fffffff) % n;
    }

    private static String page(String[] sign, LocalDate day) {
        StringBuilder html = new StringBuilder("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">"
                + "<title>星座运势</title></head><body>\n");
        if (sign == null) {
            return html.append("<div class=\"fate\">请选择星座</div></body></html>\n").toString();
        }
        html.append("<div class=\"fate\"><h3>").append(sign[2]).append(" ")
                .append(day.format(DateTimeFormatter.ofPattern("yyyy年M月d日"))).append("运势</h3>\n<ul>\n");
        int[] stars = new int[PARTS.length];
        for (int i = 0; i < PARTS.length; i++) {
            stars[i] = 1 + pick(sign, day, PARTS[i], 5);
        }
        String[] labels = {"心情指数", "爱情指数", "财运指数", "工作指数"};
        for (int i = 0; i < PARTS.length; i++) {
            html.append("<li>").append(labels[i]).append("：").append("★".repeat(stars[i])).append("</li>\n");
        }
        html.append("<li>健康指数：").append("★".repeat(1 + pick(sign, day, "health", 5))).append("</li>\n");
        html.append("<li>开运方位：").append(choose(sign, day, "direction")).append("</li>\n");
        html.append("<li>开运颜色：").append(choose(sign, day, "color")).append("</li>\n");
        html.append("<li>今日幸运物：").append(choose(sign, day, "goods")).append("</li>\n</ul>\n");
        String[] names = {"心情", "爱情", "财运", "工作"};
        for (int i = 0; i < PARTS.length; i++) {
            html.append("<p><strong>").append(names[i]).append("：</strong>").append(words(PARTS[i])[stars[i] - 1]).append("</p>\n");
        }
        return html.append("</div></body></html>\n").toString();
    }

    private static String choose(String[] sign, LocalDate day, String kind) {
        String[] words = words(kind);
        return words[pick(sign, day, kind, words.length)];
    }

    private static String english(String[] sign, LocalDate day) {
        List<String> sentences = new ArrayList<String>();
        sentences.add(choose(sign, day, "en_opening"));
        sentences.add(choose(sign, day, "en_advice"));
        sentences.add(String.format(choose(sign, day, "en_closing"), 1 + pick(sign, day, "number", 99)));
        return String.join(" ", sentences);
    }
}
