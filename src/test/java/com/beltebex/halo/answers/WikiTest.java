package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Encyclopedia: the article card, and what shows when there is no article. */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void chineseArticle() {
        List<String> texts = User.texts(User.ask("什么是长城", true));
        assertEquals("长城", texts.get(0));
        assertTrue(texts.toString(), texts.toString().contains("长城是中国古代的军事防御工程"));
    }

    /** An answer type nothing handles (here news) is looked up in the encyclopedia; Baike has no article: a tip. */
    @Test
    public void chineseFallbackWithoutArticleShowsTheSearchTip() {
        assertEquals("点击跳转百度搜索“体育”", User.texts(User.ask("体育新闻", true)).get(0));
    }

    @Test
    public void englishArticle() {
        List<String> texts = User.texts(User.ask("who is Albert Einstein", false));
        assertEquals("Albert Einstein", texts.get(0));
        assertTrue(texts.toString(), texts.toString().contains("theory of relativity"));
    }

    /** No Wikipedia article: the web search card. */
    @Test
    public void englishWithoutArticleShowsTheWebSearch() {
        WebView web = (WebView) User.cards(User.ask("what is a black hole", false)).findViewById(R.id.webview_search_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&p=black+hole"));
    }
}
