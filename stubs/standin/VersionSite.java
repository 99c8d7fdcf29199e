// Stand-in for the app's update server (cache.appvendor.example: version file and APK).
package standin;

import java.nio.charset.StandardCharsets;

/**
 * Serves {@code /ucards/cdn/haloApp/haloVersion.xml} with the version given by the settings
 * {@code standin.version.code} and {@code standin.version.name} (default 1 and 1.0, the installed
 * version, so no update is offered; a test sets a higher code to be offered one), and the APK file
 * that the version file names.
 */
public class VersionSite implements WebServer.Site {

    private static final String DIR = "/ucards/cdn/haloApp/";

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        String code = System.getProperty("standin.version.code", "1");
        String name = System.getProperty("standin.version.name", "1.0");
        if (request.path.equals(DIR + "haloVersion.xml")) {
            return WebServer.Answer.xml("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<version>\n"
                    + "  <VERSIONCODE>" + code + "</VERSIONCODE>\n"
                    + "  <VERSIONNAME>" + name + "</VERSIONNAME>\n"
                    + "  <APKURL>http://cache.appvendor.example" + DIR + "halo-" + name + ".apk</APKURL>\n"
                    + "  <ENVERSIONMODIFIYLOG>Halo " + name + " (build " + code + ")</ENVERSIONMODIFIYLOG>\n"
                    + "  <CNVERSIONMODIFIYLOG>Halo " + name + "（版本 " + code + "）</CNVERSIONMODIFIYLOG>\n"
                    + "</version>\n");
        }
        if (request.path.startsWith(DIR + "halo-") && request.path.endsWith(".apk")) {
            // not a real package: 64 KB of the file's own name, enough for a download to show progress
            byte[] line = (request.path + "\n").getBytes(StandardCharsets.UTF_8);
            byte[] body = new byte[64 * 1024];
            for (int i = 0; i < body.length; i++) {
                body[i] = line[i % line.length];
            }
            return WebServer.Answer.of(200, "application/vnd.android.package-archive", body);
        }
        return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
    }
}
