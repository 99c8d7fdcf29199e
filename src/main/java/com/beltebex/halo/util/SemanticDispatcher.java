/*
 * Routes a recognized semantic scene to the handler that builds a result for a ResultListener.
 * handleSemantic picks one of two paths. Scenes not in ServiceKeys have their JSON params
 * flattened into keyword and key/value lists and go through dispatch, which compares scene names
 * case-insensitively. Scenes in ServiceKeys are parsed by Gson into typed params and open card
 * views, whose clicks return through ViewCallback. Several handlers answer later through callback
 * classes that read this dispatcher's activity and query fields. Some branches start system
 * intents or another activity instead of, or as well as, answering the listener.
 */
package com.beltebex.halo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.beltebex.halo.R;
import com.beltebex.halo.activities.routeplan.RoutePlanActivity;
import com.beltebex.halo.data.ContactSearcher;
import com.beltebex.halo.data.DeviceHelper;
import com.beltebex.halo.data.PhoneDialer;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.data.TaskStarter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.ServiceKeys;
import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.model.common.KeyValueVO;
import com.beltebex.halo.model.constellation.ConstellationSemanticParams;
import com.beltebex.halo.model.contact.ContactPersonVO;
import com.beltebex.halo.model.interest.InterestSemanticParams;
import com.beltebex.halo.model.nearby.NearbySemanticParams;
import com.beltebex.halo.model.plane.PlaneSemanticParams;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.model.result.ContactResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.model.result.RemindResultVO;
import com.beltebex.halo.model.routeplan.RouteplanSemanticParams;
import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.model.train.TrainSemanticParams;
import com.beltebex.halo.task.AppSearchTask2;
import com.beltebex.halo.task.UninstallAppTask;
import com.beltebex.halo.task.BaiduWikiSearchTask;
import com.beltebex.halo.task.JokeTask;
import com.beltebex.halo.views.callback.IndexListener;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationCard;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;
import com.beltebex.halo.views.creates.impl.error.ErrorTipsCreator;
import com.beltebex.halo.views.creates.impl.routeplan.RouteInfoView;
import com.beltebex.halo.views.creates.impl.music.BaiduMusicLoader;
import com.beltebex.halo.views.creates.impl.nearby.NearbyCard;
import com.beltebex.halo.views.creates.impl.picture.PictureSearcher;
import com.beltebex.halo.views.creates.impl.plane.PlaneResultView;
import com.beltebex.halo.views.creates.impl.train.TrainListPage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 根据语义分发到对应的处理
 */
@SuppressLint("SimpleDateFormat")
public class SemanticDispatcher {
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Package-visible so WeatherCallback can show its error tip against this activity.
     */
    Activity activity;
    private PlaybackController chatView;
    /**
     * The full user utterance, set at construction. MusicCallback reads it, and the joke,
     * app-search, wiki and uninstall tasks receive it.
     */
    String query;

    public SemanticDispatcher(Activity activity, PlaybackController chatView, String query) {
        this.activity = activity;
        this.chatView = chatView;
        this.query = query;
    }

    private String getNoContactHint() {
        return HaloUtils.getStringResource(activity, R.string.loadNoContactPhonePerson);
    }

    /**
     * Result type 1 marks a view result. The id is the first nine characters of a random UUID
     * string, i.e. eight hex digits and the first hyphen.
     */
    public static void sendViewResult(ResultListener listener, View view, String action) {
        BaseViewResultVO result = new BaseViewResultVO();
        result.setView(view);
        result.setId(UUID.randomUUID().toString().substring(0, 9));
        result.setAction(action);
        result.setResultType(1);
        listener.onResult(result);
    }

    private void handleDefaultQuery(ResultListener listener, String action) {
        // The task is executed with the stored utterance, not with any keyword.
        new JokeTask(activity, chatView, query, action, listener).execute(query);
    }

