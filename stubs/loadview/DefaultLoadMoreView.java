// Stand-in for the base list adapter library's default load-more footer; the app calls none of its members.
package loadview;

public class DefaultLoadMoreView extends LoadMoreView {
}
