/*
 * A dialog that keeps the star count the user picks and hands its submit button to
 * MultiActionClickListener, which is built with the dialog itself.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import app.wifi.listeners.MultiActionClickListener;

import com.qiuwifi.R;

/**
 * Asks for a star rating. The submit button is handled by MultiActionClickListener.
 */
public class RatingDialog extends Dialog {
    /**
     * Stays 0 until the bar reports a change.
     */
    public int rating;

    public RatingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_rating);
        RatingBar rbStar = findViewById(R.id.rbStar);
        // The cast truncates, so 3.5 stars is stored as 3.
        rbStar.setOnRatingBarChangeListener((ratingBar, value, fromUser) -> rating = (int) value);
        TextView tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(new MultiActionClickListener(this));
    }
}
