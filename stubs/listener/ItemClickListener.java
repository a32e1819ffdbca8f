// Stand-in for the base list adapter library's item click callback.
package listener;

import android.view.View;

import adapter.BaseListAdapter;

public interface ItemClickListener {
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
