/*
 * showLoading posts this Runnable to the RecyclerView, so it runs on a later turn of the view's
 * message queue; run null-checks the adapter.
 */
package app.loadmore;

import java.util.Objects;

// 投递到列表视图上执行的任务
public final class PostLoadTask implements Runnable {

    public final LoadMoreAdapter loadMore;

    public PostLoadTask(LoadMoreAdapter loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void run() {
        Objects.requireNonNull(loadMore);
    }
}
