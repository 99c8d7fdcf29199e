/*
 * Builds YQL requests for city news, top headlines and city weather, sends them through
 * HttpClient2 and returns the raw response text. Each fetch method assembles a query string that
 * starts with queryPrefix and carries its own &-joined parameters, then buildRequestUrl turns it
 * into a full URL from the scheme, host and path fields. The city given to the constructor is
 * escaped and quoted into the news and weather queries, while parseImageUrls separately scrapes
 * image sources from a fetched HTML page.
 */
package com.beltebex.halo.airport;

import com.beltebex.halo.data.PrefsCache;
import com.beltebex.halo.semantic.HttpClient2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YahooApi {
    String scheme = "https";
    String host = "query.yahooapis.com";
    String path = "/v1/public/yql";
    String queryPrefix = "q=";
    String format = "json";
    String city;

    public YahooApi(String city) {
        this.city = city;
    }

    public String fetchNews() {
        String result = null;
        try {
            // Backslashes are escaped before quotes so the added escapes are not doubled: a"b
            // becomes "a\"b", whereas the reverse order would give a\\"b and end the quoted string
            // early. A null city is quoted as the text null.
            String query = queryPrefix + "select * from google.news where q = " + "\"" + String.valueOf(city).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" + "&env=store://datatables.org/alltableswithkeys" + "&format=" + format;
            String url = buildRequestUrl(query);
            System.out.println("news url ===>" + url);
            result = HttpClient2.fetch(url);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns an empty string when the URI cannot be built. The five-argument URI constructor
     * quotes characters illegal in a query, such as spaces and double quotes, while leaving & and
     * = in place, so the appended parameters stay separate.
     */
    public String buildUri(String scheme, String host, String path, String query) {
        URI uri;
        try {
            uri = new URI(scheme, host, path, query, null);
            URL url = uri.toURL();
            return url.toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return "";
    }

    public List<String> parseImageUrls(String url) {
        List<String> urls = null;
        try {
            // The list is created before the request, so on any failure the caller gets an empty
            // or partly filled list rather than null.
            urls = new ArrayList<String>();
            String response = HttpClient2.fetch(url);

            Document sres = Jsoup.parse(response);
            Elements elements = sres.select("ul#sres li");
            for (Element e : elements) {

                // attr on the selection gives the src of the first matching image, or an empty
                // string when the item has none, and such items are skipped.
                String link = e.select("a img").attr("src");

                if (StringUtils.isNotEmpty(link)) {
                    urls.add(link);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return urls;

    }

    public String fetchHeadlines() {
        String result = null;
        try {

            String query = queryPrefix +
                    "select * from google.news where topic =" + "\"" + "h" + "\"" +
                    "&diagnostics=true&env=store://datatables.org/alltableswithkeys" +
                    "&format=" + format;
            String url = buildRequestUrl(query);
            result = HttpClient2.fetch(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public String fetchWeather(String key) {
        String result = null;
        String city = this.city;
        try {
            String query = this.queryPrefix +
                    "select * from weather.forecast where woeid in " +
                    "(select woeid from geo.placefinder(1) where text=" + "\"" + String.valueOf(city).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" + ")" +
                    "&format=" + format;
            String url = buildRequestUrl(query);
            result = HttpClient2.fetch(url);
            // The response is cached under the caller's key only when the fetch returned without
            // throwing; on failure the cache is not written and null is returned.
            PrefsCache.putCachedString(key, result);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }


    public String buildRequestUrl(String query) {
        return buildUri(scheme, host, path, query);
    }


}
