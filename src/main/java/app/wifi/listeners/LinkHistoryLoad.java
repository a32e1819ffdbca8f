package app.wifi.listeners;

import com.alvevex.wifiapp.ui.LinkHistoryActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that runs LinkHistoryLoadKt.getLinkWifiList: it loads the saved records into the history list.
 */
public final class LinkHistoryLoad implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LinkHistoryActivity activity;

    /** The continuation argument is not used; the launching coroutine supplies its own. */
    public LinkHistoryLoad(LinkHistoryActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LinkHistoryLoadKt.getLinkWifiList(this.activity, continuation);
    }
}
