/*
 * Drives the home page card list. initViews finds the views, loadData creates both card loaders
 * and adds the top image card, which also builds the adapter, and bindListeners wires clicks and
 * scrolling; addCard needs the list view, so this order matters. onStart then loads every shown
 * action through loadCard, which picks HomeCardLoader in English mode and HomeModuleLoader
 * otherwise, and their callbacks come back to addCard, which keeps the shared cards list sorted. A
 * connectivity receiver, registered in onResume and unregistered in onPause, shares the static
 * mainActivityVisible flag with this class to show the offline tips and to wait for MainActivity.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.MainActivity;
import com.beltebex.halo.R;
import com.beltebex.halo.adapter.home.HomeAdapter;
import com.beltebex.halo.config.TopImages;
import com.beltebex.halo.config.MainPageActions;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.data.EmailSender;
import com.beltebex.halo.data.HomeCardLoader;
import com.beltebex.halo.airport.HomeModuleLoader;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.constellation.ConstellationSettingsVo;
import com.beltebex.halo.model.main.MainPageActionShowVO;
import com.beltebex.halo.model.result.HomeTopImageResultVO;
import com.beltebex.halo.model.result.SuggestionResultVO;
import com.beltebex.halo.service.AppUpdater;
import com.beltebex.halo.util.ConnectivityUtils;
import com.beltebex.halo.util.ClickHelper;
import com.beltebex.halo.util.ConstellationUtils;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocaleConfig;
import com.beltebex.halo.util.HandlerUtil;
import com.beltebex.halo.util.UpdateSettings;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationItemView;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationItemView;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.widget.CardRemoveCallback;
import com.beltebex.halo.widget.SlideCutListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 首页卡片控制器类
 */
public class HomeCardsController extends BaseCreateView {
    /**
     * 是否已处于联网状态
     */
    static boolean mainActivityVisible;
    /**
     * Home页面模块列表视图
     */
    private SlideCutListView cardListView;
    /**
     * 首页卡片适配器
     */
    HomeAdapter cardAdapter;
    /**
     * Home页加载视图
     */
    private View loadingView;
    /**
     * Home页语音输入区域视图
     */
    private View voiceButton;
    /**
     * Home页文本描述显示视图
     */
    private TextView inputText;
    /**
     * Home页菜单按钮视图
     */
    private View menuButton;
    /**
     * Home页无网视图
     */
    View noWifiTipsView;
    /**
     * Home页根视图
     */
    private View rootView;
    /**
     * Home页卡片加载器
     */
    private HomeCardLoader cardLoader;
    /**
     * 首页卡片加载器
     */
    private HomeModuleLoader fallbackCardLoader;
    int cardCount;
    /**
     * 首页卡片数据集合
     */
    List<BaseResultVO> cards = new ArrayList<>();
    /**
     * 首页输入区域布局
     */
    RelativeLayout inputLayout;
    /**
     * 是否为第一次加载首页
     */
    private boolean firstLoad = true;
    /**
     * 是否刷新卡片
     */
    boolean refreshing = false;
    /**
     * 主线程Handler
     */
    Handler handler = new Handler();
    /**
     * 卡片删除监听
     */
    CardRemoveCallback removeListener = new CardRemoveListener(this);

    /**
     * 网络变换广播监听
     */
    BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    /**
     * 获取当前所在的页面
     */
    Activity activity;
    /**
     * 检查主页面
     */
    Runnable retryLocateTask = new CheckMainActivityRunnable(this);
    /**
     * 启动主页面
     */
    Runnable openMainTask = new OpenMainActivityRunnable(this);

