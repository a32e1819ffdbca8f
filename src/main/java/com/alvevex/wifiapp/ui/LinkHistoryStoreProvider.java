package com.alvevex.wifiapp.ui;

import androidx.activity.ComponentActivity;

import collectionutil.FunctionLambda;

import functions.Function0;

import intrinsics.Intrinsics;

import lifecycle.ViewModelStore;

/**
 * Gives ViewModelLazy this activity's ViewModelStore, so the view model is kept in that store and
 * shares its lifetime.
 */
public final class LinkHistoryStoreProvider extends FunctionLambda implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public LinkHistoryStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
