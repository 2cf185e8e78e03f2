/*
 * Assigns the pages listener and the license manager straight into an existing MediaBrowser's
 * fields through two static methods.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import app.export2.EventListener;
import com.prinovo.account.LicenseManager;

/* Static helpers that set MediaBrowser's injected fields */
public final class MediaBrowserFieldSetters {

    public static void setPages(MediaBrowser instance, EventListener pages) {
        try {
            // Each setter wraps its plain field store in a catch that drops any
            // MediaBrowserMembersInjectorParseException, so the caller never sees it.
            instance.pages = pages;
        } catch (MediaBrowserMembersInjectorParseException ignored) {
        }
    }

    public static void setAccount(MediaBrowser instance, LicenseManager account) {
        try {
            instance.account = account;
        } catch (MediaBrowserMembersInjectorParseException ignored) {
        }
    }
}
