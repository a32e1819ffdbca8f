/*
 * Tracks load-more state for a list adapter. showLoading moves the state to Loading, refreshes the
 * position just past the data, and posts a PostLoadTask on the adapter's RecyclerView.
 * RetryClickListener and the scroll tasks call it.
 */
package app.loadmore;

import android.view.ViewGroup;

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

    public LoadMoreAdapter(adapter.BaseListAdapter<?, ?> baseAdapter) {
        this.baseAdapter = baseAdapter;
        this.loadState = loadview.LoadStatus.Complete;
        this.loadView = DefaultLoadView.defaultLoadView;
        // 默认自动加载更多
        this.autoLoad = true;
    }

    /**
     * Counts only data items, so the result is also the position right after the last item, which
     * showLoading refreshes.
     */
    public final int getItemCount() {
        Objects.requireNonNull(baseAdapter);

        return baseAdapter.data.size();
    }

    /**
     * Calls made while already Loading return at once, so each loading pass posts one task. A null
     * recyclerView skips the post, but the state still changes.
     */
    public final void showLoading() {
        // 已在加载中则忽略
        if (loadState == loadview.LoadStatus.Loading) {
            return;
        }

        loadState = loadview.LoadStatus.Loading;
        baseAdapter.notifyItemRangeChanged(getItemCount(), 1);
        loadState = loadview.LoadStatus.Loading;

        ViewGroup recyclerView = baseAdapter.recyclerView;
        if ((recyclerView != null)) {
            recyclerView.post(new PostLoadTask(this));
        }
    }
}
