/*
 * Holds the one load-more view that every new LoadMoreAdapter starts with.
 */
package app.loadmore;

public final class DefaultLoadView {

    /**
     * 默认加载视图
     */
    public static loadview.LoadMoreView defaultLoadView = new loadview.DefaultLoadMoreView();
}
