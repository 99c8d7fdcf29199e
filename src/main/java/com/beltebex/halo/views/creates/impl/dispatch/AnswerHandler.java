/*
 * Holds per-conversation state for an event handler: action name, nick name, answer text and
 * value, UI Handler, playback controller and several maps. handleAnswer sends answers containing a
 * UWMLWEBVIEW tag to showWebView and passes the rest, with this handler, to
 * UwmlHelper.dispatchUwml. setActivity and getActivity are overridden to use this class's own
 * protected field. Because the base constructor's setActivity call dispatches to that override,
 * the base class's private field stays null.
 */
package com.beltebex.halo.views.creates.impl.dispatch;

import android.app.Activity;
import android.os.Handler;

import com.beltebex.halo.data.UwmlHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 行为处理委托
 * 
 * 
 * 
 */
public abstract class AnswerHandler extends ActionHandlerBase{
	//动作名称
	private String actionName;
	//用户昵称
	private String nickName;
	/**
	 * Protected so subclasses can read the activity directly; ActionDispatcher uses it when
	 * starting PicSearchTask.
	 */
	protected Activity activity;
	//回答文本
	private String answerText;
	//回答的值
	private String answerValue ;
	//UI更新Handler
	private Handler handler;
	private PlaybackController playbackController;
	private Map<String, String> textMap = new HashMap<String, String>();
	//应用相关参数
	private Map<String, Object> extraParams = new HashMap<String, Object>();
	//全局数据
	private Map<String, Object> dataMap = new HashMap<String, Object>();
	//系统/UI相关的信息
	private Map<String, Object> infoMap = new HashMap<String, Object>();
	//结果数据
	private Map<String, Object> resultMap = new HashMap<String, Object>();
	private boolean paused = false;
	private boolean ready = false;

    /**
     * super(activity) already sets this field through the overridden setActivity, and the next
     * line sets it again.
     */
    public AnswerHandler(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public String getAnswerText() {
		return answerText;
	}

	/***
	 * 响应错误事件
	 * 
	 * @param errorCode
	 * @param requestText
	 * @param errorMsg
	 */
	public abstract void onError(int errorCode, String requestText,
			String errorMsg);

	/***
	 * 响应行为请求事件,应该判断行为请求不同，调用相应的handler处理
	 * 
	 * @param token
	 * @param action
	 * @param answer
	 * @param params
	 */
	public abstract void onActionResult(int token, String action, String answer,
			List<String> params);


	/***
	 * 响应生成回答事件
	 * 
	 * @param answer
	 * @param params
	 */
    @Override
	public void onReply(String answer,List<String> params) {
	}

	/***
	 * 显示WebView
	 * 
	 * @param htmlCode
	 * @param params
	 */
	public abstract void showWebView(String htmlCode, List<String> params);

	/***
	 * 响应会话开始事件
	 * @param token
	 */
	public abstract void onStart(String token);

	/***
	 * 响应会话结束事件
	 * @param token
	 */
	public abstract void onFinish(String token);

	public abstract void onPause();

	public abstract void onDestroy();

	public void handleAnswer(int token, String answer, List<String> params) {
		// Uppercasing makes the tag test ignore case, so "<uwmlWebView ...>" also goes to
		// showWebView.
		if (answer.toUpperCase().indexOf("<UWMLWEBVIEW") >= 0) {
			showWebView(answer, params);
		} else {
			UwmlHelper.dispatchUwml(answer, params, this);
		}
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * The controller copies the activity and Handler at this moment, so setHandler must come
	 * first, and a later setHandler call does not reach the controller; a null controller throws
	 * here.
	 */
	public void setPlaybackController(PlaybackController playbackController) {
		this.playbackController = playbackController;
		playbackController.setActivity(activity);
		playbackController.setHandler(handler);
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setExtraParams(Map<String, Object> extraParams) {
		this.extraParams = extraParams;
	}
	@Override
	public Activity getActivity() {
		return activity;
	}

	public void setAnswerValue(String answerValue) {
		this.answerValue = answerValue;
	}

	public void setResultMap(Map<String, Object> resultMap) {
		this.resultMap = resultMap;
	}

	public Map<String, String> getTextMap() {
		return textMap;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

    public String getActionName() {
        return actionName;
    }

    public void setDataMap(Map<String, Object> dataMap) {
		this.dataMap = dataMap;
	}

	public String getAnswerValue() {
		return answerValue;
	}

	public Handler getHandler() {
        return handler;
    }

	public PlaybackController getPlaybackController() {
		return playbackController;
	}

	public String getNickName() {
		return nickName;
	}

    public boolean isReady() {
        return ready;
    }

    public void setInfoMap(Map<String, Object> infoMap) {
        this.infoMap = infoMap;
    }
}
