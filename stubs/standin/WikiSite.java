// Stand-in for the encyclopedias: English mobile Wikipedia (en.m.wikipedia.org) and Baidu Baike mobile (wapbaike.baidu.com).
package standin;

import java.util.List;
import java.util.Locale;

/**
 * Articles of stubs/data/wiki.tsv, found by title or other name (case, "_" and "+" ignored).
 * Wikipedia: {@code /wiki/<title>} is a page with the title in {@code div.pre-content h1} and,
 * in the first div of {@code div#content}, an infobox (name row, picture row, facts) and the
 * paragraphs; an unknown title is 404. Baike: {@code /search?word=<w>} sends a found article on
 * with {@code <meta http-equiv="Refresh" content="0;URL=/view/<n>.htm">} (else a page saying
 * nothing was found); {@code /view/<n>.htm} has the title in h1, the paragraphs beside the h2
 * (ended by an empty p), the picture in {@code div.img-box a img} and the facts as
 * {@code div.card-info p}.
 */
public class WikiSite implements WebServer.Site {

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (request.host.equals("en.m.wikipedia.org")) {
            String[] article = request.path.startsWith("/wiki/") ? find("en", request.path.substring(6)) : null;
            if (article == null) {
                return WebServer.Answer.of(404, "text/html", "<html><body><h1>Not Found</h1><p>Wikipedia does not have an article with this exact name.</p></body></html>");
            }
            return wikipedia(article);
        }
        if (request.path.equals("/search")) {
            String[] article = find("cn", String.valueOf(request.param("word")));
            return WebServer.Answer.html(article == null
                    ? "<html><head><title>百度百科</title></head><body><p>抱歉，百科中没有找到与“" + escape(request.param("word")) + "”相关的词条。</p></body></html>"
                    : "<html><head><meta http-equiv=\"Refresh\" content=\"0;URL=/view/" + index(article) + ".htm\"></head><body></body></html>");
        }
        List<String[]> articles = WebServer.table("wiki.tsv");
        if (request.path.matches("/view/\\d+\\.htm")) {
            int n = Integer.parseInt(request.path.replaceAll("\\D", ""));
            if (n < articles.size() && articles.get(n)[0].equals("cn")) {
                return baike(articles.get(n), n);
            }
        }
        return WebServer.Answer.of(404, "text/html", "<html><body>404</body></html>");
    }

    /** The article of the language with this title or other name, or null. */
    private static String[] find(String language, String name) {
        String wanted = name.replace('_', ' ').replace('+', ' ').trim().toLowerCase(Locale.ROOT);
        for (String[] article : WebServer.table("wiki.tsv")) {
            if (!article[0].equals(language)) {
                continue;
            }
            if (article[1].toLowerCase(Locale.ROOT).equals(wanted)) {
                return article;
            }
            for (String other : article[2].split(",")) {
                if (other.trim().toLowerCase(Locale.ROOT).equals(wanted)) {
                    return article;
                }
            }
        }
        return null;
    }

    private static int index(String[] article) {
        List<String[]> articles = WebServer.table("wiki.tsv");
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i)[1].equals(article[1])) {
                return i;
            }
        }
        return -1;
    }

    private static WebServer.Answer wikipedia(String[] article) {
        String title = escape(article[1]);
        StringBuilder html = new StringBuilder("<html><head><title>").append(title).append(" - Wikipedia</title></head><body>")
                .append("<div class=\"header\"><a href=\"/\">Wikipedia</a></div>")
                .append("<div class=\"pre-content\"><h1 id=\"section_0\">").append(title).append("</h1></div>")
                .append("<div id=\"content\"><div id=\"mw-content-text\">")
                .append("<table class=\"infobox\"><tbody><tr><th colspan=\"2\">").append(title).append("</th></tr>")
                .append("<tr><td colspan=\"2\"><a class=\"image\" href=\"/wiki/File:").append(article[1].replace(' ', '_'))
                .append(".png\"><img src=\"//upload.wikimedia.org/wikipedia/commons/thumb/").append(index(article)).append(".png\"></a></td></tr>");
        for (String fact : article[3].split(";")) {
            String[] pair = fact.split("=", 2);
            html.append("<tr><th>").append(escape(pair[0])).append("</th><td>").append(escape(pair[1])).append("</td></tr>");
        }
        html.append("</tbody></table>");
        for (String paragraph : article[4].split("\\|")) {
            html.append("<p>").append(escape(paragraph)).append("</p>");
        }
        html.append("</div></div></body></html>");
        return WebServer.Answer.html(html.toString());
    }

    private static WebServer.Answer baike(String[] article, int n) {
        String title = escape(article[1]);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title).append("_百度百科</title></head><body>")
                .append("<h1>").append(title).append("</h1><div class=\"summary\"><h2>").append(title).append("</h2>");
        for (String paragraph : article[4].split("\\|")) {
            html.append("<p>").append(escape(paragraph)).append("</p>");
        }
        html.append("<p></p><div class=\"edit\">编辑</div></div>")
                .append("<div class=\"img-box\"><a href=\"/pic/").append(n).append("\"><img src=\"http://imgsrc.baidu.com/baike/pic/item/")
                .append(n).append(".png\"></a></div><div class=\"card-info\">");
        for (String fact : article[3].split(";")) {
            String[] pair = fact.split("=", 2);
            html.append("<p><span>").append(escape(pair[0])).append("</span>：").append(escape(pair[1])).append("</p>");
        }
        html.append("</div></body></html>");
        return WebServer.Answer.html(html.toString());
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
