/*
 * Answers a lookup query with either a parsed mobile Wikipedia article or, when that fails, a web
 * search page to show instead. lookup calls fetchWikiArticle, which downloads the page through
 * HttpClient2, parses it with jsoup and builds a WikiVO from the title, an infobox image and the
 * body text. Any exception on that path, including a missing content block, switches the result to
 * a WebViewVO for a search URL. The caller gets a map whose "action" key tells which of the two
 * objects sits under "data".
 */
package com.beltebex.halo.airport;

import com.beltebex.halo.model.webview.WebViewVO;
import com.beltebex.halo.model.wiki.WikiVO;
import com.beltebex.halo.semantic.HttpClient2;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class SearchLookup {
    public static Map<String, Object> lookup(String query) {
        // Stays "uWiki" only when fetchWikiArticle returns without throwing; the catch block
        // overwrites it.
        String action = "uWiki";
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            WikiVO w = fetchWikiArticle(query);
            map.put("data", w);
        } catch (Exception e) {
            e.printStackTrace();
            // falls back to a web search when the wiki page cannot be read
            action = "uSearchWeb";
            String url = "http://sg.search.yahoo.com/search;" +
                    "_ylt=AwrBTvheXT9U3CkAxD3K1yU5;" +
                    "_ylc=X1MDOTU4NzgxMzg2BF9yAzIEYWN0bgNjbGsEY3NyY3B2aWQDdW5ZRUx6azRMakY2UGVKTVZEOWRYQUZOTVRnd0xnQUFBQURlZFpVdARmcjIDc2ItdG9wBGdwcmlkA2lvSUwyU2tYU1NHandDUk5lR3o4QUEEbl9zdWdnAzAEcG9zAzAEcXN0cmwDMwRxdWVyeQNOQkEEdF9zdG1wAzE0MTM0Mzg4MjkEdnRlc3RpZAM-?" +
                    "ei=UTF-8&pvid=unYELzk4LjF6PeJMVD9dXAFNMTgwLgAAAADedZUt&gprid=ioIL2SkXSSGjwCRNeGz8AA&fr=sfp&p=";
            // The query is appended as given, so it is expected in URL-encoded form, the same form
            // fetchWikiArticle works with.
            url += query;
            WebViewVO webViewVO = new WebViewVO(url);
            map.put("data", webViewVO);
        }

        map.put("action", action);
        return map;
    }

    private static WikiVO fetchWikiArticle(String query) {
        WikiVO wikiVO;
        String url = "https://en.m.wikipedia.org/wiki/";
        // query comes URL encoded (a space as '+'); Wikipedia titles take '_' for a space.
        url += query.replace('+', '_');
        String html = HttpClient2.fetch(url);
        Document doc = Jsoup.parse(html);
        String wikiTitle = doc.select("div.pre-content h1").text();
        System.out.println("pre-contenttitle======>" + wikiTitle);

        // Takes the children of the first div matching the selector; if nothing matches, first()
        // returns null and the chained children() throws, which lookup turns into the web search
        // result.
        Elements contents = doc.select("div#content div:eq(0)").first().children();

        String imageUrl = "";
        String text = "";
        // Tables add no text; only an infobox table sets the image, and a later infobox with more
        // than two rows replaces the image an earlier one set, even with an empty value.
        for (Element e : contents) {
            if (e.nodeName().equals("table")) {
                Elements infobox = e.select("table.infobox");
                if (!infobox.isEmpty()) {
                    Elements tr = infobox.first().select("tbody tr");
                    // Needs more than two rows; the image is read from the second row (index 1).
                    if (tr.size() > 2) {
                        imageUrl = tr.get(1).select("td a.image img").attr("src");
                        if (StringUtils.isNotEmpty(imageUrl))
                            imageUrl = "http:" + imageUrl;
                    }
                    System.out.println("imgUrl===>" + imageUrl);
                }
            }

            if (!e.nodeName().equals("table")) {
                // div children add plain text only; other elements keep the markup that passes
                // jsoup's relaxed whitelist, with the article URL as base. Each piece ends with a
                // newline.
                if (e.nodeName().equals("div")) {
                    text += e.text() + "\n";
                } else
                    text += Jsoup.clean(e.outerHtml(), url, Whitelist.relaxed()) + "\n";
            }

        }

        // An article with no usable body still yields a WikiVO, carrying the text "no
        // information".
        if (StringUtils.isEmpty(text))
            wikiVO = new WikiVO(wikiTitle, imageUrl, "no information", "", url);
        else
            wikiVO = new WikiVO(wikiTitle, imageUrl, text, "", url);


        return wikiVO;

    }


}
