/*
 * Sets up the screen for adding a network. createContentView inflates the layout and stores its
 * views in binding. onViewCreated then reads binding to set the status bar and title, load an
 * interstitial and a banner, show the MAC field on Android 10 and later, and attach click
 * listeners; any read of binding before it is set throws an uninitialized-property exception.
 * MainViewModel and the loading dialog are created lazily on first use. Below Android 10 the
 * screen registers a callback with the shared WifiStateReceiver, which onDestroy clears.
 */
package com.alvevex.wifiapp.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.BannerAds;
import ads.InterstitialAds;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.alvevex.wifiapp.viewmodel.MainViewModel;
import com.qiuwifi.R;

import kotlin.LazyKt;

import com.qiuwifi.databinding.AddWifiBinding;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import dialog.LoadingDialog;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.wifi.listeners.AddWifiAdLoader;
import app.wifi.listeners.AddWifiClickListener;
import app.wifi.listeners.AddWifiStateCallback;

import wifi.model.SavedWifi;

import app.wifi2.WifiStateReceiver;

public final class AddWifiActivity extends BaseActivity {
    /**
     * Written once by createContentView, either with every view found or not at all.
     */
    public AddWifiBinding binding;
    public SavedWifi currentWifi;
    /**
     * ViewModelLazy looks up MainViewModel on the first getViewModel call using the store and
     * factory lambdas, so the model lives in this activity's store and is kept across
     * configuration changes.
     */
    public final Lazy viewModel$delegate;
    public final Lazy loadingDialog$delegate;

    public AddWifiActivity() {
        // The provider lambdas only keep a reference to the activity here; the store and factory
        // are read later, once the activity is attached and the model is first requested.
        AddWifiFactoryProvider factoryProvider = new AddWifiFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new AddWifiStoreProvider(this), factoryProvider);
        // Builds the helper on first access.
        final class LoadingDialogInitializer extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            public LoadingDialogInitializer() {
                super(0);
            }

            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(AddWifiActivity.this);
            }
        }
        // The dialog is built on the first getLoadingDialog call, with this activity as its
        // context.
        this.loadingDialog$delegate = LazyKt.lazy(new LoadingDialogInitializer());
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) this.loadingDialog$delegate.getValue();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is a shared instance that outlives this screen, so dropping its callback
        // stops it from calling into a destroyed activity.
        WifiStateReceiver.Companion.getInstance().callback = null;
    }

    @Override
    public View createContentView() {
        // Inflated with no parent, so the layout root itself is what gets returned.
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_wifi, null, false);
        // id holds the view being looked up, so the exception below names the first one missing from
        // the layout.
        int id = R.id.etMac;
        EditText etMac = (EditText) ViewBindings.findChildViewById(inflate, R.id.etMac);
        if (etMac != null) {
            id = R.id.etName;
            EditText etName = (EditText) ViewBindings.findChildViewById(inflate, R.id.etName);
            if (etName != null) {
                id = R.id.etPass;
                EditText etPass = (EditText) ViewBindings.findChildViewById(inflate, R.id.etPass);
                if (etPass != null) {
                    id = R.id.nativeLayout;
                    RelativeLayout nativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.nativeLayout);
                    if (nativeLayout != null) {
                        id = R.id.tvClean;
                        TextView tvClean = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClean);
                        if (tvClean != null) {
                            id = R.id.tvHint;
                            TextView tvHint = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvHint);
                            if (tvHint != null) {
                                id = R.id.tvLink;
                                TextView tvLink = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLink);
                                if (tvLink != null) {
                                    id = R.id.tvMacHint;
                                    TextView tvMacHint = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMacHint);
                                    if (tvMacHint != null) {
                                        // The cast expects the layout root to be a RelativeLayout.
                                        RelativeLayout root = (RelativeLayout) inflate;
                                        this.binding = new AddWifiBinding(root, etMac, etName, etPass, nativeLayout, tvClean, tvHint, tvLink, tvMacHint);
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(id);
        // For example, if etName is absent, id is R.id.etName and the message ends with that
        // view's full name in the package:id/etName form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        BannerAds.Companion companion = BannerAds.companion;
        // Any banner still held from an earlier screen is destroyed before a new one is loaded
        // further down.
        companion.getInstance().destroyBanner();
        // Light status bar appearance means dark icons, which stay readable on the white status
        // bar colour set below.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.add_wifi));
        }
        setStatusBarColorRes(R.color.white);
        InterstitialAds interstitialAds = InterstitialAds.companion.getInstance();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The application context keeps the interstitial load from holding on to this activity.
        interstitialAds.load(applicationContext, null);
        companion.getInstance().loadBanner(this, new AddWifiAdLoader(this));
        // Android 10 and later: show the MAC field and its hint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each read of binding repeats the null check and throws the same error if binding was
            // never set.
            AddWifiBinding addWifiBinding = this.binding;
            if (addWifiBinding != null) {
                // The MAC field and its hint are shown only on these versions.
                addWifiBinding.etMac.setVisibility(View.VISIBLE);
                AddWifiBinding addWifiBinding2 = this.binding;
                if (addWifiBinding2 != null) {
                    addWifiBinding2.tvMacHint.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        AddWifiBinding addWifiBinding3 = this.binding;
        if (addWifiBinding3 != null) {
            // One listener class serves both views; the int passed, 0 here and 1 for tvLink, is
            // the only difference between them.
            addWifiBinding3.tvClean.setOnClickListener(new AddWifiClickListener(this, 0));
            AddWifiBinding addWifiBinding4 = this.binding;
            if (addWifiBinding4 != null) {
                addWifiBinding4.tvLink.setOnClickListener(new AddWifiClickListener(this, 1));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // On these older versions the MAC field keeps its layout visibility, and the
                    // screen registers for Wi-Fi state changes instead.
                    WifiStateReceiver.Companion.getInstance().callback = new AddWifiStateCallback(this);
                }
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
