package com.beltebex.halo.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.service.UWMLDownloadService;
import com.beltebex.halo.task.UninstallAppTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** Apps: opened and uninstalled by name, searched on the web store when not installed, and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIns.start();
        Device.install(app, "微信", "com.tencent.mm");
        Device.install(app, "支付宝", "com.eg.android.AlipayGphone");
    }

    @Test
    public void installedAppOpens() {
        Intent launch = shadowOf(User.ask("打开微信", true)).getNextStartedActivity();
        assertEquals("com.tencent.mm", launch.getComponent().getPackageName());
    }

    @Test
    public void uninstallAsksTheSystemToRemoveTheApp() {
        Intent delete = shadowOf(User.ask("卸载支付宝", true)).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.eg.android.AlipayGphone", delete.getDataString());
    }

    /** Two names that both fit the one installed app: the system is asked to remove that app. */
    @Test
    public void twoNamesOfOneAppAskToRemoveIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UninstallAppTask(activity, null, "UNINSTALL", "卸载支付宝", null).execute("支付|支付宝", "卸载支付宝");
        StandIns.settle();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals("package:com.eg.android.AlipayGphone", delete.getDataString());
    }

    /** Not installed: the store's apps are offered, and one is downloaded from the store by the download service. */
    @Test
    public void storeAppIsOfferedAndDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity page = User.ask("打开愤怒的小鸟", true);
        List<String> texts = User.texts(page);
        assertTrue(texts.toString(), texts.contains("为您找到2个应用") && texts.contains("愤怒的小鸟里约版"));
        User.cards(page).findViewById(R.id.icon_download).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals("http://apk.gfan.com/apk/com.rovio.angrybirds.apk", download.getStringExtra("url"));

        Robolectric.buildService(UWMLDownloadService.class, download).create().startCommand(0, 1);
        File apk = new File(Environment.getExternalStorageDirectory(), "uwendownload/愤怒的小鸟.apk");
        String shown = "";
        for (int i = 0; i < 100 && !shown.endsWith("下载成功!"); i++) {
            Thread.sleep(50);
            for (Notification note : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                shown = String.valueOf(shadowOf(note).getContentText());
            }
        }
        assertEquals("愤怒的小鸟.apk下载成功!", shown);
        assertTrue(apk.length() > 48 * 1024);
    }

    @Test
    public void recycledStoreRowShowsItsOwnApp() {
        ListView apps = (ListView) User.cards(User.ask("打开愤怒的小鸟", true)).findViewById(R.id.lv_apps);
        View row = apps.getAdapter().getView(1, apps.getAdapter().getView(0, null, apps), apps);
        assertEquals("愤怒的小鸟里约版", User.text(row, R.id.txt_app_name));
    }

    @Test
    public void englishStoreSearchListsTheApps() {
        List<String> texts = User.texts(User.ask("open angry birds", false));
        assertTrue(texts.toString(), texts.contains("Found on the web: 2 apps") && texts.contains("Angry Birds Rio"));
    }
}
