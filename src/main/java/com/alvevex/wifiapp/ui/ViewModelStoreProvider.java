/*
 * Gives MainActivity's ViewModelLazy the activity's ViewModelStore, where the created view model
 * is kept for later lookups.
 */
package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read when the lazy resolves, not at construction, so the store comes from the live
        // activity.
        return this.activity.getViewModelStore();
    }
}