    /**
     * Runs for scenes listed in ServiceKeys. Each branch parses paramsJson into its own type. An
     * action not listed here produces no reply at all.
     */
    private void dispatchSemanticParams(ResultListener listener, String action, String verify, JsonObject paramsJson) {
        Gson gson = new Gson();
        // One ViewCallback serves every branch, turning a clicked card view into a view result for
        // the listener.
        ItemListener viewListener = new ViewCallback(this, listener, action);

        if ("uTrain".equals(action)) {
            TrainSemanticParams params = gson.fromJson(paramsJson, TrainSemanticParams.class);
            new TrainListPage(activity, params, viewListener).start();
        } else if ("uFlight".equals(action)) {
            PlaneSemanticParams params = gson.fromJson(paramsJson, PlaneSemanticParams.class);
            new PlaneResultView(activity, params, viewListener).start();
        } else if ("uNearby".equals(action)) {
            NearbySemanticParams params = gson.fromJson(paramsJson, NearbySemanticParams.class);
            String keyword = params.getStore();
            // The store name is preferred and the service type is the fallback. If both are empty,
            // a tip asking for a keyword is shown instead of the card.
            if (StringUtils.isEmpty(keyword)) {
                keyword = params.getServiceType();
            }
            if (StringUtils.isEmpty(keyword)) {
                String startStr = "请输入需要在附近搜索的关键字，如“附近的美食”";
                ErrorTipsCreator.showTips(activity, startStr,listener);
            } else {
                new NearbyCard(activity, params, viewListener).create();
            }
        } else if ("uRoute".equals(action)) {
            RouteplanSemanticParams params = gson.fromJson(paramsJson, RouteplanSemanticParams.class);
            // With more than one recognized semantic answer, the route is shown inline as a card.
            // Otherwise the route planner activity opens.
            if(AppState.semanticAnswers != null && AppState.semanticAnswers.size() > 1){
                new RouteInfoView(activity,params,viewListener).start();
            }else{
                String startName = params.getFromStation();
                String endName = params.getToStation();
                double startLat = 0, startLon = 0;
                // A missing start station means starting from the current location in AppState.
                // With a named start, the start coordinates stay 0.
                if (StringUtils.isEmpty(startName)) {
                    startName = "当前位置";
                    startLat = AppState.lat;
                    startLon = AppState.lng;
                }
                RoutePlanActivity.startWithAsk(startName, startLat, startLon, endName, 0, 0, 2, AppState.voiceText, activity);
                // This activity finishes right after starting the planner, so no result reaches
                // the listener on this path.
                activity.finish();
            }
        } else if ("uStar".equals(action)) {
            ConstellationSemanticParams params = gson.fromJson(paramsJson, ConstellationSemanticParams.class);
            new ConstellationCard(activity, params, viewListener).start();
        } else if ("uInterest".equals(action)) {
            InterestSemanticParams params = gson.fromJson(paramsJson, InterestSemanticParams.class);
            // Here uInterest shows the parsed keywords through ErrorTipsCreator as a card.
            new ErrorTipsCreator(activity, params.getKeywords(),viewListener).start();
        }
    }

    private void handleReply(ResultListener listener, String action, List<String> keywords) {
        String answer = "Nice to meet you";
        try {
            // An empty list makes get(0) throw, and the catch keeps the default. So [] gives "Nice
            // to meet you", which is both spoken and returned.
            answer = keywords.get(0);
        } catch (Exception ignore) {
        }
        SpeechHelper.speak(activity, answer);
        listener.onResult(new NormalResultVO(answer, action));
    }

    private void launchApp(ResultListener listener, List<String> keywords) {
        String appName = "";

        // With no keywords, appName is "". The task always receives the full utterance as its
        // second argument.
        if (keywords.size() > 0) {
            appName = keywords.get(0);
        }

        new AppSearchTask2(activity, chatView, query, listener).execute(new String[] { appName, query });
    }

    private void searchPictures(ResultListener listener, List<String> keywords, String action) {
        // This local variable shadows the query field. Only the first keyword up to its first
        // comma is searched, e.g. "cat,dog" becomes "cat".
        String query = "";
        if (keywords.size() > 0) {
            query = keywords.get(0);
        }
        if(StringUtils.isNotEmpty(query)){
            if(query.contains(",")){
                query = query.split(",")[0];
            }
        }
        IndexListener loadListener = new PictureSearchCallback(this,query,action,listener);
        new PictureSearcher(query, 9, 1, loadListener).search();
    }

    private void queryWeather(String verifiedQuery, List<KeyValueVO> params, String action,ResultListener listener) {
        String date = "";
        String city = "";
        for (KeyValueVO param : params) {
            // Only "city" and "date" keys are read; for repeated keys the last value wins.
            if (param.getKey().equals("city")) {
                city = param.getValue();
            } else {
                if (param.getKey().equals("date")) {
                    date = param.getValue();
                }
            }
        }
        // A literal "null" text counts as no city, and the tip is returned instead of a lookup.
        if (StringUtils.isEmpty(city) || "null".equals(city)) {
            String tip = "抱歉，需要提供你要查询天气的城市";
            ErrorTipsCreator.showTips(activity, tip,listener);
            return;
        }
        // An empty date means today, formatted yyyy-MM-dd. That is the same form WeatherCallback
        // stamps on each forecast day before matching.
        final String dStr = StringUtils.isEmpty(date) ? HaloUtils.formatDate("yyyy-MM-dd") : date;
        WeatherCallback loadCallback = new WeatherCallback(this,dStr,city,action,listener);
        WeatherUtils.loadWeather(city, activity, loadCallback);
    }

