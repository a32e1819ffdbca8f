/*
 * Initializer handed to LazyKt.lazy in MyAppLifecycle: the lazy calls invoke once, and each invoke
 * builds a MyAppLifecycle that registers itself with the process lifecycle.
 */
package com.alvevex.wifiapp.he;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Creates the shared instance behind MyAppLifecycle's lazy holder.
public final class MyAppLifecycleFactory extends Lambda<MyAppLifecycle> implements Function0<MyAppLifecycle> {
    public static final MyAppLifecycleFactory INSTANCE = new MyAppLifecycleFactory();

    public MyAppLifecycleFactory() {
        super(0);
    }

    @Override
    public final MyAppLifecycle invoke() {
        return new MyAppLifecycle();
    }
}
