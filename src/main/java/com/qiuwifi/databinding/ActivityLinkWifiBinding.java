/*
 * Gives the connect screen typed access to its layout's views, each looked up once by id. inflate
 * builds the layout without a parent and passes it to bind. bind checks each required child in a
 * fixed order and throws on the first one that is missing, so a successfully built binding always
 * has all seven child fields set.
 */
package com.qiuwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiuwifi.R;

public final class ActivityLinkWifiBinding implements ViewBinding {
    /**
     * This is the inflated layout's top view. It is kept private and exposed only through getRoot,
     * for example for setContentView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final RelativeLayout nativeLayout;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    public ActivityLinkWifiBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPwd,
            @NonNull RelativeLayout nativeLayout, @NonNull TextView tvClean,
            @NonNull TextView tvConnect, @NonNull TextView tvError, @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.nativeLayout = nativeLayout;
        this.tvClean = tvClean;
        this.tvConnect = tvConnect;
        this.tvError = tvError;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The caller decides where the
        // root goes.
        View root = inflater.inflate(R.layout.activity_link_wifi, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityLinkWifiBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup. After a break, id therefore names the
        // view that was missing, and the code below turns it into the error message.
        missingId:
        {
            id = R.id.etPwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.nativeLayout;
            RelativeLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.tvClean;
            TextView tvClean = ViewBindings.findChildViewById(rootView, id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. If the layout's top element is another type,
            // this throws ClassCastException instead of the missing-view error.
            return new ActivityLinkWifiBinding((RelativeLayout) rootView, etPwd, nativeLayout, tvClean,
                    tvConnect, tvError, tvTip, tvTitle);
        }
        // getResourceName returns the full "package:id/name" form. For example, if tvTip is
        // missing, the message ends in that form naming tvTip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
