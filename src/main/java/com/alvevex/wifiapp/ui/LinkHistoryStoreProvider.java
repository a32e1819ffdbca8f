/*
 * Returns the activity's ViewModelStore when ViewModelLazy first needs it, so MainViewModel is
 * held there across configuration changes; a null store fails the check with the name
 * viewModelStore.
 */
package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelStore;

public final class LinkHistoryStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public LinkHistoryStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
