/*
 * Exercises small library and compatibility pieces one at a time under Robolectric. The pieces are
 * a radio button's theme tint, an app-op permission check, CompatHelper's checks and hint lookup,
 * and colour-state-list helpers. It also covers load-more adapters with their scroll tasks,
 * collection-to-array copying, value equality of tint specs, attaching suppressed exceptions and
 * coroutine wrappers. Each test builds its own objects through small private helpers. It asserts
 * on return values, on arguments the call changed, or on callbacks it recorded.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Process;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.WithHint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.WifiRecordAdapter;
import app.colors.ColorStateListCompat;
import app.compat.CompatHelper;
import app.loadmore.LinearLoadMoreTask;
import app.loadmore.LoadMoreAdapter;
import app.loadmore.RetryClickListener;
import app.loadmore.StaggeredLoadMoreTask;
import collectionutil.CollectionToArrayKt;
import com.alvevex.wifiapp.base.AppContext;
import com.alvevex.wifiapp.ui.MainActivity;
import com.google.android.material.color.MaterialColors;
import com.qiuwifi.R;
import core.ColorSpec;
import core.StateSpec;
import coroutines.ReceiverSuspendBlockCoroutine;
import coroutines.SuspendBlockCoroutine;
import loadview.LoadStatus;
import model.color.StateList;
import model.color.TintSpec;
import ui.widget.MaterialRadioButton;
import util.compat.SuppressingHandler;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.robolectric.Robolectric;

import wifi.model.SavedWifi;

public class LibraryPiecesTest extends AppTest {

    /**
     * Builds a fully set-up MainActivity and a MaterialRadioButton with useMaterialThemeColors on.
     * The button is added to the activity's content before it is returned. A null buttonTint
     * leaves the tint attribute out, so the button has no XML tint of its own.
     */
    private static MaterialRadioButton attachedRadioButton(String buttonTint) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        var attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true");
        if (buttonTint != null) {
            attrs.addAttribute(R.attr.buttonTint, buttonTint);
        }
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs.build());
        activity.addContentView(button, new FrameLayout.LayoutParams(100, 100));
        return button;
    }

    /**
     * Looks up the colour for exactly this state set, with 0 as the fallback when no entry of the
     * list matches.
     */
    private static int colorFor(ColorStateList list, int... states) {
        return list.getColorForState(states, 0);
    }

    @Test
    public void radioButtonKeepsItsXmlTintOrTakesTheThemeColours() {
        // An explicit XML tint is kept over the theme colours: the opaque-red hex gives a default
        // colour equal to Color.RED.
        assertEquals(Color.RED, attachedRadioButton("#ffff0000").getButtonTintList().getDefaultColor());

        MaterialRadioButton button = attachedRadioButton(null);
        ColorStateList tint = button.getButtonTintList();
        int surface = MaterialColors.getColor(button, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
        int enabled = android.R.attr.state_enabled;
        int checked = android.R.attr.state_checked;
        // With no XML tint, checked and enabled takes colorControlActivated. Enabled alone layers
        // onSurface over surface at 0.54. A state set without enabled, checked or not, layers them
        // at 0.38.
        assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated), colorFor(tint, enabled, checked));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), colorFor(tint, enabled));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), colorFor(tint, checked));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), colorFor(tint));
        // Turning theme colours off clears the tint list to null rather than keeping the computed
        // list.
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }

    @Test
    public void opPermissionIsGrantedDeniedOrRefusedByTheAppOp() {
        Context app = AppContext.getInstance();
        // checkOpPermission reports -1 while the manifest permission is not granted and 0 once it
        // is. It reports -2 when the permission is granted but its app op is ignored.
        assertEquals(-1, CompatHelper.checkOpPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
        assertEquals(0, CompatHelper.checkOpPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));
        // INTERNET, granted in the same call, also reports 0.
        assertEquals(0, CompatHelper.checkOpPermission(app, Manifest.permission.INTERNET));
        // Setting the fine-location op to ignored for this app's uid and package turns the already
        // granted permission into -2.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, CompatHelper.checkOpPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /** A layout that offers a hint to the fields inside it. */
    private static class HintLayout extends FrameLayout implements WithHint {
        HintLayout(Context context) {
            super(context);
        }

        @Override
        public CharSequence getHint() {
            // Fixed text that applyHintFromParent is expected to copy into EditorInfo.hintText.
            return "from parent";
        }
    }

    @Test
    public void compatHelperChecksAndSummaries() {
        StringBuilder summary = new StringBuilder();
        // appendObjectSummary writes "null" for null. Otherwise it writes the simple class name,
        // an opening brace and the identity hash in hex, with no closing brace. The anonymous
        // class below is LibraryPiecesTest$1.
        CompatHelper.appendObjectSummary(null, summary);
        assertEquals("null", summary.toString());
        // Empties the builder so the second summary is compared on its own.
        summary.setLength(0);
        Object anonymous = new Object() { };
        CompatHelper.appendObjectSummary(anonymous, summary);
        assertEquals("LibraryPiecesTest$1{" + Integer.toHexString(System.identityHashCode(anonymous)), summary.toString());

        // clamp bounds the value to the given range: -3 rises to 0, 15 falls to 10, and 4 stays 4.
        assertEquals(0, CompatHelper.clamp(-3, 0, 10));
        assertEquals(10, CompatHelper.clamp(15, 0, 10));
        assertEquals(4, CompatHelper.clamp(4, 0, 10));
        // checkNonNegative returns 0 unchanged and rejects -1 with IllegalArgumentException.
        assertEquals(0, CompatHelper.checkNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> CompatHelper.checkNonNegative(-1));
        // checkNotNull returns a non-null value as it is. For a null value with a null message,
        // the NullPointerException's message is the string "null".
        assertEquals("x", CompatHelper.checkNotNull("x", "unused"));
        assertEquals("null", assertThrows(NullPointerException.class, () -> CompatHelper.checkNotNull(null, null)).getMessage());

        Context app = AppContext.getInstance();
        // The field sits two levels below the WithHint layout, with a plain FrameLayout between
        // them. The lookup must therefore climb past a parent that offers no hint.
        HintLayout layout = new HintLayout(app);
        FrameLayout middle = new FrameLayout(app);
        EditText field = new EditText(app);
        middle.addView(field);
        layout.addView(middle);
        InputConnection connection = new BaseInputConnection(field, false);
        EditorInfo info = new EditorInfo();
        // The connection passed in comes back as the same instance, and the empty hintText is
        // filled from the WithHint ancestor.
        assertSame(connection, CompatHelper.applyHintFromParent(connection, info, field));
        assertEquals("from parent", info.hintText);
        // A hint already set on the EditorInfo is not overwritten by the parent's hint.
        info.hintText = "own";
        CompatHelper.applyHintFromParent(connection, info, field);
        assertEquals("own", info.hintText);
        EditorInfo none = new EditorInfo();
        // A null connection returns null and leaves the fresh EditorInfo's hint unset.
        assertNull(CompatHelper.applyHintFromParent(null, none, field));
        assertNull(none.hintText);
    }

    @Test
    public void colorStateListCompat() {
        // A null list becomes one whose default colour is transparent, and a non-null list comes
        // back as the same instance.
        assertEquals(Color.TRANSPARENT, ColorStateListCompat.fixColorStateList(null).getDefaultColor());
        ColorStateList list = ColorStateList.valueOf(Color.RED);
        assertSame(list, ColorStateListCompat.fixColorStateList(list));
        int enabled = android.R.attr.state_enabled;
        // hasEnabledAndInteractiveState is true for state_enabled with pressed or with hovered, in
        // either order. It is false for pressed alone, for enabled with checked, and for an empty
        // set.
        assertTrue(ColorStateListCompat.hasEnabledAndInteractiveState(new int[] {enabled, android.R.attr.state_pressed}));
        assertTrue(ColorStateListCompat.hasEnabledAndInteractiveState(new int[] {android.R.attr.state_hovered, enabled}));
        assertFalse(ColorStateListCompat.hasEnabledAndInteractiveState(new int[] {android.R.attr.state_pressed}));
        assertFalse(ColorStateListCompat.hasEnabledAndInteractiveState(new int[] {enabled, android.R.attr.state_checked}));
        assertFalse(ColorStateListCompat.hasEnabledAndInteractiveState(new int[0]));
    }

    /**
     * Builds a RecyclerView with the given layout manager over a WifiRecordAdapter of rows empty
     * SavedWifi records. Callers lay it out with row() before running a load-more task.
     */
    private static RecyclerView listOf(int rows, RecyclerView.LayoutManager manager) {
        List<SavedWifi> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.add(new SavedWifi());
        }
        RecyclerView list = new RecyclerView(AppContext.getInstance());
        list.setLayoutManager(manager);
        list.setAdapter(new WifiRecordAdapter(data));
        return list;
    }

    @Test
    public void loadMoreShowsLoadingOnceAndRetriesOnlyAfterAnEnd() {
        RecyclerView list = listOf(3, new LinearLayoutManager(AppContext.getInstance()));
        // loadMore wraps the list's own adapter. The observer records the start position of every
        // item-change notification on that adapter.
        LoadMoreAdapter loadMore = new LoadMoreAdapter((WifiRecordAdapter) list.getAdapter());
        List<Integer> changed = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(positionStart);
            }
        });
        RetryClickListener retry = new RetryClickListener(loadMore);
        // After a retry with no prior state, followed by showLoading, the state is Loading.
        // Exactly one change has been notified, at position 3, the slot just past the three data
        // rows.
        retry.onClick(list);
        loadMore.showLoading();
        assertEquals(LoadStatus.Loading, loadMore.loadState);
        assertEquals(List.of(3), changed);

        // Retry leaves End untouched but turns Fail back into Loading, adding one more change at
        // position 3.
        loadMore.loadState = LoadStatus.End;
        retry.onClick(list);
        assertEquals(LoadStatus.End, loadMore.loadState);
        loadMore.loadState = LoadStatus.Fail;
        retry.onClick(list);
        assertEquals(LoadStatus.Loading, loadMore.loadState);
        assertEquals(List.of(3, 3), changed);

        // Each list is laid out through row() before its task runs. With three rows the linear
        // task sets Complete, and with a hundred rows it sets Loading.
        row(list, 0);
        LoadMoreAdapter shortList = new LoadMoreAdapter((WifiRecordAdapter) list.getAdapter());
        new LinearLoadMoreTask(shortList, list.getLayoutManager()).run();
        assertEquals(LoadStatus.Complete, shortList.loadState);
        RecyclerView longList = listOf(100, new LinearLayoutManager(AppContext.getInstance()));
        row(longList, 0);
        LoadMoreAdapter fullList = new LoadMoreAdapter((WifiRecordAdapter) longList.getAdapter());
        new LinearLoadMoreTask(fullList, longList.getLayoutManager()).run();
        assertEquals(LoadStatus.Loading, fullList.loadState);

        // The staggered task gives the same split on a two-column grid: four items end Complete
        // and two hundred end Loading.
        RecyclerView grid = listOf(4, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        row(grid, 0);
        LoadMoreAdapter shortGrid = new LoadMoreAdapter((WifiRecordAdapter) grid.getAdapter());
        new StaggeredLoadMoreTask(shortGrid, grid.getLayoutManager()).run();
        assertEquals(LoadStatus.Complete, shortGrid.loadState);
        RecyclerView longGrid = listOf(200, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        row(longGrid, 0);
        LoadMoreAdapter fullGrid = new LoadMoreAdapter((WifiRecordAdapter) longGrid.getAdapter());
        new StaggeredLoadMoreTask(fullGrid, longGrid.getLayoutManager()).run();
        assertEquals(LoadStatus.Loading, fullGrid.loadState);
        // A linear task given a staggered grid's manager is built without error and fails with
        // ClassCastException only when run.
        assertThrows(ClassCastException.class, () -> new LinearLoadMoreTask(loadMore, grid.getLayoutManager()).run());
    }

    /** A collection whose size() says one thing and whose iterator yields another. */
    private static <T> AbstractCollection<T> claiming(int size, List<T> items) {
        // size() and iterator() answer independently, so a test can see which of the two toArray
        // follows.
        return new AbstractCollection<T>() {
            @Override
            public Iterator<T> iterator() {
                return items.iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayCopiesWhatTheIteratorYields() {
        // toArray sizes its result by what the iterator yields, not by size(). A claim of 2 over
        // four items gives four elements, and a claim of 3 over one item gives one. An empty list
        // gives a zero-length array.
        assertEquals(0, CollectionToArrayKt.toArray(Collections.emptyList()).length);
        assertArrayEquals(new Object[] {1, 2, 3, 4}, CollectionToArrayKt.toArray(claiming(2, Arrays.asList(1, 2, 3, 4))));
        assertArrayEquals(new Object[] {1}, CollectionToArrayKt.toArray(claiming(3, List.of(1))));

        String[] roomy = {"a", "b", "c", "d"};
        // A typed array with room is filled in place and returned as the same array. The slot
        // after the last element is set to null and later slots keep their values, so four slots
        // for two items end as x, y, null, d.
        assertSame(roomy, CollectionToArrayKt.toArray(List.of("x", "y"), roomy));
        assertArrayEquals(new String[] {"x", "y", null, "d"}, roomy);
        // A typed array too small for three items is replaced by a new array of the same component
        // type, here String[], holding all three.
        Object[] grown = CollectionToArrayKt.toArray(List.of("x", "y", "z"), new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"x", "y", "z"}, grown);
        String[] empty = {"kept", "kept"};
        // Even with nothing to copy, slot 0 of a non-empty target is set to null and the other
        // slots are left alone.
        CollectionToArrayKt.toArray(Collections.<String>emptyList(), empty);
        assertArrayEquals(new String[] {null, "kept"}, empty);
    }

    @Test
    public void tintSpecsAndStateListsCompareByValue() {
        // Specs differing only in the last boolean are equal and hash alike, so that flag takes no
        // part in equality. A different colour or a null state spec makes specs unequal.
        TintSpec checked = new TintSpec(new StateSpec(1), null, new ColorSpec(Color.RED), false);
        TintSpec same = new TintSpec(new StateSpec(1), null, new ColorSpec(Color.RED), true);
        assertEquals(checked, same);
        assertEquals(checked.hashCode(), same.hashCode());
        assertNotEquals(checked, new TintSpec(new StateSpec(1), null, new ColorSpec(Color.BLUE), false));
        assertNotEquals(checked, new TintSpec(null, null, new ColorSpec(Color.RED), false));

        // The source list is cleared after construction, yet the StateList still equals one built
        // from same, so clearing the source does not change it. Its colour argument, BLACK against
        // WHITE, is not part of equals or hashCode, while its last boolean is.
        List<TintSpec> specs = new ArrayList<>(List.of(checked));
        StateList list = new StateList(specs, Color.BLACK, true);
        specs.clear();
        assertEquals(list, new StateList(List.of(same), Color.WHITE, true));
        assertEquals(list.hashCode(), new StateList(List.of(same), Color.WHITE, true).hashCode());
        assertNotEquals(list, new StateList(List.of(same), Color.BLACK, false));
    }

    @Test
    public void suppressingHandlerAttachesOrRefuses() {
        IOException main = new IOException("main");
        IllegalStateException other = new IllegalStateException("other");
        // attachSuppressed adds the second throwable to the first's suppressed list. Attaching an
        // exception to itself throws IllegalArgumentException, and a null throws
        // NullPointerException.
        new SuppressingHandler().attachSuppressed(main, other);
        assertArrayEquals(new Throwable[] {other}, main.getSuppressed());
        assertThrows(IllegalArgumentException.class, () -> new SuppressingHandler().attachSuppressed(main, main));
        assertThrows(NullPointerException.class, () -> new SuppressingHandler().attachSuppressed(main, null));
    }

    /** Keeps the result it is resumed with. */
    private static class Completion implements Continuation<Object> {
        /**
         * Last value given to resumeWith, either a plain value or a Result.Failure.
         */
        Object result;
        /**
         * Number of resumeWith calls, so a test can see that the completion was not resumed.
         */
        int resumes;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            resumes++;
        }
    }

    @Test
    public void coroutineWrappersRunTheBlockOnceAndPassOnItsResult() {
        Completion done = new Completion();
        // Resuming the wrapper with Unit runs the block, and the block's plain return value
        // reaches the completion.
        new SuspendBlockCoroutine(done, Dispatchers.getIO(), c -> "value").resumeWith(Unit.INSTANCE);
        assertEquals("value", done.result);

        Completion later = new Completion();
        List<Object> receivers = new ArrayList<>();
        // The block records its receiver and returns COROUTINE_SUSPENDED, so the wrapper must wait
        // for a later resume instead of completing.
        ReceiverSuspendBlockCoroutine suspended = new ReceiverSuspendBlockCoroutine(later, Dispatchers.getIO(), (receiver, c) -> {
            receivers.add(receiver);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }, "receiver");
        // The wrapper reports the dispatcher it was given as its context, not the completion's
        // empty context.
        assertSame(Dispatchers.getIO(), suspended.getContext());
        // The first resume runs the block. Because the block suspended, the completion has not
        // been resumed.
        suspended.resumeWith(Unit.INSTANCE);
        assertEquals(0, later.resumes);
        // The next resume passes its value straight on to the completion.
        suspended.resumeWith("resumed");
        assertEquals("resumed", later.result);
        // A further resume delivers a failure wrapping IllegalStateException. The block ran
        // exactly once, with the given receiver.
        suspended.resumeWith("again");
        assertTrue(((Result.Failure) later.result).exception instanceof IllegalStateException);
        assertEquals(List.of("receiver"), receivers);

        Completion failed = new Completion();
        IOException error = new IOException();
        // When the first resume is a failure, that same exception reaches the completion instead
        // of the block's value.
        new coroutines.ReceiverSuspendCoroutine(failed, (receiver, c) -> "not run", null).resumeWith(ResultKt.createFailure(error));
        assertSame(error, ((Result.Failure) failed.result).exception);
    }
}
