// Stand-in for the app stores: the Chinese store's search page (apk.gfan.com), the English app-search API (42matters.com) and their packages.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The apps of stubs/data/apps.tsv whose Chinese name, English title, developer or category holds
 * the search word. Answers: {@code apk.gfan.com/Aspx/UserApp/<word>-<page>-1.shtml} the search page
 * (HTML, ten apps a page: {@code ul.lp-app-list li}, each with its download link first, then
 * {@code img.app-img2} and the name in {@code p span.apphot-tit a});
 * {@code 42matters.com/api/1/apps/search.json?q=&page=&limit=} JSON
 * {@code {"number_results","page","limit","results":[{title, package_name, icon_72, market_url, ...}]}}
 * (an empty results list past the last page); the packages, {@code apk.gfan.com/apk/<package>.apk} and
 * {@code play.google.com/store/apps/details?id=<package>}, a zip as large as the app's size. The
 * icons are on img.apk.gfan.com and lh3.ggpht.com (an {@link ImageSite}).
 */
public class AppStoreSite implements WebServer.Site {

    private static final int PACKAGE = 0, NAME = 1, TITLE = 2, DEVELOPER = 3, CATEGORY = 4, RATING = 5, SIZE = 6, DESCRIPTION = 7;
    private static final Pattern SEARCH_PAGE = Pattern.compile("^/Aspx/UserApp/(.*)-(\\d+)-\\d+\\.shtml$");
    private static final Pattern PACKAGE_FILE = Pattern.compile("^/apk/(.+)\\.apk$");

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws Exception {
        Matcher page = SEARCH_PAGE.matcher(request.path);
        Matcher file = PACKAGE_FILE.matcher(request.path);
        if (request.host.equals("apk.gfan.com") && page.matches()) {
            return searchPage(page.group(1).replace('+', ' '), Integer.parseInt(page.group(2)));
        } else if (request.host.equals("42matters.com") && request.path.equals("/api/1/apps/search.json")) {
            return searchApi(request.param("q"), number(request.param("page"), 1), number(request.param("limit"), 10));
        } else if (request.host.equals("apk.gfan.com") && file.matches()) {
            return packageFile(file.group(1));
        } else if (request.host.equals("play.google.com") && request.path.equals("/store/apps/details")) {
            return packageFile(request.param("id"));
        }
        return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
    }

    private static List<String[]> search(String word) {
        List<String[]> found = new ArrayList<String[]>();
        String asked = String.valueOf(word).trim().toLowerCase(Locale.ROOT);
        for (String[] app : WebServer.table("apps.tsv")) {
            String text = (app[NAME] + "\t" + app[TITLE] + "\t" + app[DEVELOPER] + "\t" + app[CATEGORY]).toLowerCase(Locale.ROOT);
            if (!asked.isEmpty() && text.contains(asked)) {
                found.add(app);
            }
        }
        return found;
    }

    private static WebServer.Answer searchPage(String word, int page) {
        List<String[]> found = search(word);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(word))
                .append(" - 应用搜索</title></head><body><div class=\"lp-search\">找到 ").append(found.size())
                .append(" 个应用</div><ul class=\"lp-app-list\">\n");
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            String[] app = found.get(i);
            html.append("<li><a class=\"lp-down\" href=\"http://apk.gfan.com/apk/").append(app[PACKAGE]).append(".apk\">下载</a>")
                    .append("<img class=\"app-img2\" src=\"http://img.apk.gfan.com/icons/").append(app[PACKAGE]).append(".png\" alt=\"\">")
                    .append("<p><span class=\"apphot-tit\"><a href=\"http://apk.gfan.com/Product/").append(app[PACKAGE]).append(".html\">")
                    .append(escape(app[NAME])).append("</a></span> <span class=\"apphot-dev\">").append(escape(app[DEVELOPER]))
                    .append("</span></p><p class=\"apphot-info\">").append(app[SIZE]).append(" KB · ").append(app[RATING]).append(" 分</p></li>\n");
        }
        return WebServer.Answer.html(html.append("</ul></body></html>").toString());
    }

    private static WebServer.Answer searchApi(String word, int page, int limit) {
        List<String[]> found = search(word);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            String[] app = found.get(i);
            JsonObject vo = new JsonObject();
            vo.addProperty("package_name", app[PACKAGE]);
            vo.addProperty("title", app[TITLE]);
            vo.addProperty("developer", app[DEVELOPER]);
            vo.addProperty("category", app[CATEGORY]);
            vo.addProperty("description", app[DESCRIPTION]);
            vo.addProperty("rating", Double.parseDouble(app[RATING]));
            vo.addProperty("size", Double.parseDouble(app[SIZE]) * 1024);
            vo.addProperty("price", "Free");
            vo.addProperty("icon", "https://lh3.ggpht.com/" + app[PACKAGE] + "=w300");
            vo.addProperty("icon_72", "https://lh3.ggpht.com/" + app[PACKAGE] + "=w72");
            vo.addProperty("market_url", "https://play.google.com/store/apps/details?id=" + app[PACKAGE]);
            results.add(vo);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("number_results", found.size());
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.add("results", results);
        return WebServer.Answer.json(answer.toString());
    }

    /** The app's package: a zip holding a manifest naming it, padded to the app's size. */
    private static WebServer.Answer packageFile(String packageName) throws Exception {
        for (String[] app : WebServer.table("apps.tsv")) {
            if (app[PACKAGE].equals(packageName)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.setLevel(0);
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(("<manifest package=\"" + packageName + "\"/>\n").getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(new ZipEntry("classes.dex"));
                    zip.write(new byte[Integer.parseInt(app[SIZE]) * 1024]);
                }
                return WebServer.Answer.of(200, "application/vnd.android.package-archive", bytes.toByteArray());
            }
        }
        return WebServer.Answer.of(404, "text/plain", "no such app: " + packageName);
    }

    private static int number(String value, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
