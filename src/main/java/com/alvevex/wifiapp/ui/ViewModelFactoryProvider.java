/*
 * Supplies MainActivity's ViewModelLazy with the factory that builds the view model, read from the
 * activity only when the lazy resolves.
 */
package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Returns the activity's own default factory rather than a custom one.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
