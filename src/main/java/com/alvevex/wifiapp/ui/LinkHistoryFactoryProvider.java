/*
 * Supplies LinkHistoryActivity's ViewModelLazy with the activity's default
 * ViewModelProvider.Factory; invoke is called only when MainViewModel is first requested, not
 * while the activity is being constructed.
 */
package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;

public final class LinkHistoryFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public LinkHistoryFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
