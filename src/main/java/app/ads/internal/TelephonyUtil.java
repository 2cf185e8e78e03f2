/*
 * Reports whether mobile data is enabled by delegating to TelephonyManager.isDataEnabled.
 */
package app.ads.internal;

import android.telephony.TelephonyManager;

public final class TelephonyUtil {

    public static boolean isDataEnabled(TelephonyManager telephonyManager) {
        return telephonyManager.isDataEnabled();
    }
}
