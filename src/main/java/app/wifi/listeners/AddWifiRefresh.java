package app.wifi.listeners;

import com.alvevex.wifiapp.ui.AddWifiActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs AddWifiRefreshKt.refresh: it writes the add screen's current record back to the database.
 */
public final class AddWifiRefresh implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AddWifiActivity activity;

    /** The continuation argument is not used; the launching coroutine supplies its own. */
    public AddWifiRefresh(AddWifiActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return AddWifiRefreshKt.refresh(this.activity, continuation);
    }
}
