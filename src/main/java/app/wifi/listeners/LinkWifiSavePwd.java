package app.wifi.listeners;

import com.alvevex.wifiapp.ui.LinkWifiActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import wifi.model.WifiInfo2;

/**
 * Coroutine block that runs LinkWifiSavePwdKt.savePwd: it stores the new password of a saved
 * network.
 */
public final class LinkWifiSavePwd implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LinkWifiActivity activity;
    public final WifiInfo2 wifi;
    public final String pwd;

    /** The continuation argument is not used; the launching coroutine supplies its own. */
    public LinkWifiSavePwd(LinkWifiActivity activity, WifiInfo2 wifi, String pwd, Continuation<?> completion) {
        this.activity = activity;
        this.wifi = wifi;
        this.pwd = pwd;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LinkWifiSavePwdKt.savePwd(this.activity, this.wifi, this.pwd, continuation);
    }
}
