/*
 * Broadcast receiver that turns Wi-Fi network-state broadcasts into integer codes for an optional
 * callback. onReceive maps the NetworkInfo state to an internal code, then reports only
 * disconnected and connected. A connection whose extra info contains "unknown ssid" is skipped.
 * One shared instance is built lazily through ReceiverFactory and reached through
 * Companion.getInstance().
 */
package app.wifi2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;


public final class WifiStateReceiver extends BroadcastReceiver {

    /**
     * While null, every event is dropped. It is read on each broadcast, so it can be set or
     * replaced at any time.
     */
    public Function1<? super Integer, Unit> callback;

    /**
     * A null intent throws from checkNotNullParameter. Only NETWORK_STATE_CHANGED_ACTION can reach
     * the callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        } else if (Intrinsics.areEqual(action, WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

            // A null info or state leaves stateCode at -1, which matches no case below.
            NetworkInfo.State state = info == null ? null : info.getState();
            // Internal codes: DISCONNECTED 1, DISCONNECTING 2, CONNECTING 3, SUSPENDED 4,
            // CONNECTED 5, and any other state 0.
            int stateCode = -1;
            if (state != null) {
                switch (state) {
                    case SUSPENDED:
                        stateCode = 4;
                        break;
                    case DISCONNECTING:
                        stateCode = 2;
                        break;
                    case DISCONNECTED:
                        stateCode = 1;
                        break;
                    case CONNECTING:
                        stateCode = 3;
                        break;
                    case CONNECTED:
                        stateCode = 5;
                        break;
                    default:
                        stateCode = 0;
                        break;
                }
            }

            // Only codes 1 and 5 reach the callback; 0, 2, 3, 4 and -1 end the call silently. For
            // example, CONNECTING gives 3 and is ignored.
            switch (stateCode) {
                case 1:
                    if (callback == null) {
                        return;
                    }
                    callback.invoke(291); // WiFi 已断开
                    break;
                case 5:
                    // info is non-null here, because code 5 only comes from a non-null state. With
                    // no extra info, the connection is reported directly.
                    if (info.getExtraInfo() == null) {
                        if (callback == null) {
                            return;
                        }
                        callback.invoke(293); // WiFi 已连接
                    } else {
                        String extraInfo = info.getExtraInfo();
                        Intrinsics.checkNotNullExpressionValue(extraInfo, "info.extraInfo");
                        // The match is case-sensitive (ignoreCase false), so "<unknown ssid>"
                        // suppresses the report while "<Unknown SSID>" would still report.
                        if (StringsKt.contains(extraInfo, "unknown ssid", false)) {
                            return;
                        }

                        if (callback == null) {
                            return;
                        }
                        callback.invoke(293); // WiFi 已连接
                    }
                    break;
            }
        }
    }

    public static final class Companion2 {

        /**
         * One-element array that the static block fills with a single property reference.
         */
        public static final KProperty[] delegates;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion2.class), "LINK_BROADCAST_RECEIVER", "getLINK_BROADCAST_RECEIVER()Lcom/alvevex/wifiapp/he/LinkBroadcastReceiver;");
            properties[0] = reference;
            delegates = properties;
        }

        public Companion2() {
        }

        /**
         * The marker argument is ignored; it only selects this overload, which delegates to the
         * no-argument constructor.
         */
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call runs ReceiverFactory to build the receiver, and later calls return that
         * same object. Kotlin's default lazy is synchronized, so concurrent first calls still
         * build only one.
         */
        public final WifiStateReceiver getInstance() {
            return instanceLazy.getValue();
        }
    }

    /**
     * Created during class initialisation, but it holds no receiver until getValue is first
     * called.
     */
    public static final Lazy<WifiStateReceiver> instanceLazy =
            LazyKt.lazy(ReceiverFactory.INSTANCE);
    /**
     * Shared companion object whose getInstance returns the lazily built receiver.
     */
    public static final Companion2 Companion = new Companion2(null);
}
