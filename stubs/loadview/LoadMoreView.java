// Stand-in for the base list adapter library's load-more footer base; the app calls none of its members.
package loadview;

public abstract class LoadMoreView {
}
