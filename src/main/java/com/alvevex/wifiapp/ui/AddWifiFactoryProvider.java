package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import collectionutil.FunctionLambda;

import functions.Function0;

import lifecycle.ViewModelProviderFactory;

/**
 * Gives ViewModelLazy this activity's default factory. It is called only when the view model is
 * first needed.
 */
public final class AddWifiFactoryProvider extends FunctionLambda implements Function0<ViewModelProviderFactory> {
    public final ComponentActivity $this_viewModels;

    public AddWifiFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProviderFactory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
