/*
 * Click handler that restarts loading through showLoading when the state is Fail or Complete; in
 * any other state a click only null-checks the adapter.
 */
package app.loadmore;

import android.view.View;

import java.util.Objects;

public final class RetryClickListener implements View.OnClickListener {

    public final LoadMoreAdapter loadMore;

    public RetryClickListener(LoadMoreAdapter loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void onClick(View view) {
        if (isRetryOrLoadMoreStatus(loadMore)) {
            loadMore.showLoading();
        } else {
            Objects.requireNonNull(loadMore);
        }
    }

    /**
     * Loading and any other status give false, so clicks during a load start nothing new.
     */
    private static boolean isRetryOrLoadMoreStatus(LoadMoreAdapter loadMore) {
        return loadMore.loadState == loadview.LoadStatus.Fail
                || loadMore.loadState == loadview.LoadStatus.Complete;
    }
}
