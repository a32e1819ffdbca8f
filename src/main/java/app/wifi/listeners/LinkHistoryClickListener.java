/*
 * Opens the details screen for a connection-history record on a tap, a tap on a child view, or a
 * long press. All three callbacks ignore the adapter and view they receive. Each takes the record
 * at the given position from the activity's own WifiRecordAdapter, converts it with the activity's
 * toWifiInfo, and starts WifiMoreActivity with the result under the extra key MORE_INFO. The
 * activity's adapter must be initialized first, or the callback throws
 * UninitializedPropertyAccessException.
 */
package app.wifi.listeners;

import android.view.View;

import adapter.BaseListAdapter;
import adapter.WifiRecordAdapter;
import com.alvevex.wifiapp.utils.CommonUtils;
import com.alvevex.wifiapp.ui.LinkHistoryActivity;
import com.alvevex.wifiapp.ui.WifiMoreActivity;
import listener.ItemChildClickListener;
import listener.ItemClickListener;
import listener.ItemLongClickListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LinkHistoryClickListener implements ItemClickListener, ItemChildClickListener, ItemLongClickListener {
    public final LinkHistoryActivity activity;

    /**
     * The int argument is not stored; one instance serves all three callback kinds.
     */
    public LinkHistoryClickListener(LinkHistoryActivity historyActivity, int i) {
        this.activity = historyActivity;
    }

    @Override // listener.ItemLongClickListener
    public boolean onItemLongClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        LinkHistoryActivity historyActivity = this.activity;
        // A null activity throws NullPointerException here, before the adapter is read.
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        WifiRecordAdapter historyAdapter = historyActivity.adapter;
        if (historyAdapter != null) {
            // The record at that position is converted and passed as the "MORE_INFO" extra. An index
            // outside data throws.
            CommonUtils.startActivityWithExtras(historyActivity, WifiMoreActivity.class, new Pair("MORE_INFO", historyActivity.toWifiInfo(historyAdapter.data.get(position))));
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override // listener.ItemClickListener
    public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        LinkHistoryActivity historyActivity = this.activity;
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        WifiRecordAdapter historyAdapter = historyActivity.adapter;
        if (historyAdapter != null) {
            // This is the same lookup as the long press. position indexes adapter.data directly,
            // with no offset for headers or other rows.
            CommonUtils.startActivityWithExtras(historyActivity, WifiMoreActivity.class, new Pair("MORE_INFO", historyActivity.toWifiInfo(historyAdapter.data.get(position))));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override // listener.ItemChildClickListener
    public void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int position) {
        LinkHistoryActivity historyActivity = this.activity;
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        WifiRecordAdapter historyAdapter = historyActivity.adapter;
        if (historyAdapter != null) {
            // Child-view clicks open the same screen as a row tap; which child was hit is not
            // checked.
            CommonUtils.startActivityWithExtras(historyActivity, WifiMoreActivity.class, new Pair("MORE_INFO", historyActivity.toWifiInfo(historyAdapter.data.get(position))));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
