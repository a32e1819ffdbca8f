package app.loadmore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

public final class StaggeredLoadMoreTask implements Runnable {

    public final LoadMoreAdapter loadMore;
    public final RecyclerView.LayoutManager layoutManager;

    public StaggeredLoadMoreTask(
            LoadMoreAdapter loadMore,
            RecyclerView.LayoutManager layoutManager
    ) {
        this.loadMore = loadMore;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        // Throws ClassCastException unless the layout manager is a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;

        // 每个 span 中最后一个完全可见的位置
        int[] into = new int[manager.getSpanCount()];
        // Each span yields the adapter position of its last completely visible view, or -1; a
        // reverse layout is taken into account.
        manager.findLastCompletelyVisibleItemPositions(into);
        Objects.requireNonNull(loadMore);

        // Stays -1 when there are no spans or no span has a fully visible view.
        int lastVisiblePosition = -1;
        if (!(into.length == 0)) {
            for (
                    int i = 0;
                    i < into.length;
                    i++
            ) {
                int position = into[i];
                // Takes the largest position over all spans; for example, spans [7, 9, -1] give 9.
                if (position > lastVisiblePosition) {
                    lastVisiblePosition = position;
                }
            }
        }

        // With 10 items, 9 means the last item is fully visible in some span; any other value
        // means the list fills the screen, and loading more starts.
        if (lastVisiblePosition + 1 != loadMore.baseAdapter.getItemCount()) {
            loadMore.showLoading();
        }
    }
}
