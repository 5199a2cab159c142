/*
 * Runs once at process start, before any activity. It stores the running application for static
 * access, then sets up the network service and Fresco. It also sets a global ImageLoader whose
 * default options cache images in memory and on disk.
 */
package com.evbevan.healthycampus.global;

import android.app.Application;

import com.evbevan.healthycampus.network.TQService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用启动：在任何界面之前初始化服务地址、Fresco 和 ImageLoader。
 */
public class TQApplication extends Application {

    private static TQApplication instance;

    /** 运行中的应用，DatabaseHelper 从它取得私有的数据库路径 */
    public static TQApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the setup, so code reached from it can already call getInstance.
        instance = this;
        TQService.initService();
        Fresco.initialize(this);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options).build());
    }
}
