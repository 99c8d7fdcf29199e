// Stand-in for Baidu's music services: song search (mp3.baidu.com, music.baidu.com), song links (ting.baidu.com), song files and pictures.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The songs of stubs/data/songs.tsv. A search word finds the songs whose title or singer it
 * names, or whose title, singer or album holds it (those naming both title and singer first); the
 * word 热门 ("popular") finds them all. Answers: {@code mp3.baidu.com/dev/api/?tn=getinfo&word=} a
 * JSON list of songs; {@code ting.baidu.com/data/music/links?songIds=a,b} the songs' details with
 * their links (empty for a song that may not be played); {@code music.baidu.com/search?key=} the
 * search page (HTML); the links give {@code yinyueshiting.baidu.com/data2/music/<id>/<id>.wav}, a
 * tone as long as the song's clip (a different pitch per song), and the pictures
 * {@code musicdata.baidu.com/data2/pic/<name>_<size>.png}, a square of one colour per name.
 */
public class MusicSite implements WebServer.Site {

    private static final int ID = 0, TITLE = 1, SINGER = 2, ALBUM = 3, SECONDS = 4, PLAYABLE = 5;
    private static final int SAMPLE_RATE = 8000;
    private static final Pattern CLIP = Pattern.compile("/data2/music/(\\d+)/\\1\\.wav");
    private static final Pattern PICTURE = Pattern.compile("/data2/pic/([^/_]+)_(\\d+)\\.png");

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws IOException {
        if (request.host.equals("mp3.baidu.com") && "getinfo".equals(request.param("tn"))) {
            JsonArray songs = new JsonArray();
            for (String[] song : search(request.param("word"))) {
                JsonObject item = new JsonObject();
                item.addProperty("song", song[TITLE]);
                item.addProperty("song_id", song[ID]);
                item.addProperty("singer", song[SINGER]);
                item.addProperty("album", song[ALBUM]);
                item.addProperty("singerPicSmall", picture(Integer.toHexString(song[SINGER].hashCode()), 90));
                item.addProperty("singerPicLarge", picture(Integer.toHexString(song[SINGER].hashCode()), 300));
                item.addProperty("albumPicSmall", picture(song[ID], 90));
                item.addProperty("albumPicLarge", picture(song[ID], 300));
                songs.add(item);
            }
            return WebServer.Answer.json(songs.toString());
        }
        if (request.host.equals("ting.baidu.com") && request.path.equals("/data/music/links")) {
            return WebServer.Answer.json(links(String.valueOf(request.param("songIds"))).toString());
        }
        if (request.host.equals("music.baidu.com") && request.path.equals("/search")) {
            return WebServer.Answer.html(searchPage(request.param("key")));
        }
        Matcher clip = CLIP.matcher(request.path);
        String[] song = clip.matches() ? song(clip.group(1)) : null;
        if (request.host.equals("yinyueshiting.baidu.com") && song != null && song[PLAYABLE].equals("1")) {
            return WebServer.Answer.of(200, "audio/x-wav", wav(Integer.parseInt(song[SECONDS]), pitch(song[ID])));
        }
        Matcher picture = PICTURE.matcher(request.path);
        if (request.host.equals("musicdata.baidu.com") && picture.matches()) {
            return WebServer.Answer.of(200, "image/png", png(picture.group(1), Math.min(600, Integer.parseInt(picture.group(2)))));
        }
        return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
    }

    /** The songs a word finds, best first. */
    static List<String[]> search(String word) {
        word = word == null ? "" : word.trim();
        Map<String[], Integer> found = new LinkedHashMap<String[], Integer>();
        for (String[] song : WebServer.table("songs.tsv")) {
            int score = word.contains(song[TITLE]) ? 2 : 0;
            score += word.contains(song[SINGER]) ? 2 : 0;
            if (score == 0 && !word.isEmpty() && (song[TITLE].contains(word) || song[SINGER].contains(word) || song[ALBUM].contains(word))) {
                score = 1;
            }
            if (score > 0 || word.equals("热门")) {
                found.put(song, score);
            }
        }
        List<String[]> songs = new ArrayList<String[]>(found.keySet());
        songs.sort((a, b) -> found.get(b) - found.get(a));
        return songs;
    }

    private static String[] song(String id) {
        for (String[] song : WebServer.table("songs.tsv")) {
            if (song[ID].equals(id)) {
                return song;
            }
        }
        return null;
    }

