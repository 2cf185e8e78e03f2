/*
 * Sets whether a notification channel shows a launcher badge, through
 * NotificationChannel.setShowBadge.
 */
package app.ads.internal;

import android.app.NotificationChannel;

public final class ChannelBadgeUtil {
    public static void applyShowBadge(NotificationChannel channel, boolean showBadge) {
        channel.setShowBadge(showBadge);
    }
}
