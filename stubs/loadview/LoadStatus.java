// Stand-in for the base list adapter library's load-more states.
package loadview;

public enum LoadStatus {
    Complete,
    Loading,
    Fail,
    End
}
