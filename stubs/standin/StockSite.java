// Stand-in for Yahoo's stock quotes (download.finance.yahoo.com/d/quotes.csv) as read through the YQL csv table.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code select * from csv where url='...quotes.csv?s=<symbols>&f=sl1d1t1c1ohgv...' and
 * columns='<names>'} answers {"query":{"count","results":{"row":...}}}, one row (an object, or an
 * array for several symbols) per symbol with the named columns: symbol, last price, date, time,
 * change, open, high, low, volume. A symbol (or company name) of stubs/data/stocks.tsv trades
 * around its price, moving from day to day; an unknown symbol gets "N/A" values.
 */
public class StockSite implements WebServer.Site {

    private static final Pattern SYMBOLS = Pattern.compile("[?&]s=([^&']*)");
    private static final Pattern COLUMNS = Pattern.compile("columns\\s*=\\s*'([^']*)'");

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        String q = String.valueOf(request.param("q"));
        Matcher s = SYMBOLS.matcher(q);
        Matcher c = COLUMNS.matcher(q);
        String[] columns = (c.find() ? c.group(1) : "col0,col1,col2,col3,col4,col5,col6,col7,col8").split(",");
        JsonArray rows = new JsonArray();
        for (String symbol : (s.find() ? s.group(1) : "").split("[,+ ]+")) {
            if (!symbol.isEmpty()) {
                String[] values = quote(symbol);
                JsonObject row = new JsonObject();
                for (int i = 0; i < columns.length && i < values.length; i++) {
                    row.addProperty(columns[i].trim(), values[i]);
                }
                rows.add(row);
            }
        }
        JsonObject results = new JsonObject();
        results.add("row", rows.size() == 1 ? rows.get(0) : (JsonElement) rows);
        return YqlSite.answer(rows.size(), results);
    }

    /** symbol, last, date, time, change, open, high, low, volume. */
    private static String[] quote(String asked) {
        for (String[] company : WebServer.table("stocks.tsv")) {
            if (company[0].equalsIgnoreCase(asked) || company[1].equalsIgnoreCase(asked)) {
                LocalDate today = LocalDate.now();
                double base = Double.parseDouble(company[2]);
                double last = price(company[0], today, base);
                double close = price(company[0], today.minusDays(1), base);
                double open = close + (last - close) * 0.3;
                double spread = base * 0.004 * (1 + wave(company[0] + "spread" + today));
                long volume = Math.round(Long.parseLong(company[3]) * (1 + 0.3 * wave(company[0] + "volume" + today)));
                return new String[] {company[0], money(last), today.format(DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)),
                        "4:00pm", money(last - close), money(open), money(Math.max(open, last) + spread),
                        money(Math.min(open, last) - spread), String.valueOf(volume)};
            }
        }
        return new String[] {asked.toUpperCase(Locale.ROOT), "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A"};
    }

    private static double price(String symbol, LocalDate day, double base) {
        return base * (1 + 0.06 * wave(symbol + day));
    }

    /** A number in [-1, 1) that stays the same for the same text. */
    private static double wave(String text) {
        int h = text.hashCode() * 0x9E3779B1;
        return ((h ^ (h >>> 15)) & 0xffff) / 32768.0 - 1;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
