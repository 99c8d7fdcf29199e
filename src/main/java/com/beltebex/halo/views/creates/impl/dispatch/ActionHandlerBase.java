/*
 * Base for dialogue event handlers: it stores the activity given to the constructor through
 * setActivity and declares onReply and onMessage for subclasses.
 */
package com.beltebex.halo.views.creates.impl.dispatch;

import android.app.Activity;

import java.util.List;

/***
 * 动作处理抽象类
 * 
 * 
 *
 */
public abstract class ActionHandlerBase {
    private Activity activity;

    public ActionHandlerBase(Activity activity) {
        setActivity(activity);
    }

    public abstract void onReply(String answer, List<String> params);
    public abstract void onMessage(String message);
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public Activity getActivity() {
        return activity;
    }
}
