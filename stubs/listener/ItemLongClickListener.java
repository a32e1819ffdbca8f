// Stand-in for the base list adapter library's item long click callback.
package listener;

import android.view.View;

import adapter.BaseListAdapter;

public interface ItemLongClickListener {
    boolean onItemLongClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
