/*
 * Holds the views of the history screen under a RelativeLayout root: a loading panel, a native-ad
 * container, the history RecyclerView and the no-data text. It has only a constructor and getRoot,
 * so a caller must pass in every view already looked up.
 */
package com.qiuwifi.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinkHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final RelativeLayout nativeLayout;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView tvNoData;

    /**
     * Fields are final and non-null, so each view is fixed for the lifetime of the binding.
     */
    public LinkHistoryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutLoading,
            @NonNull RelativeLayout nativeLayout, @NonNull RecyclerView rvHistory,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.nativeLayout = nativeLayout;
        this.rvHistory = rvHistory;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
