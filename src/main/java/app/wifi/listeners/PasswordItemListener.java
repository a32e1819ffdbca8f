/*
 * Forwards both row taps and child-view taps in the password list to the activity's
 * handleItemClick, so the two behave the same. The adapter and view arguments are ignored.
 */
package app.wifi.listeners;

import android.view.View;

import adapter.BaseListAdapter;
import com.alvevex.wifiapp.ui.PasswordActivity;
import listener.ItemClickListener;
import listener.ItemChildClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordItemListener implements ItemClickListener, ItemChildClickListener {
    public final PasswordActivity activity;

    /**
     * The int argument is not stored.
     */
    public PasswordItemListener(PasswordActivity activity, int i) {
        this.activity = activity;
    }

    @Override // listener.ItemClickListener
    public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        PasswordActivity passwordActivity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(passwordActivity, "this$0");
        // The position is passed unchanged. Any range checking is left to the activity.
        passwordActivity.handleItemClick(position);
    }

    @Override // listener.ItemChildClickListener
    public void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        PasswordActivity passwordActivity = this.activity;
        Intrinsics.checkNotNullParameter(passwordActivity, "this$0");
        passwordActivity.handleItemClick(position);
    }
}
