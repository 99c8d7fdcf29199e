/*
 * Drives the result page from query to cards. requestData first shows a result stored for the
 * intent's action extra; otherwise a network check leads to the uninstall shortcut, the secondary
 * loader, or the URL-encoded primary loader. Loader answers reach onSemanticResult, which hands
 * each one to a handler built in loadData, and each handler's callback appends to the shared
 * results list through addResult. Failures become red HTML tips, added to the same list as uTips
 * cards. loadData must run before requestData, since it creates the handlers and reads the intent.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beltebex.halo.R;
import com.beltebex.halo.a.cards.ResultAdapter;
import com.beltebex.halo.config.SearchResultViewTypes;
import com.beltebex.halo.data.EmailSender;
import com.beltebex.halo.data.SearchResultStore;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.model.semantic.SemanticAnswer.SemanticAnswerParam;
import com.beltebex.halo.semantic.PrimarySemanticLoader;
import com.beltebex.halo.semantic.SecondarySemanticLoader;
import com.beltebex.halo.service.AppUpdater;
import com.beltebex.halo.util.ClickHelper;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.SemanticActionHandler;
import com.beltebex.halo.util.SemanticDispatcher;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;
import com.beltebex.halo.views.creates.impl.dispatch.MusicPlaybackController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

// 搜索结果展示页。
//
//   ① 检查网络后，按模式调用 PrimarySemanticLoader 或 SecondarySemanticLoader 获取语义回答
//   ② onSemanticResult：逐条把语义回答分发给对应的处理器
//   ③ 处理器返回的结果通过 addResult 加入列表并显示为卡片
//   以"卸载"开头的问句直接走 UNINSTALL 处理。

public class SemanticResultView extends BaseCreateView {

    Activity activity;

    private View rootView;
    private String query;
    ListView resultList;
    ResultAdapter semanticAdapter;

    private ProgressBar loadingBar;
    RelativeLayout loadingLayout;
    TextView inputText;

    private ImageButton speechButton;

    /**
     * The one list behind the adapter: every card and tip is appended here, so the order on screen
     * follows the order in which callbacks arrive.
     */
    List<BaseResultVO> results = new ArrayList<BaseResultVO>();
    Intent intent;

    private MusicPlaybackController presenter;
    private SemanticDispatcher semanticDispatcher;
    private SemanticActionHandler actionDispatcher;
    /**
     * Set in onDestroy; after that, showTips drops tips instead of posting work to the activity.
     */
    private boolean destroyed;
    ResultAdapter lastAdapter = null;

    /**
     * Counts card results delivered by BatchActionCallback and DirectActionCallback; uninstall and
     * tip results are not counted.
     */
    int actionCount = 0;

    /**
     * Stores references only; the widgets come from bindViews and the two handlers from loadData.
     */
    public SemanticResultView(Activity activity2, View rootView2, String keyword, MusicPlaybackController presenter2) {
        this.activity = activity2;
        this.rootView = rootView2;
        this.query = keyword;
        this.presenter = presenter2;
    }

    /**
     * Maps the two codes used here, 100 for any loader failure and 300 for no answers, to string
     * resources; any other code shows a red tip with empty text.
     */
    void showErrorCode(int errorCode) {
        String tips = "";
        if (100 == errorCode) {
            tips = HaloUtils.getStringResource(this.activity, R.string.tips_network_timeout);
        } else if (300 == errorCode) {
            tips = HaloUtils.getStringResource(this.activity, R.string.null_data_tips);
        }

        showTips(tips);
    }

    /**
     * Makes two UI-thread posts in order, first hiding the loading overlay and then building the
     * tip card. The text is wrapped in a red font tag, so x becomes <font color="red">x</font>.
     */
    private void showTips(String tips) {
        if (!this.destroyed) {
            this.activity.runOnUiThread(new ResetLoadingRunnable(this));
            String formattedTips = ("<font color=\"red\">" + tips + "</font>");
            this.activity.runOnUiThread(new ShowTipsRunnable(this, formattedTips));
        }
    }

    /**
     * Only the first call creates the adapter and hides the loading overlay, and only that call's
     * viewType is passed to the adapter; later calls just notify. For example, a uTips tip
     * arriving first is the type the adapter receives.
     */
    void addResult(String viewType, BaseResultVO viewData) {
        this.results.add(viewData);
        if (this.semanticAdapter == null) {

            this.hideLoading();

            this.semanticAdapter = new ResultAdapter(this.activity, viewType, this.results);
            this.resultList.setAdapter(this.semanticAdapter);
        } else {
            this.semanticAdapter.notifyDataSetChanged();
        }
    }

    /**
     * size is answers.size() from onSemanticResult. Each answer's action picks the handler route
     * and, through the callback, the failure tip title. Any exception thrown here, such as from a
     * null param, is caught in onSemanticResult.
     */
    private void dispatchAnswers(List<SemanticAnswer> answers, int size) {
        for (int i = 0; i < size; i++) {
            SemanticAnswer answer = answers.get(i);
            SemanticAnswerParam answerParam = answer.getParam();
            String viewType = answerParam.getAction();
            JsonObject params = answerParam.getParams();

            this.actionDispatcher.handleSemanticAction(new DirectActionCallback(this, viewType), viewType, params);
        }
    }

    /**
     * The failure string's ${0} placeholder is replaced by the type's title, or removed when
     * SearchResultViewTypes has none; for example, a resource such as "Loading ${0} failed" with
     * title Weather gives "Loading Weather failed".
     */
    final void showLoadFailure(String type) {
        String failTips = HaloUtils.getStringResource(this.activity, R.string.load_card_data_fail);
        String title = SearchResultViewTypes.getTitle(this.activity, type);
        String tips = failTips.replace("${0}", title == null ? "" : title);
        this.showTips(tips);
    }

    /**
     * Same loop as dispatchAnswers, but routed through SemanticDispatcher with
     * BatchActionCallback; onSemanticResult takes this path in English mode.
     */
    private void dispatchAnswersBatch(List<SemanticAnswer> answers, int size) {
        for (int i = 0; i < size; i++) {
            SemanticAnswer answer = answers.get(i);
            SemanticAnswerParam answerParam = answer.getParam();
            String viewType = answerParam.getAction();
            JsonObject params = answerParam.getParams();

            this.semanticDispatcher.handleSemantic(new BatchActionCallback(this, viewType), viewType, params);
        }
    }

    /**
     * Removes every 卸载 and every full-width full stop, then upper-cases the rest; for example,
     * 卸载notes。 becomes NOTES.
     */
    private static String normalizeUninstallKeyword(String keywords) {
        keywords = keywords.replace("卸载", "");

        if (keywords.indexOf("。") >= 0) {
            keywords = keywords.replace("。", "");
        }

        return keywords.toUpperCase();
    }

    private void showLocation() {
        if (AppState.lat != 0.0 && AppState.lng != 0.0) {
            double lat = AppState.lat;
            double lng = AppState.lng;
        }
    }

    /**
     * Replaces query with its URL-encoded form before starting the loader, so later uses of query,
     * including the error report in onSemanticResult, see encoded text; a space, for example,
     * becomes +. The one-argument encode uses the platform default charset.
     */
    final void searchRemote() {
        this.query = URLEncoder.encode(this.query);
        PrimarySemanticLoader semanticLoader = new PrimarySemanticLoader(this.query, new EncodedSearchCallback(this));
        semanticLoader.start();
    }

    /**
     * Stores the raw query in AppState.voiceText first. Only a query starting with 卸载 skips the
     * loaders, and a null query goes to searchSemantic.
     */
    final void handleQuery() {
        AppState.voiceText = this.query;
        if (this.query != null && this.query.startsWith("卸载")) {
            this.uninstallApp();
        } else {
            this.searchSemantic();
        }
    }

    private void searchSemantic() {
        SecondarySemanticLoader semanticLoader = new SecondarySemanticLoader(this.query, new SearchCallback(this));
        semanticLoader.start();
    }

    /**
     * Builds the params here instead of asking a loader: one keywords property, for example
     * {"keywords":"NOTES"}, is passed to SemanticDispatcher under the UNINSTALL action.
     */
    private void uninstallApp() {
        String keywords = normalizeUninstallKeyword(this.query);
        JsonObject params = new JsonObject();
        params.addProperty("keywords", keywords);

        this.semanticDispatcher.handleSemantic(new UninstallCallback(this), "UNINSTALL", params);
    }

    private void showLoading() {
        HaloUtils.setVisibleIf(true, loadingLayout);
    }

    /**
     * Posts through runOnUiThread, so loader callbacks on other threads can call it; on the UI
     * thread the task runs at once.
     */
    final void hideLoading() {
        this.activity.runOnUiThread(new HideLoadingTask(this));
    }

    /**
     * null and an empty list both produce error code 300 and skip dispatch.
     */
    protected void onSemanticResult(List<SemanticAnswer> answers) {
        int size = 0;
        if (answers != null) {
            size = answers.size();
        }

        if (answers == null || size <= 0) {
            this.showErrorCode(300);
            return;
        }

        // 保存语义结果到全局状态
        AppState.semanticAnswers = answers;
        // An exception stops the loop, so answers after the failing one are never dispatched,
        // while earlier ones keep their callbacks. The user gets a toast, and a report is emailed
        // with the query, language, answers as JSON, message and version.
        try {
            if (AppState.englishMode) {
                this.dispatchAnswersBatch(answers, size);
            } else {
                this.dispatchAnswers(answers, size);
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, HaloUtils.getStringResource(this.activity, R.string.exception_tips), Toast.LENGTH_SHORT).show();
            String version = AppUpdater.getCurrentVersionName(this.activity);
            String content = ("问句：" + this.query);
            content += ("\n语言环境：" + LocaleConfig.language);
            content += ("\n语意结果：" + new Gson().toJson(answers));
            content += ("\n异常信息：" + e.getMessage());
            content += ("<br/>版本号：" + version);


            // A failure while sending the report is only printed, so it never reaches the caller.
            try {
                EmailSender.sendEmail("加载语音结果异常", content);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void bindViews() {
        resultList = (ListView) this.rootView.findViewById(R.id.lv_result_items);
        inputText = (TextView) this.rootView.findViewById(R.id.txt_input);

        loadingBar = (ProgressBar) this.rootView.findViewById(R.id.tl_loadingbar);
        loadingLayout = (RelativeLayout) this.rootView.findViewById(R.id.lay_loading);

        speechButton = (ImageButton) this.rootView.findViewById(R.id.btn_speek);
    }

    @Override
    public void loadData() {
        // 显示 Loading 动画
        this.showLoading();

        // Kept because requestData reads the action extra from it.
        this.intent = this.activity.getIntent();

        // 将搜索词显示到顶部输入框
        inputText.setText(query);

        // Both handlers get the same activity, presenter and query, and must exist before
        // requestData, whose paths reach them.
        this.semanticDispatcher = new SemanticDispatcher(this.activity, this.presenter, query);
        this.actionDispatcher = new SemanticActionHandler(this.activity, this.presenter, query);

        this.showLocation();
    }

    @Override
    public void bindListeners() {
        ClickHelper.bindClick(speechButton, this.activity);
        // 用户点击输入框时，跳转到 SearchActivity 重新编辑搜索词
        inputText.setOnClickListener(new OpenSearchClickListener(this));
    }

    @Override
    public void requestData() {
        // The legacy command path (SearchNavigator) names the action of the result it stored:
        // that result is shown as it is.
        String action = this.intent.getStringExtra("action");
        // A missing action skips the store read. A stored result bypasses the network check and
        // the loaders, and addResult hides the loading overlay.
        BaseResultVO stored = action == null ? null : SearchResultStore.readResult(this.activity, action);
        if (stored != null) {
            this.addResult(action, stored);
            return;
        }
        // Otherwise, ResultErrorCallback picks the query path once connectivity is known.
        HaloUtils.runActionTask(this.activity, new ResultErrorCallback(this));
    }

    @Override
    public void onDestroy() {
        // Set before super so that tips arriving during teardown are dropped.
        this.destroyed = true;
        super.onDestroy();
    }
}
