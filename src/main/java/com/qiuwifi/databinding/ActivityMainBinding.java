/*
 * Holds typed references to the main screen's views: the animation, six MainListItemLayout entry
 * rows, the banner container, the scroll view and the app name. Instances are built only through
 * the constructor, which must receive every view already found.
 */
package com.qiuwifi.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvevex.wifiapp.view.MainListItemLayout;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. The other view fields are public and final, so
     * they are fixed once the binding is built.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView mainAnimView;

    @NonNull
    public final MainListItemLayout mlAdd;

    @NonNull
    public final MainListItemLayout mlHistory;

    @NonNull
    public final MainListItemLayout mlPsLib;

    @NonNull
    public final MainListItemLayout mlRate;

    @NonNull
    public final MainListItemLayout mlWifiList;

    @NonNull
    public final MainListItemLayout mlWifiQrCode;

    @NonNull
    public final RelativeLayout nativeLayout;

    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final TextView tvAppName;

    public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView mainAnimView,
            @NonNull MainListItemLayout mlAdd, @NonNull MainListItemLayout mlHistory,
            @NonNull MainListItemLayout mlPsLib, @NonNull MainListItemLayout mlRate,
            @NonNull MainListItemLayout mlWifiList, @NonNull MainListItemLayout mlWifiQrCode,
            @NonNull RelativeLayout nativeLayout, @NonNull NestedScrollView svMain,
            @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.mainAnimView = mainAnimView;
        this.mlAdd = mlAdd;
        this.mlHistory = mlHistory;
        this.mlPsLib = mlPsLib;
        this.mlRate = mlRate;
        this.mlWifiList = mlWifiList;
        this.mlWifiQrCode = mlWifiQrCode;
        this.nativeLayout = nativeLayout;
        this.svMain = svMain;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
