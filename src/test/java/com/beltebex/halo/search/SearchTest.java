package com.beltebex.halo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.a.cards.ResultAdapter;
import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.util.LocaleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Asking by typing: the search page, its history, the result page with its cards and tips, the legacy command path. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void typedQuestionShowsTheAnswerCard() {
        SearchActivity search = searchPage(false);
        search(search, "  how are you ");
        SearchResultActivity result = resultPage(shadowOf(search).getNextStartedActivity());
        assertEquals("I'm fine, thank you! How can I help?", User.text(result, R.id.txt_answer));
        assertEquals("how are you", SearchHistoryStore.getHistory(app).get(0).getContent());
    }

    @Test
    public void emptySearchAsksForInput() {
        SearchActivity search = searchPage(false);
        search(search, "   ");
        assertEquals(LocaleConfig.getString(R.string.txt_input_content), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void unknownQuestionShowsTheNoDataTip() {
        SearchResultActivity result = ask("xyzzy plugh", false);
        assertEquals(LocaleConfig.getString(R.string.null_data_tips), User.text(result, R.id.txt_error_tips));
    }

    @Test
    public void offlineShowsTheNetworkToast() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        ask("hello", false);
        assertEquals(LocaleConfig.getString(R.string.txt_check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownFallsBackThenShowsTheTimeoutTip() {
        System.setProperty("standin.down", "semantic.example");
        assertEquals("你好！有什么可以帮你的吗？", User.text(ask("你好", true), R.id.txt_answer));
        System.setProperty("standin.down", "semantic.example,semantic-backup.example");
        assertEquals(LocaleConfig.getString(R.string.tips_network_timeout), User.text(ask("你好", true), R.id.txt_error_tips));
    }

    @Test
    public void historyRowSearchIconTakesTheCommandPath() {
        User.language(true);
        SearchHistoryStore.addHistory(app, "你好");
        SearchActivity search = searchPage(true);
        ListView history = (ListView) search.findViewById(R.id.lv_search);
        View row = history.getAdapter().getView(0, null, history);
        row.findViewById(R.id.btn_search).performClick();
        StandIns.settle();
        Intent answer = shadowOf(search).getNextStartedActivity();
        assertEquals("你好", answer.getStringExtra("searchWord"));
        assertEquals("你好！有什么可以帮你的吗？", User.text(resultPage(answer), R.id.txt_answer));
    }

    @Test
    public void historyRowFillsTheBoxAndClearEmptiesTheList() {
        User.language(false);
        SearchHistoryStore.addHistory(app, "weather today");
        SearchActivity search = searchPage(false);
        ListView history = (ListView) search.findViewById(R.id.lv_search);
        history.getAdapter().getView(0, null, history).findViewById(R.id.btn_enter).performClick();
        assertEquals("weather today", User.text(search, R.id.txt_input));
        search.findViewById(R.id.btn_history_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_no_history).getVisibility());
    }

    @Test
    public void longHistoryRowFillsTheBoxWithAllOfIt() {
        User.language(false);
        SearchHistoryStore.addHistory(app, "weather in San Francisco tomorrow");
        SearchActivity search = searchPage(false);
        ListView history = (ListView) search.findViewById(R.id.lv_search);
        history.getAdapter().getView(0, null, history).findViewById(R.id.btn_enter).performClick();
        assertEquals("weather in San Francisco tomorrow", User.text(search, R.id.txt_input));
    }

    @Test
    public void recycledCardRowShowsItsOwnResult() {
        SearchResultActivity result = ask("xyzzy plugh", false);
        List<BaseResultVO> results = new ArrayList<BaseResultVO>(Arrays.asList(
                new NormalResultVO("first", "NORMAL"), new NormalResultVO("second", "NORMAL")));
        ResultAdapter adapter = new ResultAdapter(result, "NORMAL", results);
        View row = adapter.getView(0, null, null);
        row = adapter.getView(1, row, null);
        assertEquals("second", ((TextView) row.findViewById(R.id.txt_answer)).getText().toString());
    }

    /** Opens the search page in that language. */
    private SearchActivity searchPage(boolean chinese) {
        User.language(chinese);
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static void search(SearchActivity search, String words) {
        ((TextView) search.findViewById(R.id.txt_input)).setText(words);
        search.findViewById(R.id.btn_search).performClick();
    }

    /** Asks as the search page does: types the question and opens the page it starts. */
    private SearchResultActivity ask(String question, boolean chinese) {
        SearchActivity search = searchPage(chinese);
        search(search, question);
        return resultPage(shadowOf(search).getNextStartedActivity());
    }

    private static SearchResultActivity resultPage(Intent intent) {
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandIns.settle();
        return result;
    }
}
