package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import functions.Function0;

import internal.Lambda;

import lifecycle.ViewModelProviderFactory;

/**
 * Supplies the activity's default ViewModel factory to ViewModelLazy. It runs only when the view
 * model is first resolved.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProviderFactory> {

    public final ComponentActivity $this_viewModels;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProviderFactory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
