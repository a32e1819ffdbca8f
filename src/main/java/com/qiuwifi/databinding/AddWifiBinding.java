/*
 * Holds typed references to the add-network form: the name, password and MAC inputs, their hint
 * and action texts, and the banner container. Instances are built only through the constructor,
 * which needs every view already found.
 */
package com.qiuwifi.databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddWifiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMac;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPass;

    @NonNull
    public final RelativeLayout nativeLayout;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvMacHint;

    public AddWifiBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMac,
            @NonNull EditText etName, @NonNull EditText etPass, @NonNull RelativeLayout nativeLayout,
            @NonNull TextView tvClean, @NonNull TextView tvHint, @NonNull TextView tvLink,
            @NonNull TextView tvMacHint) {
        this.rootView = rootView;
        this.etMac = etMac;
        this.etName = etName;
        this.etPass = etPass;
        this.nativeLayout = nativeLayout;
        this.tvClean = tvClean;
        this.tvHint = tvHint;
        this.tvLink = tvLink;
        this.tvMacHint = tvMacHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
