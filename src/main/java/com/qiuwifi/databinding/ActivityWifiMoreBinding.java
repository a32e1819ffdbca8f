/*
 * Gives the network details screen typed access to its title and its four action texts. Both
 * inflate overloads pass the new root to bind, which checks each child by id and throws on the
 * first absent one.
 */
package com.qiuwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiuwifi.R;

public final class ActivityWifiMoreBinding implements ViewBinding {
    /**
     * This root is a LinearLayout, unlike the RelativeLayout roots of the other screens. bind
     * casts to match.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDisconnect;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvQRCode;

    @NonNull
    public final TextView tvTitle;

    public ActivityWifiMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
            @NonNull TextView tvDisconnect, @NonNull TextView tvForget, @NonNull TextView tvQRCode,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvDisconnect = tvDisconnect;
        this.tvForget = tvForget;
        this.tvQRCode = tvQRCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and does not attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand with addView, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_wifi_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiMoreBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is tvCopy, tvDisconnect, tvForget, tvQRCode, tvTitle. If several are
        // missing, the error names the earliest of them in that order.
        missingId:
        {
            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvDisconnect;
            TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (tvDisconnect == null) {
                break missingId;
            }

            id = R.id.tvForget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tvQRCode;
            TextView tvQRCode = ViewBindings.findChildViewById(rootView, id);
            if (tvQRCode == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new ActivityWifiMoreBinding((LinearLayout) rootView, tvCopy, tvDisconnect, tvForget,
                    tvQRCode, tvTitle);
        }
        // The id that was set just before the failed lookup is turned into its full resource name
        // for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
