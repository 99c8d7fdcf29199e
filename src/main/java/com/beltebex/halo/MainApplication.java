package com.beltebex.halo;

import android.app.Application;
import android.content.Context;

import com.beltebex.halo.crash.CrashHandler;
import com.beltebex.halo.views.creates.impl.home.MainApplicationLogicBuilder;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * The application. Its instance is published before any activity is created, because several
 * classes read it in static initialisers. onCreate installs the crash handler, configures the image
 * loader that the adapters share, and starts MainApplicationLogicBuilder (network state, locale,
 * location).
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    /** Keeps the location clients it starts alive with the application. */
    private MainApplicationLogicBuilder logicBuilder;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashHandler.getInstance().init(this);
        initImageLoader();
        logicBuilder = new MainApplicationLogicBuilder(this);
        logicBuilder.create();
    }

    /**
     * Same configuration as MusicListAdapter's: threads at NORM_PRIORITY - 2, one size per image in
     * memory, disk files named by MD5, newest requests first.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }
}
