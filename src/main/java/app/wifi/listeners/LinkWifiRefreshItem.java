package app.wifi.listeners;

import com.alvevex.wifiapp.ui.LinkWifiActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs LinkWifiRefreshItemKt.refreshItem: it writes the connect screen's result back to the database.
 */
public final class LinkWifiRefreshItem implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LinkWifiActivity activity;

    /** The continuation argument is not used; the launching coroutine supplies its own. */
    public LinkWifiRefreshItem(LinkWifiActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LinkWifiRefreshItemKt.refreshItem(this.activity, continuation);
    }
}
