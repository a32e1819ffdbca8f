/*
 * Gives the Wi-Fi list screen typed access to its views: the banner container, scanning overlay,
 * list, scan animation, pull-to-refresh wrapper and two text views. Callers get a binding from
 * either inflate overload or from bind on an existing view. bind looks up each required child by
 * id and stops at the first one missing.
 */
package com.qiuwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qiuwifi.R;

public final class ActivityWifiListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * BannerLoadListener adds the shared banner to this container, so it must exist in the layout
     * for the banner to be shown.
     */
    @NonNull
    public final RelativeLayout nativeLayout;

    @NonNull
    public final RelativeLayout rlScanning;

    @NonNull
    public final RecyclerView rvWifiList;

    @NonNull
    public final LottieAnimationView scanAnimation;

    @NonNull
    public final SwipeRefreshLayout srRefresh;

    @NonNull
    public final TextView tvStartScan;

    @NonNull
    public final TextView tvWifiStatus;

    public ActivityWifiListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout nativeLayout,
            @NonNull RelativeLayout rlScanning, @NonNull RecyclerView rvWifiList,
            @NonNull LottieAnimationView scanAnimation, @NonNull SwipeRefreshLayout srRefresh,
            @NonNull TextView tvStartScan, @NonNull TextView tvWifiStatus) {
        this.rootView = rootView;
        this.nativeLayout = nativeLayout;
        this.rlScanning = rlScanning;
        this.rvWifiList = rvWifiList;
        this.scanAnimation = scanAnimation;
        this.srRefresh = srRefresh;
        this.tvStartScan = tvStartScan;
        this.tvWifiStatus = tvWifiStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching. When attachToParent is true, the root is
        // added explicitly below, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiListBinding bind(@NonNull View rootView) {
        int id;
        // The views are checked from nativeLayout through tvWifiStatus, in that order. For
        // example, if scanAnimation is missing, the first three lookups succeed, id is set to
        // scanAnimation's id, and the break sends control to the error below.
        missingId:
        {
            id = R.id.nativeLayout;
            RelativeLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.rlScanning;
            RelativeLayout rlScanning = ViewBindings.findChildViewById(rootView, id);
            if (rlScanning == null) {
                break missingId;
            }

            id = R.id.rvWifiList;
            RecyclerView rvWifiList = ViewBindings.findChildViewById(rootView, id);
            if (rvWifiList == null) {
                break missingId;
            }

            id = R.id.scanAnimation;
            LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
            if (scanAnimation == null) {
                break missingId;
            }

            id = R.id.srRefresh;
            SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srRefresh == null) {
                break missingId;
            }

            id = R.id.tvStartScan;
            TextView tvStartScan = ViewBindings.findChildViewById(rootView, id);
            if (tvStartScan == null) {
                break missingId;
            }

            id = R.id.tvWifiStatus;
            TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiStatus == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new ActivityWifiListBinding((RelativeLayout) rootView, nativeLayout, rlScanning,
                    rvWifiList, scanAnimation, srRefresh, tvStartScan, tvWifiStatus);
        }
        // The message uses the resource name of the id that was last stored, which is the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
