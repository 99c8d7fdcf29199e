/*
 * Shows a search result: optionally speaks a reply, stores the result under its action, then opens
 * SearchResultActivity. The four public aliases all delegate to searchAndNavigate, which calls the
 * private three-argument launchSearchActivity. The public launchSearchActivity overload differs
 * from it only in its parameter list.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.content.Intent;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

public class SearchNavigator {

	 
	/**
	 * 1.设置最终数据
	 * 2.语音回复查询结果
	 * 3.跳转到搜索结果界面
	 * @param ctrl
	 * @param withVoice 
	 * @param origin 
	 * @param question
	 */
	public static void searchAndNavigate(Activity ctx,
			PlaybackController ctrl, boolean withVoice, Object result,
			String action,String origin,String question){
		// Speech runs on its own started thread, so navigation does not wait for it. A null ctrl
		// skips speech even when withVoice is true.
		if(withVoice&&ctrl != null){
		    TaskStarter.startPlayback(origin,ctrl);;//语音回复请求结果信息
		}
		// The result is saved before the activity starts because SearchResultActivity looks up the
		// stored result for the action.
		SearchResultStore.saveResult(ctx, result, action);//设置最终数据
		launchSearchActivity(ctx, action, question);
	}

	/** Same as searchAndNavigate. */
	public static void openSearchResult(Activity ctx, PlaybackController ctrl, boolean withVoice, Object result,
			String action, String origin, String question) {
		searchAndNavigate(ctx, ctrl, withVoice, result, action, origin, question);
	}

	/** Same as searchAndNavigate. */
	public static void launchResultPage(Activity ctx, PlaybackController ctrl, boolean withVoice, Object result,
			String action, String origin, String question) {
		searchAndNavigate(ctx, ctrl, withVoice, result, action, origin, question);
	}

	/** Same as searchAndNavigate. */
	public static void showResult(Activity ctx, PlaybackController ctrl, boolean withVoice, Object result,
			String action, String origin, String question) {
		searchAndNavigate(ctx, ctrl, withVoice, result, action, origin, question);
	}

	/** Same as searchAndNavigate. */
	public static void launchSearchActivity(Activity ctx, PlaybackController ctrl, boolean withVoice, Object result,
			String action, String origin, String question) {
		searchAndNavigate(ctx, ctrl, withVoice, result, action, origin, question);
	}
	
	private static  void launchSearchActivity(final Activity activity,String action,String question){
		Intent intent= null;
		intent= new Intent(activity, SearchResultActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing SearchResultActivity in the task and finishes
		// activities above it, instead of stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
		intent.putExtra("action", action);
		// SearchResultActivity shows the question under the name it reads, and the stored result of the action.
		intent.putExtra("searchWord", question);
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		activity.startActivity(intent);
	}
}
