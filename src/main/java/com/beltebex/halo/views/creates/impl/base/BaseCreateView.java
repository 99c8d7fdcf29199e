package com.beltebex.halo.views.creates.impl.base;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * Template behind the app's screens and cards. Each entry point (create, start, show, init) runs
 * the same hooks once, in this order:
 * <ol>
 * <li>views: initViews, bindViews, findViews;</li>
 * <li>data: onViewsReady, initData, readParams, bindData, loadData;</li>
 * <li>listeners: attachListeners, bindListeners, initListeners, bindClicks, showKeywords,
 * findContentLayout;</li>
 * <li>logic: initLogic, start, show, onStart, fillData, loadContent, requestData, loadLayoutId.</li>
 * </ol>
 * start() and show() are hooks as well: called from inside the template, the base versions return
 * at once, so a subclass may override either one as its logic step. A subclass that overrides
 * start() or show() is therefore started through create() or init().
 */
public abstract class BaseCreateView {

    /** True while the hooks run, so that start() and show() called by the template do nothing. */
    private boolean running;

    /**
     * Runs every hook in the template order.
     */
    public void create() {
        if (running) {
            return;
        }
        running = true;
        try {
            initViews();
            bindViews();
            findViews();

            onViewsReady();
            initData();
            readParams();
            bindData();
            loadData();

            attachListeners();
            bindListeners();
            initListeners();
            bindClicks();
            showKeywords();
            findContentLayout();

            initLogic();
            start();
            show();
            onStart();
            fillData();
            loadContent();
            requestData();
            loadLayoutId();
        } finally {
            running = false;
        }
    }

    /** Entry point, same as create(); as a hook (inside the template) it does nothing. */
    public void start() {
        create();
    }

    /** Entry point, same as create(); as a hook (inside the template) it does nothing. */
    public void show() {
        create();
    }

    /** Entry point, same as create(). */
    public void init() {
        create();
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void findViews() {
    }

    public void onViewsReady() {
    }

    public void initData() {
    }

    public void readParams() {
    }

    public void bindData() {
    }

    public void loadData() {
    }

    public void attachListeners() {
    }

    public void bindListeners() {
    }

    public void initListeners() {
    }

    public void bindClicks() {
    }

    public void showKeywords() {
    }

    public void findContentLayout() {
    }

    public void initLogic() {
    }

    public void onStart() {
    }

    public void fillData() {
    }

    public void loadContent() {
    }

    public void requestData() {
    }

    public void loadLayoutId() {
    }

    /** Host activity paused: runs onPause(). */
    public void pause() {
        onPause();
    }

    /** Host activity resumed: runs onResume(). */
    public void resume() {
        onResume();
    }

    /** Host going away: runs onDestroy(). */
    public void destroy() {
        onDestroy();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Returns false: the key is not handled here. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void dismiss() {
    }

    public void onFinish() {
    }
}
