/*
 * Watches the whole app's foreground state and its individual screens to drive splash and ad
 * behaviour. The single instance comes from the lazy instance field, whose first use runs the
 * constructor and subscribes it to ProcessLifecycleOwner. ON_STOP sets stopped, and any later
 * ON_START then launches SplashActivity through the application context. Through the activity
 * callbacks it counts created screens in AppContext, drops the shared banner when a splash screen
 * is created, and finishes Audience Network ad screens once they stop.
 */
package com.alvevex.wifiapp.he;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.BannerAds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.facebook.ads.AudienceNetworkActivity;
import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.SplashActivity;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;


import androidx.lifecycle.LifecycleObserver;

import kotlin.reflect.KProperty;

public final class MyAppLifecycle implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin's lazy without a mode is synchronized, so concurrent first reads still build and
     * register a single observer.
     */
    public static final Lazy<MyAppLifecycle> instance = LazyKt.lazy(MyAppLifecycleFactory.INSTANCE);
    /**
     * Only onStop writes this and nothing in this class resets it, so after the first ON_STOP
     * every later ON_START opens the splash screen.
     */
    public boolean stopped;

    public static final class Companion {
        public static final KProperty[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "myAppLifecycle",
                    "getMyAppLifecycle()Lcom/alvevex/wifiapp/he/MyAppLifecycle;");
            properties[0] = property;
            delegatedProperties = properties;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first call builds the instance, which also subscribes it to process lifecycle
         * events.
         */
        public final MyAppLifecycle getInstance() {
            return MyAppLifecycle.instance.getValue();
        }
    }

    public MyAppLifecycle() {
        // ProcessLifecycleOwner reports ON_START when the first activity starts and ON_STOP
        // shortly after the last one stops, so these events fire for the app as a whole, not per
        // screen.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Coming back to the foreground after the app was stopped reopens the splash screen.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (this.stopped) {
            Intent intent = new Intent(AppContext.getInstance(), SplashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK, needed when starting from the application context
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().startActivity(intent);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        this.stopped = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Counts the screens opened since the main screen was last destroyed; the main screen
        // offers the rate dialog when it reaches 3.
        AppContext.getInstance().activityCount++;
        // A newly created splash screen discards whatever banner BannerAds is holding.
        if (activity instanceof SplashActivity) {
            BannerAds.companion.getInstance().destroyBanner();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Finishing the ad activity once it is no longer visible keeps it from staying in the task
        // and reappearing when the user returns.
        if (activity instanceof AudienceNetworkActivity) {
            activity.finish();
        }
    }
}