    private static JsonObject links(String songIds) {
        JsonArray list = new JsonArray();
        for (String id : songIds.split(",")) {
            String[] song = song(id.trim());
            if (song == null) {
                continue;
            }
            int seconds = Integer.parseInt(song[SECONDS]);
            String link = song[PLAYABLE].equals("1") ? clipUrl(song[ID]) : "";
            JsonObject item = new JsonObject();
            item.addProperty("queryId", song[ID]);
            item.addProperty("songId", song[ID]);
            item.addProperty("songName", song[TITLE]);
            item.addProperty("artistId", Integer.toHexString(song[SINGER].hashCode()));
            item.addProperty("artistName", song[SINGER]);
            item.addProperty("albumId", Integer.parseInt(song[ID]) / 10);
            item.addProperty("albumName", song[ALBUM]);
            item.addProperty("songPicSmall", picture(song[ID], 90));
            item.addProperty("songPicBig", picture(song[ID], 150));
            item.addProperty("songPicRadio", picture(song[ID], 300));
            item.addProperty("lrcLink", "");
            item.addProperty("version", "");
            item.addProperty("copyType", song[PLAYABLE].equals("1") ? 1 : 0);
            item.addProperty("time", seconds);
            item.addProperty("linkCode", 22000);
            item.addProperty("songLink", link);
            item.addProperty("showLink", link);
            item.addProperty("format", "wav");
            item.addProperty("rate", String.valueOf(SAMPLE_RATE * 8 / 1000));
            item.addProperty("size", String.valueOf(link.isEmpty() ? 0 : 44 + seconds * SAMPLE_RATE));
            item.addProperty("relateStatus", "0");
            item.addProperty("resourceType", "0");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("xcode", Integer.toHexString(songIds.hashCode()));
        data.add("songList", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", 22000);
        answer.add("data", data);
        return answer;
    }

    private static String searchPage(String key) {
        List<String[]> songs = search(key);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(key)).append(" - 百度音乐</title></head><body>\n");
        if (songs.isEmpty()) {
            html.append("<div class=\"search-no-result\">抱歉，没有找到与“").append(escape(key)).append("”相关的歌曲。</div>\n");
        } else {
            html.append("<div class=\"cover-img\"><img src=\"").append(picture(songs.get(0)[ID], 150)).append("\"></div>\n");
            html.append("<div class=\"search-song-list\"><ul>\n");
            for (String[] song : songs) {
                html.append("<li><span class=\"song-title\"><a href=\"/song/").append(song[ID]).append("#\">")
                        .append(escape(song[TITLE])).append("</a></span> <span class=\"author_list\" title=\"")
                        .append(escape(song[SINGER])).append("\">").append(escape(song[SINGER]))
                        .append("</span> <span class=\"album-title\">").append(escape(song[ALBUM])).append("</span></li>\n");
            }
            html.append("</ul></div>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** The link of a song's clip. */
    public static String clipUrl(String songId) {
        return "http://yinyueshiting.baidu.com/data2/music/" + songId + "/" + songId + ".wav";
    }

    /** The links of the clips that may be played, with their lengths in milliseconds. */
    public static Map<String, Integer> clips() {
        Map<String, Integer> clips = new LinkedHashMap<String, Integer>();
        for (String[] song : WebServer.table("songs.tsv")) {
            if (song[PLAYABLE].equals("1")) {
                clips.put(clipUrl(song[ID]), Integer.parseInt(song[SECONDS]) * 1000);
            }
        }
        return clips;
    }

    private static String picture(String name, int size) {
        return "http://musicdata.baidu.com/data2/pic/" + name + "_" + size + ".png";
    }

    /** A tone between 220 and 880 Hz, on a semitone picked by the song id. */
    private static double pitch(String songId) {
        return 220 * Math.pow(2, (Long.parseLong(songId) % 25) / 12.0);
    }

    /** A WAV file (8 kHz, 8-bit mono) holding a tone of the given pitch, fading in and out. */
    public static byte[] wav(int seconds, double hz) {
        int samples = seconds * SAMPLE_RATE;
        byte[] wav = new byte[44 + samples];
        header(wav, samples);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (SAMPLE_RATE * 0.05));
            wav[44 + i] = (byte) (128 + Math.round(60 * fade * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE)));
        }
        return wav;
    }

    private static void header(byte[] wav, int samples) {
        put(wav, 0, "RIFF");
        putInt(wav, 4, 36 + samples, 4);
        put(wav, 8, "WAVEfmt ");
        putInt(wav, 16, 16, 4);
        putInt(wav, 20, 1, 2);                    // PCM
        putInt(wav, 22, 1, 2);                    // mono
        putInt(wav, 24, SAMPLE_RATE, 4);
        putInt(wav, 28, SAMPLE_RATE, 4);          // bytes per second
        putInt(wav, 32, 1, 2);                    // block align
        putInt(wav, 34, 8, 2);                    // bits per sample
        put(wav, 36, "data");
        putInt(wav, 40, samples, 4);
    }

    private static void put(byte[] bytes, int at, String ascii) {
        for (int i = 0; i < ascii.length(); i++) {
            bytes[at + i] = (byte) ascii.charAt(i);
        }
    }

    private static void putInt(byte[] bytes, int at, int value, int length) {
        for (int i = 0; i < length; i++) {
            bytes[at + i] = (byte) (value >>> (8 * i));
        }
    }

    private static byte[] png(String name, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.8f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
