/*
 * A list decoration that pads the bottom of each row by 8dp, converted to pixels once at
 * construction.
 */
package helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds 8dp of space below every list row.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: density 1.33 gives 10.64, plus 0.5 is 11.14, stored as 11.
        this.spacing = (int) (8 * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
