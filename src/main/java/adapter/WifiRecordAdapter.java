/*
 * Shows saved records in the item_wifi_record layout, one row per item in the list passed at
 * construction.
 */
package adapter;

import java.util.List;

import com.qiuwifi.R;

import wifi.model.SavedWifi;

/**
 * Rows of saved networks: name and password.
 */
public class WifiRecordAdapter extends BaseListAdapter<SavedWifi, BaseViewHolder> {

    public WifiRecordAdapter(List<SavedWifi> data) {
        super(R.layout.item_wifi_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SavedWifi item) {
        holder.setText(R.id.tvName, item.wifiName);
        // A record stored without a password shows an empty field rather than a null value.
        holder.setText(R.id.tvPwd, item.wifiPwd == null ? "" : item.wifiPwd);
    }
}
