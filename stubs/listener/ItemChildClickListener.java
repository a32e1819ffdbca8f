// Stand-in for the base list adapter library's child view click callback.
package listener;

import android.view.View;

import adapter.BaseListAdapter;

public interface ItemChildClickListener {
    void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
