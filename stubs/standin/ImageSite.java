// Stand-in for the image hosts of the answers' pictures (photo searches, encyclopedias, films, news, jokes).
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Any path is a 160*120 PNG: the colour of the subject of stubs/data/pictures.tsv whose folder
 * (English name, spaces as "-") the path names, else a colour taken from the path; as many
 * light stripes as the number in the file name (plus one), so pictures of one subject differ.
 */
public class ImageSite implements WebServer.Site {

    private static final Pattern NUMBER = Pattern.compile("(\\d+)[^/]*$");

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws Exception {
        String path = request.host + request.path;
        Color color = null;
        for (String[] subject : WebServer.table("pictures.tsv")) {
            if (path.contains("/" + PictureSite.folder(subject) + "/")) {
                color = Color.decode(subject[2]);
            }
        }
        if (color == null) {
            color = Color.getHSBColor(Math.floorMod(path.hashCode(), 360) / 360f, 0.5f, 0.75f);
        }
        Matcher m = NUMBER.matcher(request.path);
        int stripes = 1 + (m.find() ? Integer.parseInt(m.group(1)) % 12 : 0);
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 120);
        g.setColor(color.brighter().brighter());
        for (int i = 0; i < stripes; i++) {
            g.fillRect(8 + i * 12, 90, 8, 22);
        }
        g.setColor(Color.WHITE);
        g.fillOval(55, 20, 50, 50);
        g.dispose();
        return StaticMapSite.png(image);
    }
}
