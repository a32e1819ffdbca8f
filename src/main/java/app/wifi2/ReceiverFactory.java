/*
 * Zero-argument Kotlin function in which each call builds a new WifiStateReceiver. The shared
 * INSTANCE is what instanceLazy uses, so the receiver is built once, on first access.
 */
package app.wifi2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ReceiverFactory extends Lambda<WifiStateReceiver> implements Function0<WifiStateReceiver> {
    public static final ReceiverFactory INSTANCE = new ReceiverFactory();

    public ReceiverFactory() {
        super(0);
    }

    @Override
    public final WifiStateReceiver invoke() {
        return new WifiStateReceiver();
    }
}