    /**
     * Only stores the activity and root view; no view lookup happens here, so initViews must run
     * before any method touches the views.
     */
    public HomeCardsController(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * 左滑刷新或移除单个卡片
     *
     * @param currentItem
     */
    void refreshCardAt(int currentItem) {
        //　获取适配器中的数据
        List<BaseResultVO> items = cardAdapter.getItems();
        // currentItem is the swiped position in the adapter's list; a position outside it throws
        // IndexOutOfBoundsException.
        BaseResultVO data = items.get(currentItem);
        if (data instanceof HomeTopImageResultVO) {
            HomeTopImageResultVO vo = (HomeTopImageResultVO) data;
            String month = vo.getMonth();
            // An empty month falls back to the current month, so the first left swipe moves from
            // the current month to the next one.
            month = StringUtils.isEmpty(month) ? HaloUtils.currentMonth() : month;
            // A month that is not a number makes parseInt throw NumberFormatException.
            int intMon = Integer.parseInt(month);
            intMon++;
            // Months wrap after December: "12" becomes 13 and is stored as "1", while "5" becomes
            // "6"; the card also gets a new random background.
            vo.setMonth(Integer.toString((intMon > 12 ? 1 : intMon)));
            vo.setBgImg(pickRandomBgImage());

            items.set(currentItem, vo);
        } else if (data instanceof SuggestionResultVO) {
            // 不需要处理
        } else {
            // Any card other than the top image or a suggestion is dropped on a left swipe.
            items.remove(currentItem);
        }
        // 数据更新刷新卡片
        cardAdapter.setItems(items);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * 移除路线规划
     *
     * @param activity
     */
    private void removeRoutePlanCard(Activity activity) {
        BaseResultVO retVO = null;
        // Only the first card with action homeRoutePlan is taken out, and that action is then
        // fetched again so the new route settings come back through addCard.
        for (BaseResultVO resultVO : cards) {
            if ("homeRoutePlan".equals(resultVO.getAction())) {
                retVO = resultVO;
                break;
            }
        }
        // If no route plan card exists, retVO stays null and remove(null) changes nothing in a
        // list without null entries.
        cards.remove(retVO);
        cardAdapter.notifyDataSetChanged();
        // 刷新路线规划卡片
        loadCard("homeRoutePlan");
    }

    /**
     * 同步探秘星座设置
     *
     * @param activity
     */
    private void syncConstellationCards(Context activity) {
        // Both setting lists come from the same preferences file; the field activity is used for
        // the preferences, while the parameter is used for the string lookups below.
        SharedPreferences syncPrefs = this.activity
                .getSharedPreferences("com.beltebex.halo.sys.settings", 0);
        String json = syncPrefs.getString("settings.constellation.vaules", "");
        String hisJson = syncPrefs.getString("settings.constellation.history.vaules", "");

        List<ConstellationSettingsVo> constList = ConstellationUtils.parseConstellationSettings(json);
        List<ConstellationSettingsVo> historyList = ConstellationUtils.parseConstellationSettings(hisJson);
        // 比较移除原来有而现在没有的
        List<BaseResultVO> removeLists = new ArrayList<>();
        // Builds the list of cards to keep: each card whose action is not the constellation
        // action, plus each constellation card whose tag equals the localized name of an entry in
        // the current settings; all other cards are dropped.
        for (BaseResultVO vo : cards) {
            if (getConstellationAction().equals(vo.getAction())) {
                // The cast requires the card's tag to be a String.
                String name = (String) vo.getTag();
                boolean remove = true;
                for (ConstellationSettingsVo consvo : constList) {
                    int nameResId = consvo.getNameResid();
                    String mName = HaloUtils.getStringResource(activity, nameResId);
                    if (mName.equals(name)) {
                        remove = false;
                        break;
                    }
                }
                if (!remove) {
                    removeLists.add(vo);
                }
            } else {
                removeLists.add(vo);
            }
        }
        // cards is replaced by the kept list and passed to the adapter, because the adapter was
        // built on the old list object.
        cards = removeLists;
        cardAdapter.setItems(cards);
        cardAdapter.notifyDataSetChanged();
        // 比较添加
        for (ConstellationSettingsVo settingsVo : constList) {
            boolean exist = false;
            for (ConstellationSettingsVo hisVo : historyList) {
                if (settingsVo.getId() == hisVo.getId()) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                addConstellationCard(settingsVo);
            }
        }
    }

    /**
     * 添加探秘星座卡片（中国、国际）
     *
     * @param constellationVo
     */
    private void addConstellationCard(ConstellationSettingsVo constellationVo) {
        String action = getConstellationAction();
        // The card is added only when the shown item view reports a click, through this listener
        // and with the action chosen here; a cancel adds nothing.
        ItemListener listener = new ViewActionCallback(this, action);
        int nameResId = constellationVo.getNameResid();
        String title = HaloUtils.getStringResource(activity, nameResId);
        // The Chinese action shows ConstellationItemView, and any other action shows
        // EnConstellationItemView.
        if ("homeConstellation".equals(action)) {
            new ConstellationItemView(activity, title, listener).show();
        } else {
            new EnConstellationItemView(activity, title, listener).show();
        }
    }

    /**
     * 添加服务卡片
     *
     * @param action　服务类型
     * @param cardVo　服务卡片对象
     */
    void addCard(String action, BaseResultVO cardVo) {
        // The card is appended and then the whole list is sorted, so its final position comes from
        // BaseResultVO's ordering, not from the order of calls.
        cards.add(cardVo);
        // The first call, made by loadData with the top image card, builds the adapter over this
        // same cards list and attaches it; cardListView must already be set by initViews.
        if (cardAdapter == null) {
            hideLoading();
            cardAdapter = new HomeAdapter(activity, cards);
            Collections.sort(cards);
            cardListView.setAdapter(cardAdapter);
        } else {
            // Later calls only re-sort and notify, because the adapter reads the list it was built
            // with.
            Collections.sort(cards);
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据返回服务类型加载对应卡片
     *
     * @param actionName　服务类型
     */
    private void loadCard(String actionName) {
        // Both loaders are created in loadData, so this must not run before it.
        if (AppState.englishMode) {
            fetchCard(actionName);
        } else {
            fetchCardFallback(actionName);
        }
    }

    /**
     * 注册network广播
     */
    private void registerNetworkReceiver() {
        // Paired with the unregister calls in onPause and onDestroy; onResume registers it again
        // each time.
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(networkReceiver, netFilter);
    }

    /**
     * Online path: hides the offline tips, may start an update check, shows the spinner until a
     * card callback hides it, loads the cards and schedules the hourly top image refresh.
     */
    final void onOnlineState() {
        noWifiTipsView.setVisibility(View.GONE);
        // 检测应用的版本升级
        checkAppVersion();
        showLoading();
        loadCards();
        scheduleTopImageRefresh();
    }

    /**
     * The offline path still requests every card and schedules the refresh, but shows the offline
     * tips and a network error and leaves the spinner hidden.
     */
    final void onOfflineState() {
        noWifiTipsView.setVisibility(View.VISIBLE);
        hideLoading();
        HaloUtils.showNetworkError(activity);
        loadCards();
        scheduleTopImageRefresh();
    }

    /**
     * 加载服务首页卡片
     */
    private void loadCards() {
        // Each shown action loads on its own; an exception from one is caught below, so the
        // remaining actions still load.
        List<MainPageActionShowVO> localActions = MainPageActions.loadActions();
        for (MainPageActionShowVO showVO : localActions) {
            if (showVO.isShow()) {
                try {
                    loadCard(showVO.getActionName());
                } catch (Exception e) {
                    HaloUtils.showToast(activity, HaloUtils.getStringResource(activity, R.string.exception_tips));
                    // The error report carries the action, language, app version and device id; a
                    // failure while building or sending it is only printed.
                    try {
                        // 获取版本号
                        String versionName = AppUpdater.getCurrentVersionName(activity);
                        // 手机iemi号
                        String phoneIemi = HaloUtils.getDeviceId3(activity);
                        String msg = "加载首页卡片:"+showVO.getActionName()+" 语言环境："+LocaleConfig.language+" 出现异常";
                        String exception = "异常信息："+(e.getMessage() == null ? "未知异常":e.getMessage())
                                +"<br/>手机imie："+phoneIemi+"<br/>版本号："+versionName;
                        EmailSender.sendEmail(msg, exception);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @title 重置头部加载动画
     */
    final void resetLoading() {
        // Same effect as hideLoading.
        hideLoading();
    }

    // 加载动画效果
    private void showLoading() {
        HaloUtils.setVisibleIf(true, loadingView);
    }

    // 关闭加载动画
    final void hideLoading() {
        HaloUtils.setVisibleIf(false, loadingView);
    }

    // 版本检测
    private void checkAppVersion() {
        // Runs only when automatic checks are on, the network is up and Wi-Fi is connected;
        // setting syncEnabled before starting means at most one check starts while the flag stays
        // true.
        if (UpdateSettings.isAutoCheckUpdate(activity)) {
            // 非在线状态不刷新
            if (!ConnectivityUtils.isNetworkAvailable(activity)) {
                return;
            }
            if (ConnectivityUtils.isWifiConnected(activity) && !AppState.syncEnabled) {
                AppState.syncEnabled = true;
                new AppUpdater(
                        "https://cache.appvendor.example/ucards/cdn/haloApp/haloVersion.xml",
                        activity).startVersionCheck();
            }
        }
    }

    private String getConstellationAction() {
        // Any language other than "chinese" gives the international action.
        return LocaleConfig.language.equals("chinese") ? "homeConstellation" : "homeEnConstellation";
    }

    /**
     * 首页顶部背景刷新时间
     */
    private void scheduleTopImageRefresh() {
        // 3600000 ms is one hour; both onOnlineState and onOfflineState call this, so each onStart
        // posts another refresh.
        HandlerUtil.postTask(new RefreshTopImageRunnable(this), 3600000, true);
    }

    /**
     * @return
     * @title 初始化首页顶部图片
     */
    private HomeTopImageResultVO createTopImageCard() {
        // The action homeTopImage is what RefreshTopImageRunnable looks for when it updates this
        // card.
        HomeTopImageResultVO topImageResultVO = new HomeTopImageResultVO("homeTopImage");
        topImageResultVO.setBgImg(TopImages.randomTopImage());
        return topImageResultVO;
    }

    /**
     * 等待进入主页面
     */
    final void waitForMainActivity() {
        // With no activity nothing is posted, which ends the polling.
        if (activity != null) {
            // 判断定位的时候是否MainActivity在前台
            if (HaloUtils.isTopActivity(activity, "com.beltebex.halo.MainActivity")) {
                mainActivityVisible = true;
                handler.post(openMainTask);
            } else {
                handler.postDelayed(retryLocateTask, 1000L);
            }
        }
    }

    final void goToMainActivity() {
        // The current activity is finished after MainActivity starts, so it does not stay
        // underneath.
        HaloUtils.startActivityWithFlags(activity, MainActivity.class, true);
        activity.finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 探秘星座
        if (requestCode == 500 && resultCode == 1000
                && data.getExtras().getBoolean("constellation_settings_boolean_result")) {
            // Request 500 with result 1000 resyncs only when the result extra is true; a false
            // extra falls to the else branch, which does nothing for request 500.
            syncConstellationCards(activity);
        } else {
            System.out.println("requestCode====>" + requestCode);
            System.out.println("resultCode====>" + resultCode);
            // 城市设置、订阅中心返回 (request 700, result 1200): SettingsCard restarts MainActivity,
            // whose new page loads the cards as the settings now say.
            // 路线规划
            if (requestCode == 710 && resultCode == 1210) {
                // This read expects the result intent to carry extras; the route card is reloaded
                // only when the flag is true.
                boolean changeFlag = data.getExtras().getBoolean("route_settings_is_change_key");
                if (changeFlag) {
                    removeRoutePlanCard(activity);
                }
            }
        }
    }

    /**
     * 加载卡片
     * @param actionName
     */
    protected void fetchCard(String actionName) {
        // Each request gets its own callback, which adds the card and hides the spinner when the
        // result arrives.
        cardLoader.loadHomeCard(new CardRequestCallback(this), actionName);
    }

    /**
     * 加载卡片
     *
     * @param actionName
     */
    protected void fetchCardFallback(String actionName) {
        // Same as fetchCard but through HomeModuleLoader, used outside English mode.
        fallbackCardLoader.loadModule(new CardFallbackCallback(this), actionName);
    }

    /**
     * 初始化Home控制器页面视图
     */
    @Override
    public void initViews() {
        // 找到首页模块卡片显示区域
        cardListView = (SlideCutListView) rootView.findViewById(R.id.lv_main_items);
        // 找到首页输入区域
        inputLayout = (RelativeLayout) rootView.findViewById(R.id.lay_input);
        // 设置区域可见
        inputLayout.setVisibility(View.VISIBLE);
        // 找到首页语音输入按钮
        voiceButton = rootView.findViewById(R.id.btn_speek);
        // 找到首页文本显示区域
        inputText = (TextView) rootView.findViewById(R.id.txt_input);
        // 获取首页加载区域
        loadingView = rootView.findViewById(R.id.lay_loading);
        // 找到菜单列表按钮显示区域
        menuButton = rootView.findViewById(R.id.img_menu);
        // 无网提示区域
        noWifiTipsView = rootView.findViewById(R.id.no_wifi_tips_lay);
    }

    /**
     * 获取首页数据
     */
    @Override
    public void loadData() {
        // Both loaders exist before the first card is added; the addCard call below also builds
        // and attaches the adapter.
        cardLoader = new HomeCardLoader(activity);
        fallbackCardLoader = new HomeModuleLoader(activity);
        addCard("homeTopImage", createTopImageCard());
        if (firstLoad) {
            // The remove listener sends left swipes to refreshCardAt.
            cardListView.setRemoveListener(removeListener);
        }
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindListeners() {
        // 绑定语音按钮
        ClickHelper.bindClick(voiceButton, activity);
        // 绑定输入区域文本显示监听
        inputText.setOnClickListener(new HomeSearchClickListener(this));
        // 卡片列表滚动监听
        cardListView.setOnScrollListener(new HomeImageScrollListener(this));
        // 菜单单击监听
        menuButton.setOnClickListener(new ThrottledClickListener(this));
        // 无网视图
        noWifiTipsView.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onStart() {
        // 加载状态为true
        if (AppState.loggedIn) {
            // 在线状态
            if (!AppState.isLocationPending()) {
                // A location that is not pending counts as online; the flag set here tells
                // NetworkChangeReceiver whether a later disconnect must show the offline tips.
                mainActivityVisible = true;
                onOnlineState();
            } else {
                // 离线状态
                mainActivityVisible = false;
                onOfflineState();
            }
        } else {
            // When loggedIn is false, no cards load here; the work goes to runActionTask with a
            // ToggleListener.
            HaloUtils.runActionTask(activity, new ToggleListener(this));
        }
    }


    @Override
    public void onPause() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; it is caught and printed, and super.onPause runs only when unregistering
            // succeeds.
            activity.unregisterReceiver(networkReceiver);
            super.onPause();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重写onResume，重新注册monitor事件
     */
    @Override
    public void onResume() {
        // Registering on each resume matches the unregister in onPause.
        registerNetworkReceiver();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // As in onPause, super.onDestroy runs only if unregistering succeeds.
            activity.unregisterReceiver(networkReceiver);
            super.onDestroy();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 按当前时段随机获取顶部图片
     *
     * @return 图片ID
     */
    public int pickTopImageByTime() {
        int[] morningImages = TopImages.morningImages;
        int[] noonImages = TopImages.noonImages;
        int[] eveningImages = TopImages.eveningImages;
        int[] nightImages = TopImages.nightImages;
        // The random index is bounded by the evening array's length and used for all four arrays,
        // so each must be at least that long; a value at or above the bound becomes 0.
        int arrayIndex = eveningImages.length;
        int date = HaloUtils.randomInt(arrayIndex);
        int index = date >= arrayIndex ? 0 : date;

        // Hour ranges: 6 to 12 morning, 13 to 16 noon, 17 to 19 evening, 20 to 23 and 0 to 5
        // night; hour 14 picks noonImages[index], and only an hour outside 0 to 23 reaches return
        // 0.
        final int hour = HaloUtils.currentHour();
        if (hour >= 6 && hour <= 12) {
            return morningImages[index];
        }

        if (hour > 12 && hour < 17) {
            return noonImages[index];
        }

        if (hour >= 17 && hour <= 19) {
            return eveningImages[index];
        }

        if ((hour > 19 && hour <= 23) || (hour >= 0 && hour < 6)) {
            return nightImages[index];
        }

        return 0;
    }

    /**
     * 随机获取背景图片
     *
     * @return 图片ID
     */
    public static int pickRandomBgImage() {
        // Math.random() is below 1, so with 5 images the index is 0 to 4; an empty list makes
        // get(0) throw.
        int index = (int) (Math.random() * TopImages.imageList.size());
        return TopImages.imageList.get(index);
    }
}
