/*
 * Shows the list of saved networks. createContentView binds four views. onViewCreated loads an
 * interstitial, moves the banner held by BannerAds into nativeLayout, hides the loading view and
 * wires rvHistory to an empty WifiRecordAdapter with three click listeners. onStart launches
 * LinkHistoryLoad on the IO dispatcher each time the screen starts. toWifiInfo converts a
 * SavedWifi into a WifiInfo2, using empty strings for missing fields, and releaseResources
 * destroys the shared banner.
 */
package com.alvevex.wifiapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.BannerAds;
import ads.InterstitialAds;

import adapter.WifiRecordAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import kotlin.jvm.internal.Reflection;

import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.viewmodel.MainViewModel;
import com.qiuwifi.R;

import kotlinx.coroutines.BuildersKt;

import com.qiuwifi.databinding.LinkHistoryBinding;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

import helper.ItemSpacingDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;

import app.wifi.listeners.LinkHistoryClickListener;
import app.wifi.listeners.LinkHistoryLoad;

import wifi.model.SavedWifi;
import wifi.model.WifiInfo2;

public final class LinkHistoryActivity extends BaseActivity {
    public LinkHistoryBinding binding;
    /**
     * Created empty in onViewCreated; each use below reads it back and throws if it is still
     * unset.
     */
    public WifiRecordAdapter adapter;

    /**
     * MainViewModel is resolved on the first getViewModel call from this activity's store with its
     * default factory; until then the provider lambdas only keep the activity.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new LinkHistoryStoreProvider(this), new LinkHistoryFactoryProvider(this));

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the load repeats whenever the screen comes back into view;
        // lifecycleScope cancels the job when the activity is destroyed, and the IO dispatcher
        // keeps the work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LinkHistoryLoad(this, null));
    }

    @Override
    public View createContentView() {
        // Inflated with no parent; the root is returned to the caller once all four views are
        // found.
        View inflate = getLayoutInflater().inflate(R.layout.activity_link_history, null, false);
        // id holds the view being looked up, so the exception below names the first missing view.
        int id = R.id.layoutLoading;
        LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutLoading);
        if (layoutLoading != null) {
            id = R.id.nativeLayout;
            RelativeLayout nativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.nativeLayout);
            if (nativeLayout != null) {
                id = R.id.rvHistory;
                RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvHistory);
                if (rvHistory != null) {
                    id = R.id.tvNoData;
                    TextView tvNoData = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoData);
                    if (tvNoData != null) {
                        // The cast expects the layout root to be a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) inflate;
                        this.binding = new LinkHistoryBinding(root, layoutLoading, nativeLayout, rvHistory, tvNoData);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(id);
        // For example, a layout without rvHistory leaves id as R.id.rvHistory, and the message
        // ends with its package:id/rvHistory name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        InterstitialAds interstitialAds = InterstitialAds.companion.getInstance();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Loaded with the application context so the request does not keep this activity alive.
        InterstitialAds.loadDefault(interstitialAds, applicationContext, null, 2);
        // A finishing screen does not take the banner at all.
        if (!isFinishing()) {
            BannerAds.Companion companion = BannerAds.companion;
            // A null result means no banner is held, and nativeLayout then keeps its layout
            // visibility.
            FrameLayout banner = companion.getInstance().takeBanner();
            if (banner != null) {
                // Detach the banner from its previous container before showing it here
                ViewParent parent = banner.getParent();
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                // removeAllViews clears the old container, siblings included; addView would throw
                // IllegalStateException if the banner still had a parent.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                LinkHistoryBinding linkHistoryBinding = this.binding;
                if (linkHistoryBinding != null) {
                    linkHistoryBinding.nativeLayout.addView(banner);
                    LinkHistoryBinding linkHistoryBinding2 = this.binding;
                    if (linkHistoryBinding2 != null) {
                        RelativeLayout nativeLayout = linkHistoryBinding2.nativeLayout;
                        Intrinsics.checkNotNullExpressionValue(nativeLayout, "binding.nativeLayout");
                        // The ad area is shown only when a banner was added.
                        nativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        LinkHistoryBinding linkHistoryBinding3 = this.binding;
        if (linkHistoryBinding3 != null) {
            LinearLayout layoutLoading = linkHistoryBinding3.layoutLoading;
            Intrinsics.checkNotNullExpressionValue(layoutLoading, "binding.layoutLoading");
            // The loading view is hidden before any data has arrived.
            layoutLoading.setVisibility(View.GONE);
            // The list starts empty, so rvHistory shows nothing until items are supplied.
            WifiRecordAdapter historyAdapter = new WifiRecordAdapter(new ArrayList<>());
            this.adapter = historyAdapter;
            LinkHistoryBinding linkHistoryBinding4 = this.binding;
            if (linkHistoryBinding4 != null) {
                linkHistoryBinding4.rvHistory.setAdapter(historyAdapter);
                LinkHistoryBinding linkHistoryBinding5 = this.binding;
                if (linkHistoryBinding5 != null) {
                    // Vertical and not reversed, so the first item sits at the top.
                    linkHistoryBinding5.rvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    LinkHistoryBinding linkHistoryBinding6 = this.binding;
                    if (linkHistoryBinding6 != null) {
                        // Spacing between rows comes from ItemSpacingDecoration, built with the
                        // application context.
                        linkHistoryBinding6.rvHistory.addItemDecoration(new ItemSpacingDecoration(AppContext.getInstance()));
                        WifiRecordAdapter historyAdapter2 = this.adapter;
                        if (historyAdapter2 != null) {
                            // All three listeners are LinkHistoryClickListener instances that
                            // differ only in the int passed: 0 for item clicks, 1 for child
                            // clicks, 2 for long clicks.
                            historyAdapter2.itemClickListener = new LinkHistoryClickListener(this, 0);
                            // ivMore is registered as a child click view, and the child listener
                            // is set right after.
                            historyAdapter2.addChildClickViewIds(R.id.ivMore);
                            WifiRecordAdapter historyAdapter3 = this.adapter;
                            if (historyAdapter3 != null) {
                                historyAdapter3.childClickListener = new LinkHistoryClickListener(this, 1);
                                historyAdapter3.itemLongClickListener = new LinkHistoryClickListener(this, 2);
                                // Returning here is the only normal exit; every other branch
                                // throws for an unset binding or adapter.
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Copies a saved network into a history entry, using "" for missing values.
    public final WifiInfo2 toWifiInfo(SavedWifi savedWifi) {
        // For example, a record with wifiName "Home" and no password gives a WifiInfo2 named Home
        // with password "" and the same id.
        WifiInfo2 wifiInfo = new WifiInfo2();
        String mac = savedWifi.wifiMac;
        wifiInfo.setWifiMac(mac == null ? "" : mac);
        String name = savedWifi.wifiName;
        wifiInfo.setWifiName(name == null ? "" : name);
        String password = savedWifi.wifiPwd;
        wifiInfo.setWifiPwd(password != null ? password : "");
        wifiInfo.setId(savedWifi.id);
        return wifiInfo;
    }

    @Override
    public void onDestroy() {
        // Only passes through; the banner is released in releaseResources.
        super.onDestroy();
    }

    @Override
    public void releaseResources() {
        // The banner this screen took through takeBanner is destroyed here rather than in
        // onDestroy.
        BannerAds.companion.getInstance().destroyBanner();
    }
}
