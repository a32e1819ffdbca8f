/*
 * Holds process-wide state for the app. onCreate publishes the running Application in a static
 * field, opens a private preferences file, registers an activity lifecycle observer, and records
 * whether the installer package matches the store package name. Other code reaches this state
 * through getInstance, which returns null until onCreate has run.
 */
package com.alvevex.wifiapp.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alvevex.wifiapp.he.MyAppLifecycle;

import wifi.model.AdConfig;

public final class AppContext extends Application {

    public static AppContext instance;
    public static final AppContext getInstance() {
        return instance;
    }

    public SharedPreferences sharedPreferences;

    public final SharedPreferences getLocalPreferences() {
        return this.sharedPreferences;
    }

    public AdConfig config;
    public int activityCount;

    public AppContext() {
        this.config = new AdConfig();


    }

    /**
     * 是否是第一次启动
     */
    public boolean isFirstLaunch = true;
    /**
     * 是否是正版安装
     */
   public boolean isPlayStoreInstall;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Mode 0 is MODE_PRIVATE, so only this app can read the "local-db" preferences file.
        this.sharedPreferences = this.getSharedPreferences("local-db", 0);
        this.registerActivityLifecycleCallbacks(MyAppLifecycle.Companion.getInstance());
        //确定app的安装包是否是正版
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(getPackageName(), 0);
            String packageName = packageManager.getInstallerPackageName(info.packageName);
            // A null installer is mapped to an empty string, so equals returns false; if the
            // lookup throws, the flag keeps its default of false.
            isPlayStoreInstall = "com.android.vending".equals(packageName != null ? packageName : "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    }
