/*
 * Gives the QR code dialog typed access to its single image view. inflate builds the dialog layout
 * without a parent and passes it to bind, which throws a named error if the image view is missing.
 */
package com.qiuwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiuwifi.R;

public final class DialogQrCodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivContent;

    public DialogQrCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent) {
        this.rootView = rootView;
        this.ivContent = ivContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Only this parentless inflate is offered, so the dialog or caller decides where the root
        // is placed.
        View root = inflater.inflate(R.layout.dialog_qr_code, null, false);
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, any error always names ivContent.
        missingId:
        {
            id = R.id.ivContent;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            // The dialog layout's top element must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new DialogQrCodeBinding((FrameLayout) rootView, ivContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
