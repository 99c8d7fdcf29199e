/*
 * Hosts the main screen: a sliding menu with left and center fragment frames, a home panel run by
 * HomeCardsController and a left panel run by SettingsCard. onCreate must build the panels and the
 * sliding menu before it registers the page listener, because that listener reads centerFragment
 * and slidingMenu, and the lifecycle callbacks use homePresenter. The built objects are also
 * published into static AppState fields. Pause, resume, finish and activity results are forwarded
 * to the panels, and the back key exits only on a second press within three seconds.
 */
package com.beltebex.halo;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.creates.impl.home.HomeCardsController;
import com.beltebex.halo.views.creates.impl.home.SettingsCard;
import com.beltebex.halo.widget.slidingmenu.SlidingMenu_bak;
import com.beltebex.halo.widget.slidingmenu.fragments.ContentFragment;
import com.beltebex.halo.widget.slidingmenu.fragments.ViewPagerMenuFragment;

import java.util.Date;

public class MainActivity extends FragmentActivity {

    Handler handler = new Handler();

    HomeCardsController homePresenter;
    SettingsCard leftMenuView;
    /**
     * One Toast reused for every hint: it is created in onCreate with empty text and filled in by
     * ToastRunnable, so repeated hints update the same toast object.
     */
    Toast toast;
    private Runnable pendingRunnable;
    /**
     * Package-private so MenuStateListener can read slidingMenu and centerFragment directly.
     */
    SlidingMenu_bak slidingMenu;
    ContentFragment leftFragment;
    ViewPagerMenuFragment centerFragment;
    /**
     * Wall-clock milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always falls outside the three-second window.
     */
    private long lastBackPressTime;

    @Override
    public void finish() {
        // Presenter teardown sits here rather than in onDestroy, so it runs whenever finish() is
        // called, including from the double-back exit.
        homePresenter.destroy();
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both panels receive every result whatever the requestCode, so each one also sees results
        // meant for the other.
        homePresenter.onActivityResult(requestCode, resultCode, data);
        leftMenuView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity declares it handles, and
        // for those the app is restarted through HaloUtils.
        HaloUtils.restartApp(MainActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidingmenu_main);
        AppState.activity = this;
        // Init slidingmenu
        initSlidingMenu();
        // Must follow initSlidingMenu, which creates centerFragment; if called earlier it would
        // dereference a null field.
        registerMenuListener();
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Auto-repeats are ignored, so holding the back key down does not count as a second press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            long now = new Date().getTime();
            // Example: a first press at now=10000 stores 10000 and shows the hint. A press at
            // 12500 gives 2500, which is under 3000, so the activity finishes. A press at 13000
            // gives exactly 3000, which is not less, so the timestamp is reset and the hint is
            // shown again.
            if (now - lastBackPressTime < 3000L) {
                finish();
            } else {
                lastBackPressTime = now;
                showToast(HaloUtils.getStringResource(MainActivity.this, R.string.tips_double_click));
            }
            // Returning true consumes the key, so the default back handling does not also close
            // the activity on the first press.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        homePresenter.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        homePresenter.resume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化模块
     */
    private void initPanels() {
        // Inflated with no parent, so the panel is not attached here; it is handed to
        // HomeCardsController and kept in AppState.headerView.
        View panel = getLayoutInflater().inflate(R.layout.activity_main, null);
        homePresenter = new HomeCardsController(this, panel);
        AppState.homeController = homePresenter;
        AppState.headerView = panel;
        ViewHintBinder.applyTextResources(panel, R.layout.activity_main);

        // Left menu
        View leftMenu = getLayoutInflater().inflate(R.layout.sildingmenu_left, null);
        leftMenuView = new SettingsCard(this, leftMenu);
        AppState.rootView = leftMenu;
        AppState.homeView = leftMenuView;
        ViewHintBinder.applyTextResources(leftMenu, R.layout.sildingmenu_left);
    }

    /**
     * 初始化菜单
     */
    private void initSlidingMenu() {
        // initPanels runs first so that homePresenter and leftMenuView exist before onResume or
        // onActivityResult use them.
        initPanels();
        slidingMenu = (SlidingMenu_bak) this.findViewById(R.id.slidingMenu);
        AppState.slidingMenu = slidingMenu;
        slidingMenu.setLeftView(getLayoutInflater().inflate(R.layout.left_frame, null));
        slidingMenu.setRightView(getLayoutInflater().inflate(R.layout.right_frame, null));
        slidingMenu.setCenterView(getLayoutInflater().inflate(R.layout.center_frame, null));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        leftFragment = new ContentFragment();
        transaction.replace(R.id.left_frame, leftFragment);
        centerFragment = new ViewPagerMenuFragment();
        transaction.replace(R.id.center_frame, centerFragment);
        // commit() is asynchronous, so the fragments attach later, but the centerFragment object
        // already exists for registerMenuListener to use.
        transaction.commit();
    }

    private void registerMenuListener() {
        centerFragment.setListener(new MenuStateListener(MainActivity.this));
    }

    private void showToast(String text) {
        runOnUiThread(new ToastRunnable(MainActivity.this, text));
    }

}
