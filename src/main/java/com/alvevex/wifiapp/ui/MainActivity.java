/*
 * Drives a menu screen: it inflates and binds the layout, sends taps on six menu rows to other
 * screens, a rating dialog or a QR scanner, and turns a scanned Wi-Fi code into a connectWifi
 * request on the lazily created MainViewModel. Each onStart either shows a ready IronSource
 * interstitial or runs the rating check at once. It then moves a pooled banner into nativeLayout,
 * or asks for a new banner when the pool is empty. Below API 29 a shared WifiStateReceiver is
 * registered in onViewCreated and unregistered in onDestroy, which also resets AppContext's
 * activityCount. The menu row and the interstitial callback share one lazily built rating dialog.
 */
package com.alvevex.wifiapp.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import base.BaseActivity;

import ads.BannerAds;
import ads.InterstitialAds;

import app.wifi.listeners.MainAdLoader;
import app.wifi2.WifiStateReceiver;

import androidx.core.content.ContextCompat;

import com.alvevex.wifiapp.utils.CommonUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.view.MainListItemLayout;
import com.alvevex.wifiapp.viewmodel.MainViewModel;
import com.qiuwifi.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import config.ZxingConfig;

import com.qiuwifi.databinding.ActivityMainBinding;

import dialog.RatingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelLazy;

import wifi.model.SavedWifi;

