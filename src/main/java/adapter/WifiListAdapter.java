/*
 * Fills one row per SavedWifi in the item_wifi_list layout. Each row gets a display name and a
 * state label, both chosen from the item's fields.
 */
package adapter;

import java.util.List;

import com.qiuwifi.R;

import wifi.model.SavedWifi;

/**
 * Rows of scanned networks: SSID and a short state.
 */
public class WifiListAdapter extends BaseListAdapter<SavedWifi, BaseViewHolder> {

    public WifiListAdapter(List<SavedWifi> data) {
        super(R.layout.item_wifi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SavedWifi item) {
        // A row with a scan result uses its broadcast SSID even when a saved wifiName also exists.
        // Only a row with no scan result falls back to wifiName.
        String ssid = item.scanResult != null ? item.scanResult.SSID : item.wifiName;
        holder.setText(R.id.tvName, ssid);
        String state;
        // Connected is checked before saved, so a row that is both shows only the connected label.
        // A row that is neither gets an empty label.
        if (item.connected) {
            state = holder.itemView.getContext().getString(R.string.state_connected);
        } else if (item.wifiName != null) {
            state = holder.itemView.getContext().getString(R.string.state_saved);
        } else {
            state = "";
        }
        holder.setText(R.id.tvState, state);
    }
}
