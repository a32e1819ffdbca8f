package com.alvevex.wifiapp.he;

import collectionutil.FunctionLambda;

import functions.Function0;

// Creates the shared instance behind MyAppLifecycle's lazy holder.
public final class MyAppLifecycleFactory extends FunctionLambda implements Function0<MyAppLifecycle> {
    /**
     * Stateless single instance. Each invoke() builds and registers a new MyAppLifecycle, so only
     * the lazy holder calls it.
     */
    public static final MyAppLifecycleFactory INSTANCE = new MyAppLifecycleFactory();

    public MyAppLifecycleFactory() {
        super(0);
    }

    @Override
    public final MyAppLifecycle invoke() {
        return new MyAppLifecycle();
    }
}
