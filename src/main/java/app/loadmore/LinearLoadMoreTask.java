package app.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * 线性加载更多任务
 */
public final class LinearLoadMoreTask implements Runnable {

    public final LoadMoreAdapter loadMore;
    public final RecyclerView.LayoutManager layoutManager;

    public LinearLoadMoreTask(
            LoadMoreAdapter loadMore,
            RecyclerView.LayoutManager layoutManager
    ) {
        this.loadMore = loadMore;
        this.layoutManager = layoutManager;
    }

    /**
     * Works out whether the list already fills the screen. It counts as not filling it only when
     * both the last adapter item and item 0 are fully visible; otherwise loading more starts.
     */
    @Override
    public void run() {
        // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        Objects.requireNonNull(loadMore);

        // 最后一项或第一项未完全可见时，列表铺满了一屏
        boolean canScroll = true;
        // The last child that is completely visible; partly visible children are skipped. With no
        // fully visible child this is -1, so an empty adapter still satisfies the next check.
        int lastPosition = manager.findLastCompletelyVisibleItemPosition();
        // For example, with 10 items the last position must be 9.
        if (lastPosition + 1 == loadMore.baseAdapter.getItemCount()) {
            // As above, -1 here means no child is fully visible, so the list is treated as
            // scrollable.
            int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
            if (firstPosition == 0) {
                canScroll = false;
            }
        }

        if ((canScroll)) {
            loadMore.showLoading();
        }
    }
}
