// Stand-in for the picture searches: Baidu image search (JSON), Yahoo image search (HTML) and Duitang search (JSON).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Finds the subject of stubs/data/pictures.tsv that the keyword names and lists its pictures,
 * PNGs of {@link ImageSite}:
 * {@code m.baidu.com/img?tn=bdjsonapp&pn=<page>&rn=<count>&word=<kw>} as
 * {"data":[{"objurl","thumburl2"}],"referQuery":[related, its search, ...]};
 * {@code images.search.yahoo.com/search/images...?p=<kw>} as a result page whose
 * {@code ul#sres li a img} hold the thumbnails; {@code www.duitang.com/search/?kw=<kw>} as
 * {"data":{"blogs":[{"isrc"}]}}. A keyword that names no subject gets no pictures.
 */
public class PictureSite implements WebServer.Site {

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (request.host.equals("images.search.yahoo.com")) {
            return yahoo(subject(request.param("p")));
        }
        if (request.host.equals("www.duitang.com")) {
            return duitang(subject(request.param("kw")));
        }
        if (!request.path.equals("/img")) {
            return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
        }
        return baidu(subject(request.param("word")), number(request.param("pn"), 0), number(request.param("rn"), 9));
    }

    /** The subject whose Chinese or English name the keyword contains (the longest), or null. */
    static String[] subject(String keyword) {
        String words = String.valueOf(keyword).toLowerCase(Locale.ROOT);
        String[] found = null;
        int length = 0;
        for (String[] subject : WebServer.table("pictures.tsv")) {
            for (String name : new String[] {subject[0], subject[1]}) {
                if (words.contains(name) && name.length() > length) {
                    found = subject;
                    length = name.length();
                }
            }
        }
        return found;
    }

    /** The folder of a subject's pictures: its English name, spaces as "-". */
    static String folder(String[] subject) {
        return subject[1].replace(' ', '-');
    }

    private static int number(String text, int otherwise) {
        return text != null && text.matches("\\d+") ? Integer.parseInt(text) : otherwise;
    }

    private static int count(String[] subject) {
        return subject == null ? 0 : Integer.parseInt(subject[3]);
    }

    private static WebServer.Answer baidu(String[] subject, int page, int size) {
        JsonArray data = new JsonArray();
        JsonArray refer = new JsonArray();
        for (int i = page * size; i < Math.min(count(subject), (page + 1) * size); i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("objurl", "http://img.baidu.com/pic/" + folder(subject) + "/" + (i + 1) + ".png");
            picture.addProperty("thumburl2", "http://t.baidu.com/it/" + folder(subject) + "/" + (i + 1) + ".png");
            data.add(picture);
        }
        if (subject != null) {
            for (String related : subject[4].split(",")) {
                refer.add(related);
                refer.add("/img?tn=bdjsonapp&word=" + related);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("referQuery", refer);
        return WebServer.Answer.json(answer.toString());
    }

    private static WebServer.Answer yahoo(String[] subject) {
        StringBuilder html = new StringBuilder("<html><head><title>Image search</title></head><body><div id=\"results\"><ul id=\"sres\">");
        for (int i = 0; i < count(subject); i++) {
            String big = "http://s.yimg.com/pic/" + folder(subject) + "/" + (i + 1) + ".png";
            html.append("<li><a href=\"").append(big).append("\"><img src=\"http://s.yimg.com/th/")
                    .append(folder(subject)).append('/').append(i + 1).append(".png\" alt=\"").append(subject[1]).append("\"></a></li>");
        }
        html.append("</ul>").append(subject == null ? "<p>We did not find results for your search.</p>" : "").append("</div></body></html>");
        return WebServer.Answer.html(html.toString());
    }

    private static WebServer.Answer duitang(String[] subject) {
        JsonArray blogs = new JsonArray();
        for (int i = 0; i < count(subject); i++) {
            JsonObject blog = new JsonObject();
            blog.addProperty("id", 1000 + i);
            blog.addProperty("isrc", "http://img.duitang.com/uploads/" + folder(subject) + "/" + (i + 1) + ".thumb.224_0.png");
            blogs.add(blog);
        }
        JsonObject data = new JsonObject();
        data.add("blogs", blogs);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", data);
        return WebServer.Answer.json(answer.toString());
    }
}