import kotlin.text.StringsKt;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by createContentView; every view that onViewCreated and onStart touch is reached through
     * it.
     */
    public ActivityMainBinding binding;
    /**
     * Holds the banner that onStart last placed in nativeLayout.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Last result handed to ConnectionCallback; null means the connection attempt reported
     * failure.
     */
    public SavedWifi connectionResult;
    public final Lazy dialog$delegate;
    /**
     * Resolved on the first getValue in onActivityResult; the view model comes from this
     * activity's ViewModelStore and default factory, so it survives configuration changes.
     */
    public final Lazy viewModel$delegate;
    public static final int INITIAL_STATE = 0;

    /**
     * Receives connectWifi's result for a scanned code; a null SavedWifi counts as failure.
     */
    public final class ConnectionCallback extends Lambda implements Function1 {
        public ConnectionCallback() {
            super(1);
        }

        public final void invoke(SavedWifi savedWifi) {
            MainActivity.this.connectionResult = savedWifi;
            // Only API 29+ shows a toast here. Below 29, onViewCreated registers WifiStateReceiver
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String string = MainActivity.this.connectionResult != null ? MainActivity.this.getString(R.string.connection_success) : MainActivity.this.getString(R.string.connection_failed);
                CommonUtils.showToast(MainActivity.this, string);
            }
        }

        /**
         * Generic Function1 entry point that the view model calls; it casts the argument and
         * returns Unit, as a Kotlin lambda must.
         */
        @Override
        public Object invoke(Object o) {
            invoke((SavedWifi) o);
            return Unit.INSTANCE;
        }
    }

    /** Runs once the interstitial is closed or could not be shown. */
    public final class RateDialogCallback extends Lambda implements Function0 {
        public RateDialogCallback() {
            super(0);
        }

        /**
         * Shows the shared dialog only when the stored STAR_KEY value is 0 and AppContext's
         * activityCount is exactly 3; the isShowing check stops a second show() when the rate row
         * has already opened it.
         */
        public final void showRateDialogIfNeeded() {
            if (CommonUtils.getInt("STAR_KEY") == 0 && AppContext.getInstance().activityCount == 3) {
                if (!MainActivity.this.getDialog().isShowing()) {
                    MainActivity.this.getDialog().show();
                }
            }
        }

        /**
         * Function0 entry point; onStart calls it directly when no interstitial is ready.
         */
        @Override
        public Object invoke() {
            showRateDialogIfNeeded();
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the RatingDialog on the first getDialog() call, so one dialog serves the whole
     * activity.
     */
    public final class DialogFactory extends Lambda<RatingDialog> implements Function0<RatingDialog> {
        public DialogFactory() {
            super(0);
        }

        @Override
        public final RatingDialog invoke() {
            return new RatingDialog(MainActivity.this);
        }
    }

    public MainActivity() {
        // ViewModelLazy takes the two providers as functions, so neither the store nor the factory
        // is read until the view model is first requested.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        // LazyKt.lazy without a mode is synchronized, so the dialog is built once even if two
        // threads ask for it.
        this.dialog$delegate = LazyKt.lazy(new DialogFactory());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String ssid;
        String security;
        String password;
        String mac;
        super.onActivityResult(requestCode, resultCode, intent);
        // 390 is the request code used for the QR scanner in onClick. A cancelled scan or missing
        // data does nothing.
        if (requestCode == 390 && resultCode == RESULT_OK && intent != null) {
            try {
                // The scanner returns its decoded text under the codedContent extra; null text is
                // ignored without a toast.
                String codedContent = intent.getStringExtra("codedContent");
                if (codedContent != null) {
                    // Each field of the scanned Wi-Fi code runs from its marker to the next ';'
                    int typeIndex = StringsKt.indexOf(codedContent, "T:", 0, false);
                    int passwordIndex = StringsKt.indexOf(codedContent, "P:", 0, false);
                    int ssidIndex = StringsKt.indexOf(codedContent, "S:", 0, false);
                    int macIndex = StringsKt.indexOf(codedContent, "M:", 0, false);
                    // For WIFI:S:Home;T:WPA;P:secret;; the S: marker is at 5, so ssidStart is 7
                    // and the first ';' from 5 is at 11, giving Home; T: at 12 gives WPA and P: at
                    // 18 gives secret.
                    int ssidStart = ssidIndex + 2;
                    // If no ';' follows a marker, indexOf returns -1, substring throws, and the
                    // catch below shows connection_failed.
                    ssid = codedContent.substring(ssidStart, StringsKt.indexOf(codedContent, ";", ssidIndex, false));
                    int typeStart = typeIndex + 2;
                    security = codedContent.substring(typeStart, StringsKt.indexOf(codedContent, ";", typeIndex, false));
                    int passwordStart = passwordIndex + 2;
                    password = codedContent.substring(passwordStart, StringsKt.indexOf(codedContent, ";", passwordIndex, false));
                    // M: is optional; when it is not found the view model gets an empty MAC
                    // string.
                    if (macIndex > 0) {
                        mac = codedContent.substring(macIndex + 2, StringsKt.indexOf(codedContent, ";", macIndex, false));
                    } else {
                        mac = "";
                    }
                    ((MainViewModel) this.viewModel$delegate.getValue()).connectWifi(ssid, mac, password, security, new ConnectionCallback());
                }
            } catch (Exception exception) {
                String string = getString(R.string.connection_failed);
                CommonUtils.showToast(this, string);
            }
        }
    }

    /**
     * Each lookup first stores its id in id, so when a child is missing the exception below names
     * exactly that view; for example, a layout without mlHistory fails with the mlHistory resource
     * name.
     */
    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.mainAnimView;
        LottieAnimationView mainAnimView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.mainAnimView);
        if (mainAnimView != null) {
            id = R.id.mlAdd;
            MainListItemLayout mlAdd = (MainListItemLayout) ViewBindings.findChildViewById(view, R.id.mlAdd);
            if (mlAdd != null) {
                id = R.id.mlHistory;
                MainListItemLayout mlHistory = (MainListItemLayout) ViewBindings.findChildViewById(view, R.id.mlHistory);
                if (mlHistory != null) {
                    id = R.id.mlPsLib;
                    MainListItemLayout mlPsLib = (MainListItemLayout) ViewBindings.findChildViewById(view, R.id.mlPsLib);
                    if (mlPsLib != null) {
                        id = R.id.mlRate;
                        MainListItemLayout mlRate = (MainListItemLayout) ViewBindings.findChildViewById(view, R.id.mlRate);
                        if (mlRate != null) {
                            id = R.id.mlWifiList;
                            MainListItemLayout mlWifiList = (MainListItemLayout) ViewBindings.findChildViewById(view, R.id.mlWifiList);
                            if (mlWifiList != null) {
                                id = R.id.mlWifiQrCode;
                                MainListItemLayout mlWifiQrCode = (MainListItemLayout) ViewBindings.findChildViewById(view, R.id.mlWifiQrCode);
                                if (mlWifiQrCode != null) {
                                    id = R.id.nativeLayout;
                                    RelativeLayout nativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.nativeLayout);
                                    if (nativeLayout != null) {
                                        id = R.id.svMain;
                                        NestedScrollView svMain = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.svMain);
                                        if (svMain != null) {
                                            id = R.id.tvAppName;
                                            TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppName);
                                            if (tvAppName != null) {
                                                // The binding is set only when all children exist.
                                                // onViewCreated and onStart rely on it being non-null.
                                                RelativeLayout root = (RelativeLayout) view;
                                                this.binding = new ActivityMainBinding(root, mainAnimView, mlAdd, mlHistory,
                                                        mlPsLib, mlRate, mlWifiList, mlWifiQrCode, nativeLayout, svMain, tvAppName);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the counter that RateDialogCallback compares with 3.
        AppContext.getInstance().activityCount = 0;
        // Undoes onViewCreated's registration, so a new MainActivity does not register it twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppContext.getInstance().unregisterReceiver(WifiStateReceiver.Companion.getInstance());
        }
    }

    /**
     * Handles taps from the six rows registered in onViewCreated; rows that open a screen fall
     * through to one startActivity call, while the rate and scan rows return early.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.mlAdd:
                intent = new Intent(this, AddWifiActivity.class);
                break;
            case R.id.mlHistory:
                intent = new Intent(this, LinkHistoryActivity.class);
                break;
            case R.id.mlPsLib:
                intent = new Intent(this, PasswordActivity.class);
                break;
            case R.id.mlRate:
                // Reuses the single lazy dialog and skips show() if it is already on screen.
                if (!getDialog().isShowing()) {
                    getDialog().show();
                    return;
                }
                return;
            case R.id.mlWifiList:
                intent = new Intent(this, WifiListActivity.class);
                break;
            case R.id.mlWifiQrCode:
                Intent scanIntent = new Intent(this, CaptureActivity.class);
                ZxingConfig zxingConfig = new ZxingConfig();
                zxingConfig.setShowAlbum(false);
                scanIntent.putExtra("zxingConfig", zxingConfig);
                // Request code 390 ties the scan result to the parser in onActivityResult.
                startActivityForResult(scanIntent, 390);
                return;
        }
        // An id outside the handled cases leaves intent null, so nothing starts.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Runs on every start, so the ad step and the rating check repeat each time the screen becomes
     * visible again.
     */
    @Override
    public void onStart() {
        ViewParent parent;
        super.onStart();
        if (!isFinishing()) {
            InterstitialAds interstitialAds = InterstitialAds.companion.getInstance();
            // The callback is set before the readiness check so that both branches run the same
            // rating logic.
            interstitialAds.onClosed = new RateDialogCallback();
            // Without a ready interstitial the close callback runs right away
            if (!IronSource.isInterstitialReady()) {
                Function0<Unit> onClosed = interstitialAds.onClosed;
                if (onClosed != null) {
                    onClosed.invoke();
                }
                // Cleared after the direct call so the field no longer holds this callback once it
                // has run.
                interstitialAds.onClosed = null;
            } else {
                IronSource.showInterstitial();
            }
        }
        if (!isFinishing()) {
            BannerAds.Companion bannerAds = BannerAds.companion;
            // A pooled banner is reused; with an empty pool the old banner is destroyed and a new
            // load starts, with MainAdLoader given this activity.
            if (!bannerAds.getInstance().banners.isEmpty()) {
                IronSourceBannerLayout banner = bannerAds.getInstance().takeBanner();
                if (banner != null) {
                    ViewGroup viewGroup = null;
                    // A View can have only one parent, so a banner still attached elsewhere is
                    // detached by clearing that whole parent before addView; a parent that is not
                    // a ViewGroup is left alone.
                    if ((parent = banner.getParent()) != null) {
                        if (!(parent instanceof ViewGroup)) {
                            parent = null;
                        }
                        viewGroup = (ViewGroup) parent;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    this.bannerLayout = banner;
                    this.binding.nativeLayout.addView(banner);
                }
            } else {
                bannerAds.getInstance().destroyBanner();
                bannerAds.getInstance().loadBanner(this, new MainAdLoader(this));
            }
        }
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        // A light status bar appearance asks the system for dark status bar icons.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true);
        }
        setStatusBarColorRes(R.color.white);
        // Written straight to the window after setStatusBarColorRes, so purple_700 is the last
        // color this method sets here.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.purple_700));
        // All six rows share this activity as listener; onClick tells them apart by view id.
        this.binding.mlAdd.setOnClickListener(this);
        this.binding.mlHistory.setOnClickListener(this);
        this.binding.mlPsLib.setOnClickListener(this);
        this.binding.mlRate.setOnClickListener(this);
        this.binding.mlWifiList.setOnClickListener(this);
        this.binding.mlWifiQrCode.setOnClickListener(this);
        // Below API 29, Wi-Fi state changes are followed by WifiStateReceiver on the application
        // context until onDestroy. On 29 and above, ConnectionCallback's toast reports the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The receiver gets both Wi-Fi enabled-state changes and network connection-state
            // changes.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            AppContext.getInstance().registerReceiver(WifiStateReceiver.Companion.getInstance(), intentFilter);
        }
    }

    /**
     * Returns the single lazily created RatingDialog for this activity.
     */
    public final RatingDialog getDialog() {
        return (RatingDialog) this.dialog$delegate.getValue();
    }
}
