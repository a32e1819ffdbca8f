package app.wifi.listeners;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Orders scan results from the strongest signal to the weakest.
 */
public final class SignalStrengthComparator implements Comparator<ScanResult> {

    @Override
    public int compare(ScanResult first, ScanResult second) {
        return Integer.compare(second.level, first.level);
    }
}
