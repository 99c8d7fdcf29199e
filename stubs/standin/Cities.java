// Part of the stand-in web services: the cities of stubs/data/cities.tsv.
package standin;

import java.util.List;
import java.util.Locale;

/** Looks cities up in stubs/data/cities.tsv; a row is indexed by the constants below. */
public class Cities {
    public static final int CN = 0, EN = 1, REGION = 2, COUNTRY = 3, LAT = 4, LON = 5, AIRPORT = 6,
            JAN_LOW = 7, JAN_HIGH = 8, JUL_LOW = 9, JUL_HIGH = 10, WET = 11;

    public static List<String[]> all() {
        return WebServer.table("cities.tsv");
    }

    /** The city whose Chinese or English name is the given name (case and a trailing 市 ignored), or null. */
    public static String[] named(String name) {
        if (name == null) {
            return null;
        }
        String wanted = name.trim().replaceAll("市$", "").toLowerCase(Locale.ROOT);
        for (String[] city : all()) {
            if (city[CN].equals(wanted) || city[EN].toLowerCase(Locale.ROOT).equals(wanted)) {
                return city;
            }
        }
        return null;
    }

    /** The city with the longest name (Chinese or English) that the words mention, or null. */
    public static String[] mentionedIn(String words) {
        String lower = words.toLowerCase(Locale.ROOT);
        String[] found = null;
        int length = 0;
        for (String[] city : all()) {
            for (String name : new String[] {city[CN], city[EN].toLowerCase(Locale.ROOT)}) {
                if (lower.contains(name) && name.length() > length) {
                    found = city;
                    length = name.length();
                }
            }
        }
        return found;
    }
}
