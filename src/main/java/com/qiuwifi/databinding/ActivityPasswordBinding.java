/*
 * Gives the password screen typed access to its list and its empty-state text. Both inflate
 * overloads end in bind, which fails with a named error if either view is absent.
 */
package com.qiuwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiuwifi.R;

public final class ActivityPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvPassword;

    @NonNull
    public final TextView tvNoData;

    public ActivityPasswordBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvPassword,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.rvPassword = rvPassword;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent and no attaching, the same as inflate(inflater, null,
        // false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater so the root's layout parameters can be resolved
        // against it. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_password, parent, false);
        // When attachToParent is true, parent must not be null, or parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordBinding bind(@NonNull View rootView) {
        int id;
        // rvPassword is checked first. If both views are missing, the error names rvPassword.
        missingId:
        {
            id = R.id.rvPassword;
            RecyclerView rvPassword = ViewBindings.findChildViewById(rootView, id);
            if (rvPassword == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws before the binding is
            // returned.
            return new ActivityPasswordBinding((RelativeLayout) rootView, rvPassword, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
