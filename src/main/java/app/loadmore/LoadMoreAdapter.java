package app.loadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class LoadMoreAdapter {

    /**
     * 基础适配器
     */
    public final adapter.BaseListAdapter<?, ?> baseAdapter;
    /**
     * 加载状态
     */
    public loadview.LoadStatus loadState;
    /**
     * 加载视图
     */
    public loadview.LoadMoreView loadView;
    /**
     * 是否自动加载更多
     */
    public boolean autoLoad;

    /**
     * Starts as Complete with auto-load on, so the first trigger can start loading.
     */
    public LoadMoreAdapter(adapter.BaseListAdapter<?, ?> baseAdapter) {
        this.baseAdapter = baseAdapter;
        this.loadState = loadview.LoadStatus.Complete;
        // Copies the current shared default; replacing the default later does not affect adapters
        // already built.
        this.loadView = DefaultLoadView.defaultLoadView;
        // 默认自动加载更多
        this.autoLoad = true;
    }

    public final int getItemCount() {
        Objects.requireNonNull(baseAdapter);
        adapter.BaseListAdapter<?, ?> _this =
                baseAdapter;
        Objects.requireNonNull(_this);

        // Counts only the data items. The load-more row therefore sits at index data.size().
        return _this.data.size() + 0 + 0;
    }

    /**
     * Repeated calls while already Loading do nothing, so one load is never posted twice.
     */
    public final void showLoading() {
        // 已在加载中则忽略
        if (loadState == loadview.LoadStatus.Loading) {
            return;
        }

        // Set before notifying, so the row rebound by the notification already sees Loading.
        loadState = loadview.LoadStatus.Loading;
        RecyclerView.Adapter _baseAdapter = baseAdapter;
        int _position = getItemCount();
        // Refreshes only the row after the data; with 20 data items that is position 20.
        _baseAdapter.notifyItemRangeChanged(_position, 1);
        loadState = loadview.LoadStatus.Loading;

        ViewGroup _recyclerView =
                baseAdapter.recyclerView;
        // Not attached to a RecyclerView means nothing is posted; the state still becomes Loading.
        if ((_recyclerView != null)) {
            _recyclerView.post(new PostLoadTask(this));
        }
    }
}
