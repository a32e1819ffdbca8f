/*
 * Wraps PasswordActivity.refresh as a no-argument Kotlin function. invoke calls invokeRefresh,
 * which calls refresh on the activity, then returns Unit.
 */
package app.wifi.listeners;

import com.alvevex.wifiapp.ui.PasswordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordRefreshAction extends Lambda implements Function0 {
    public final PasswordActivity activity;

    public PasswordRefreshAction(PasswordActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void invokeRefresh() {
        this.activity.refresh();
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeRefresh();
        return Unit.INSTANCE;
    }
}
