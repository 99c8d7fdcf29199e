/*
 * Looks a term up on an encyclopedia site and builds a wiki card from the page. It falls back to a
 * web search when any step throws. findRefreshUrl follows the search page's meta refresh target.
 * searchWiki then scrapes the title, the image, a summary and up to six detail paragraphs with
 * Jsoup. The map holds data and action: uWiki with a WikiVO, or searchWeb with a WebViewVO.
 */
package com.beltebex.halo.data;

import com.beltebex.halo.config.ConfigUtils;
import com.beltebex.halo.model.webview.WebViewVO;
import com.beltebex.halo.model.wiki.WikiVO;
import com.beltebex.halo.semantic.HttpClient2;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * <pre>
 *     desc   : 百科搜索器
 * </pre>
 */
public class WikiSearcher {
    /**
     * encode without a charset uses the platform default encoding. searchWiki appends its word to
     * URLs as given.
     */
    public static Map<String, Object> search(String q) {
        return searchWiki(URLEncoder.encode(q));
    }

    public static Map<String, Object> searchWiki(String word) {
        Map<String, Object> result = new HashMap<>();
        String act;
        try {
            String url = findRefreshUrl(word);
            String html = HttpClient2.get(url);
            Document doc = Jsoup.parse(html);
            //概要
            String summary = "";
            // The summary is the text of each sibling of the first h2, one per line, until a
            // sibling holding an empty paragraph. With no h2, get(0) throws and the fallback runs.
            Iterator<Element> sump = doc.select("h2").get(0).siblingElements().iterator();
            while (sump.hasNext()) {
                Element p = sump.next();
                if (p.toString().contains("<p></p>")) {
                    break;
                }
                summary += p.text() + "\n";
            }
            System.out.println("summary===>" + summary);
            //标题
            doc.select("div.card-info").html();
            String title = doc.select("h1").text();
            System.out.println("title====>" + title);
            //图片
            String imgUrl = doc.select("div.img-box a img").get(0).attr("src");
            System.out.println("imgUrl===========>" + imgUrl);
            //详细
            String c = "";
            Iterator<Element> cp = doc.select("div.card-info p").iterator();
            int i = 0;
            while (cp.hasNext()) {
                // Checked before taking an element, so at most six paragraphs are kept, as raw
                // HTML.
                if (i > 5) {
                    break;
                }
                Element p = cp.next();
                c += p.toString() + "\n";
                i++;
            }
            System.out.println("c===>" + c);
            WikiVO wikiData = new WikiVO(title, imgUrl, summary, c, url);
            result.put("data", wikiData);
            act = "uWiki";
        } catch (Exception e) {
            act = "searchWeb";
            String url = ConfigUtils.getUrl("baidu_search") + "&word=" + word;
            result.put("data", new WebViewVO(url));
        }
        result.put("action", act);
        return result;
    }

    /**
     * 找到刷新连接
     */
    private static String findRefreshUrl(String word) {
        String webHtml = HttpClient2.get(ConfigUtils.getUrl("baidu_wiki_search_url") + word);
        Document wikidoc = Jsoup.parse(webHtml);
        Elements wikicontent = wikidoc.select("meta");
        System.out.println("=====" + wikicontent);
        Element htmlMeta = null;
        Iterator<Element> iterator = wikicontent.iterator();
        while (iterator.hasNext()) {
            Element e = iterator.next();
            if ("Refresh".equals(e.attr("http-equiv"))) {
                htmlMeta = e;
                break;
            }
        }
        // Uses the first meta whose http-equiv is exactly Refresh. With none, the result is an
        // empty string.
        String content = htmlMeta == null || !htmlMeta.hasAttr("content") ? "" : htmlMeta.attr("content");
        for (String s : content.split(";")) {
            if (s.startsWith("URL")) {
                // For content 0;URL=/item/x, the part URL=/item/x becomes the configured base URL
                // followed by /item/x.
                return s.replaceAll("URL=", ConfigUtils.getUrl("baidu_wiki_base_url"));
            }
        }

        return "";
    }
}
