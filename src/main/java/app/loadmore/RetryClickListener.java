package app.loadmore;

import android.view.View;

import java.util.Objects;

public final class RetryClickListener implements View.OnClickListener {

    public final LoadMoreAdapter loadMore;

    public RetryClickListener(LoadMoreAdapter loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Only a Fail or Complete state restarts loading. A Loading state falls to the else branch and
     * is left as is.
     */
    @Override
    public void onClick(View view) {
        LoadMoreAdapter _loadMore = this.loadMore;
        if (_isRetryOrLoadMoreStatus(_loadMore)) {
            _loadMore.showLoading();
        } else {
            Objects.requireNonNull(_loadMore);
        }
    }

    /**
     * Throws NullPointerException if the listener was built with a null adapter.
     */
    private static boolean _isRetryOrLoadMoreStatus(LoadMoreAdapter _this) {
        return _this.loadState == loadview.LoadStatus.Fail
                || _this.loadState == loadview.LoadStatus.Complete;
    }
}
