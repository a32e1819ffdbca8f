/*
 * Holds the views of one list row: a LinearLayout root with an image child and a text child. bind
 * looks up each child by id under a given root and builds the holder from them, and getRoot hands
 * back that root.
 */
package com.qiuwifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiuwifi.R;

public final class LayoutMainListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final TextView tvText;

    public LayoutMainListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one shared error path, and id still holds
        // the id that was not found. The method returns only after both children have been found.
        missingId:
        {
            id = R.id.ivItem;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root must really be a LinearLayout, or this cast throws ClassCastException
            // instead of the missing-view error.
            return new LayoutMainListItemBinding((LinearLayout) rootView, ivItem, tvText);
        }
        // Turns the numeric id into its resource name, so a missing tvText is reported by its name
        // rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
