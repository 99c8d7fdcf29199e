package com.beltebex.halo.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.a.cards.ResultAdapter;
import com.beltebex.halo.activities.WebViewActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.search.task.NewsSearchTask;
import com.beltebex.halo.views.callback.ResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * News: 163 news in Chinese through the command path (history row's search icon) to the result
 * page's news card, YQL news in English; a tap on a news item opens it in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final List<BaseResultVO> results = new ArrayList<BaseResultVO>();
    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(BaseResultVO result) {
            results.add(result);
        }

        @Override
        public void onRawResult(Object result) {
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void chineseNewsThroughTheCommandPathOpensInTheWebView() {
        SearchResultActivity page = User.askByCommand("体育新闻", true);
        assertTrue(User.texts(page).toString(), User.texts(page).contains("CBA联赛：上海队主场险胜"));
        ListView news = (ListView) User.cards(page).findViewById(R.id.lv_news);
        news.performItemClick(news.getChildAt(1), 1, 1);
        Intent intent = User.started(page);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("_webview_url").startsWith("http://3g.163.com/touch/article.html?from=search&docid=A"));
    }

    @Test
    public void englishNews() {
        new NewsSearchTask(activity, "uNews", listener).execute("NBA");
        List<String> texts = User.texts(card());
        assertTrue(texts.toString(), texts.contains("Golden State won 118-112 after an overtime comeback in Los Angeles."));
        assertEquals(false, texts.contains("A header in stoppage time settled the semi-final in front of a full stadium."));
    }

    private ListView card() {
        for (int i = 0; i < 10 && results.isEmpty(); i++) {
            StandIns.settle();
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ResultAdapter(activity, "uNews", results));
        return list;
    }
}