    /**
     * Source 1 also accepts "uMusic"; every other source checks only ServiceKeys. handleSemantic
     * passes 0, so there uMusic is local only if ServiceKeys lists it.
     */
    public static boolean isLocalAction(String action, int source) {
        // 先根据source判断
        if (source == 1) {
            if("uMusic".equals(action)){
                return true;
            }
            for (String local : ServiceKeys.getServiceKeys()) {
                if (local.equals(action)) {
                    return true;
                }
            }
        } else {
            for (String local : ServiceKeys.getServiceKeys()) {
                if (local.equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void searchWiki(ResultListener listener, String action, List<String> keywords) {
        String wikiItem = "";
        if (keywords.size() > 0) {
            wikiItem = keywords.get(0);
        }
        // Only the first keyword is searched, or "" when there is none.
        new BaiduWikiSearchTask(activity, chatView, query, action, listener).execute(new String[] { wikiItem });
    }

    private void searchMusic(ResultListener listener, List<String> keywords, String action) {
        String singerOrSong = "";
        if (keywords.size() > 0) {
            singerOrSong = keywords.get(0);
        }
        // With no singer or song, the search falls back to the keyword "热门".
        if(StringUtils.isEmpty(singerOrSong)){
            singerOrSong = "热门";
        }
        // MusicCallback reads this dispatcher's query field when it builds its result.
        MusicCallback loadListener = new MusicCallback(this,action,listener);
        new BaiduMusicLoader(singerOrSong,loadListener).load();
    }

    private void setReminder(final ResultListener listener,String action, List<KeyValueVO> params) {
        String time = "";
        String content = "";
        String date = "";

        // Reads "time", "date" and "context" (the reminder text); for repeated keys the last value
        // wins.
        for (KeyValueVO param : params) {
            if (param.getKey().equals("time")) {
                time = param.getValue();
            } else {
                if (param.getKey().equals("date")) {
                    date = param.getValue();
                } else {
                    if (param.getKey().equals("context")) {
                        content = param.getValue();
                    }
                }
            }
        }
        // 去掉秒
        if(time.length() > 5){
            // Cuts at the last colon, so "08:30:00" becomes "08:30". A time of five characters or
            // fewer, such as "08:30", is kept.
            time = time.substring(0,time.lastIndexOf(":"));
        }
        List<RemindVO> remindVOs = new ArrayList<RemindVO>();
        // The reminder goes to the listener as a RemindResultVO with a fresh id and the flag
        // false. Nothing is scheduled in this method.
        String id = HaloUtils.randomUuid();
        remindVOs.add(new RemindVO(id, content, date, time, false));
        RemindResultVO result = new RemindResultVO("", action, remindVOs);
        listener.onResult(result);
    }

    private void sendMessage(final ResultListener listener, List<String> keywords, String action) {
        String contactName = "";
        String smsBody = "";

        // The first keyword is the contact and the second is the message body; a missing body
        // becomes "".
        if (keywords.size() > 0) {
            contactName = keywords.get(0);
        }

        if (keywords.size() > 1) {
            smsBody = keywords.get(1);
        }
        if(smsBody == null){
            smsBody = "";
        }
        // A blank contact shows an empty message. It then returns the no-contact hint, with its
        // "name" placeholder replaced by the blank name.
        if (contactName == null || contactName.trim().length() == 0) {
            MessageHelper.showMessage(activity,"");
            String hint2Speak = getNoContactHint().replace("name", contactName);
            listener.onResult(new NormalResultVO(hint2Speak, "NORMAL"));
            return;
        }
        // Punctuation is stripped before searching, so the exact-name check below compares against
        // the stripped name.
        contactName = DeviceHelper.stripPunctuation(contactName);

        // 1. 先进行联系人搜索
        // 2. 如果找到并且只找到了一个联系人，则发送短信
        // 3. 否则谈出applet选择联系人
        List<ContactPersonVO> contactPersonVOs = ContactSearcher.searchContacts(contactName, activity);
        if (contactPersonVOs != null && contactPersonVOs.size() != 0) {
            // A single match sends directly only if its name equals the searched name exactly. A
            // single partial match goes to the choice list, as several matches do.
            if (contactPersonVOs.size() == 1 && contactPersonVOs.get(0).getName().equals(contactName)) {
                String hint2Speak = HaloUtils.getStringResource(activity, R.string.loadSendSmsMessage) + "\"" + contactPersonVOs.get(0).getName() + "\"";

                // A contact without numbers gets only a hint. Otherwise the SMS composer opens for
                // the first number with the body prefilled, and a hint is returned as well.
                if (contactPersonVOs.get(0).getPhoneList() == null || contactPersonVOs.get(0).getPhoneList().size() == 0) {
                    hint2Speak = HaloUtils.getStringResource(activity, R.string.loadTelPhoneNoPhoneNumber).replace("name", "\"" + contactPersonVOs.get(0).getName() + "\"");
                } else {
                    hint2Speak = HaloUtils.getStringResource(activity, R.string.txt_hint_open_sms_interface).replace("name", contactName);
                    // Set up the action view
                    Intent sentIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contactPersonVOs.get(0).getPhoneList().get(0)));
                    sentIntent.putExtra("sms_body", smsBody);
                    activity.startActivity(sentIntent);
                }
                listener.onResult(new NormalResultVO(hint2Speak, "NORMAL"));
            } else {
                String hint2Speak = HaloUtils.getStringResource(activity, R.string.selectContacePhoneSmsPersonS);
                // The choice list is returned with action "uCall" and the selection hint text.
                listener.onResult(new ContactResultVO(hint2Speak, "uCall", contactPersonVOs));
            }
        } else {
            String hint2Speak = getNoContactHint();
            hint2Speak = hint2Speak.replace("name", contactName);
            MessageHelper.showMessage(activity,"");
            listener.onResult(new NormalResultVO(hint2Speak, "NORMAL"));
        }
    }

    private void makeCall(final ResultListener listener, List<String> keywords, final String action) {
        // Any exception in this block falls through to the catch below, which opens the empty
        // dialer with the default-name hint.
        try {
            String to = "";

            if (keywords.size() > 0) {
                to = keywords.get(0);
            }

            to = DeviceHelper.stripPunctuation(to);

            // With no target, the dialer opens without a number and the hint names the default
            // contact.
            if (StringUtils.isEmpty(to)) {
                String hint = HaloUtils.getStringResource(activity, R.string.startLoaddingDialKeybord);
                hint = hint.replace("name", HaloUtils.getStringResource(activity, R.string.txt_default_contact_name));
                TaskStarter.startTaskQuiet(hint, chatView);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                activity.startActivity(intent);
                listener.onResult(new NormalResultVO(hint, "NORMAL"));
            } else if (to.matches("[0-9]{3}")) {
                PhoneDialer.dialNumber(activity, to);
                listener.onRawResult(null);
            } else {
                List<ContactPersonVO> contactPersonVOs = ContactSearcher.searchContacts(to, activity);
                // With no contact match, the dialer opens empty and the hint names the searched
                // text.
                if(contactPersonVOs == null || contactPersonVOs.size() == 0){
                    String hint = HaloUtils.getStringResource(activity, R.string.startLoaddingDialKeybord);
                    hint = hint.replace("name", to);
                    NormalResultVO nVo = new NormalResultVO(hint, "NORMAL");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    activity.startActivity(intent);
                    listener.onResult(nVo);
                }else{
                    String title = HaloUtils.getStringResource(activity, R.string.txt_contact_result_title1);
                    // The title is title1 + match count + title2, e.g. three matches give title1 +
                    // "3" + title2.
                    title = title + contactPersonVOs.size() + HaloUtils.getStringResource(activity, R.string.txt_contact_result_title2);
                    ContactResultVO result = new ContactResultVO(title, action, contactPersonVOs);

                    // With no listener, the results page is launched directly instead.
                    if (listener != null)
                        listener.onResult(result);
                    else
                        SearchNavigator.launchResultPage(activity, chatView, true, result, action, title, query);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String hint = HaloUtils.getStringResource(activity, R.string.startLoaddingDialKeybord);
            // Same fallback as the empty-target branch. A null listener is skipped here as well.
            hint = hint.replaceAll("name", HaloUtils.getStringResource(activity, R.string.txt_default_contact_name));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            activity.startActivity(intent);
            NormalResultVO nVo = new NormalResultVO(hint, "NORMAL");
            if(listener != null){
                listener.onResult(nVo);
            }
        }
    }

    private void openWeb(ResultListener listener, List<String> keywords, String action) {
        String urlTag = "";
        String url = "";
        if (keywords.size() > 0) {
            url = keywords.get(0);
        }
        String question = HaloUtils.getStringResource(activity, R.string.txt_title_open_web);
        // The tag is the localized title, a newline, then the URL; the URL is "" when no keyword
        // was given.
        urlTag = question + "\n" + url;

        listener.onResult(new OpenWebResultVO(urlTag, action, "", url));
    }

    private void handleUninstall(ResultListener listener, List<String> keywords, String action) {
        String appName = "";

        if (keywords.size() > 0)
            appName = keywords.get(0);

        // The app name is "" when there are no keywords; the full utterance is passed as the
        // second argument.
        new UninstallAppTask(activity, chatView, action, query, listener).execute(appName, query);
    }

    /**
     * 根据不同的场景进行处理
     *
     * @param scene
     */
    public void handleSemantic(ResultListener listener, String scene, JsonObject paramsObject) {
        // 如果不是本地的
        if (!isLocalAction(scene, 0)) {
            // Every param becomes a KeyValueVO, but only non-empty values join keywords. Keyword
            // positions therefore follow JSON entry order with empties skipped:
            // {"name":"","content":"hi"} gives keywords ["hi"] and two params.
            List<KeyValueVO> params = new ArrayList<KeyValueVO>();
            List<String> keywords = new ArrayList<String>();
            Set<Map.Entry<String, JsonElement>> entrySet = paramsObject.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                String value = entry.getValue().getAsString();
                if (StringUtils.isNotEmpty(value)) {
                    keywords.add(value);
                }
                KeyValueVO param = new KeyValueVO();
                param.setKey(entry.getKey());
                param.setValue(entry.getValue().getAsString());
                params.add(param);
            }
            // The query argument is "", so queryWeather receives an empty verified query.
            dispatch(listener, scene, "", keywords, params);
        } else {
            // Scenes listed in ServiceKeys keep their JSON params whole for typed parsing.
            dispatchSemanticParams(listener, scene, "", paramsObject);
        }
    }

    /**
     * 根据语义 发送请求
     *
     * @param scene   情景
     * @param keyword 关键字数组
     * @param params  参数KEY VALUE
     */
    public void dispatch(ResultListener listener, String scene, String query,
                         List<String> keyword, List<KeyValueVO> params) {
        // The first matching branch wins, and names compare case-insensitively, so "UPIC" matches
        // uPic.
        if (scene.equalsIgnoreCase("uPic")) { // 根据图片关键字搜索图片
            searchPictures(listener, keyword, scene);
        } else if (scene.equalsIgnoreCase("uWeather")) { // 天气
            queryWeather(query, params, scene, listener);
        } else if (scene.equalsIgnoreCase("uMusic")) { // 搜索歌曲名字
            searchMusic(listener, keyword, scene);
        } else if (scene.equalsIgnoreCase("uMessage")) { // 发短信提醒
            sendMessage(listener, keyword, scene);
        } else if (scene.equalsIgnoreCase("uCall")) { // 打电话提醒
            makeCall(listener, keyword, scene);
        } else if (scene.equalsIgnoreCase("uOpenWeb")) { // 打开网页
            openWeb(listener, keyword, scene);
        } else if (scene.equalsIgnoreCase("uOpenApp")
                || scene.equalsIgnoreCase("uOpenNativeApp")
                || scene.equalsIgnoreCase("uLocalSetting")) { // 打开应用,本地系统设置
            launchApp(listener, keyword);
        } else if (scene.equalsIgnoreCase("uRemind")) { // 提醒
            setReminder(listener, scene, params);
        } else if (scene.equalsIgnoreCase("UNINSTALL")) { // 卸载
            handleUninstall(listener, keyword, scene);
        } else if (scene.equalsIgnoreCase("uJoke") // 听笑话
                || scene.equalsIgnoreCase("uWeiboJokeCold")) { // 微博冷笑话
            handleDefaultQuery(listener, scene);
        } else if (scene.equalsIgnoreCase("uWiki") // 百科搜索
        ) {
            searchWiki(listener, scene, keyword);
        } else if (scene.equalsIgnoreCase("uInterest")
                ) {
            handleReply(listener, scene, keyword);
        } else {
            // An unmatched scene falls back to a wiki search under action "uWiki". If a recognized
            // answer is already uWiki, nothing is sent to the listener. This loop needs
            // AppState.semanticAnswers to be non-null.
            boolean containUWiki = false;
            for(SemanticAnswer wordAnswer:AppState.semanticAnswers){
                String semanticAction = wordAnswer.getParam().getAction();
                if("uWiki".equals(semanticAction)){
                    containUWiki = true;
                    break;
                }
            }
            if(!containUWiki){//如果语音中本身存在uWiki，则会重复显示
                searchWiki(listener, "uWiki", keyword);
            }
        }
    }
}
