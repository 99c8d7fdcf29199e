// Stand-in for Tencent Maps' static map image service (apis.map.qq.com/ws/staticmap/v2/).
package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Draws {@code ?key=..&size=W*H&markers=color:red|label:1|lat,lng&markers=...} as a PNG of that
 * size (at most 1680*1200): a plain map with streets, and each marker as a dot of its colour,
 * placed by its position within the span of all markers. A missing key gets the service's JSON
 * error.
 */
public class StaticMapSite implements WebServer.Site {

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws IOException {
        if (request.param("key") == null || request.param("key").isEmpty()) {
            return WebServer.Answer.json("{\"status\":311,\"message\":\"key格式错误\"}");
        }
        String[] size = String.valueOf(request.param("size")).split("[*x]");
        int width = size.length == 2 ? Math.min(1680, Integer.parseInt(size[0].trim())) : 400;
        int height = size.length == 2 ? Math.min(1200, Integer.parseInt(size[1].trim())) : 300;

        List<double[]> points = new ArrayList<double[]>();
        List<Color> colors = new ArrayList<Color>();
        for (String pair : String.valueOf(request.rawQuery).split("&")) {
            if (!pair.startsWith("markers=")) {
                continue;
            }
            Color color = Color.RED;
            for (String part : URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8.name()).split("\\|")) {
                if (part.startsWith("color:")) {
                    color = part.endsWith("green") ? new Color(0x2e7d32) : part.endsWith("blue") ? Color.BLUE : Color.RED;
                } else if (part.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) {
                    String[] latLng = part.split(",");
                    points.add(new double[] {Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())});
                    colors.add(color);
                }
            }
        }

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xf2efe9));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(Math.max(2, height / 40f)));
        for (int i = 1; i < 4; i++) {
            g.drawLine(0, height * i / 4, width, height * i / 4);
            g.drawLine(width * i / 4, 0, width * i / 4, height);
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (double[] p : points) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLng = Math.min(minLng, p[1]);
            maxLng = Math.max(maxLng, p[1]);
        }
        int radius = Math.max(4, height / 16);
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            double x = maxLng > minLng ? (p[1] - minLng) / (maxLng - minLng) : 0.5;
            double y = maxLat > minLat ? (maxLat - p[0]) / (maxLat - minLat) : 0.5;
            int cx = (int) (radius * 2 + x * (width - radius * 4));
            int cy = (int) (radius * 2 + y * (height - radius * 4));
            g.setColor(colors.get(i));
            g.fillOval(cx - radius, cy - radius, radius * 2, radius * 2);
        }
        g.dispose();
        return png(image);
    }

    /** The image as a PNG answer. */
    static WebServer.Answer png(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return WebServer.Answer.of(200, "image/png", bytes.toByteArray());
    }
}
