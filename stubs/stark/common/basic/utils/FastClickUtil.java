// Stand-in for the maker's SDK (not served): tells a repeated click within 500 ms (SystemClock.elapsedRealtime) apart.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    public static final long INTERVAL_MS = 500;
    private static long lastClick = -1;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick >= 0 && now - lastClick < INTERVAL_MS;
        if (!fast) lastClick = now;
        return fast;
    }
}
