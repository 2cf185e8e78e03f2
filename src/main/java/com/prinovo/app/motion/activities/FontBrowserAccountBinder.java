/*
 * Static member-injection helper that stores a LicenseManager in the given FontBrowserActivity's
 * lockManager field; if the named exception is thrown, it is swallowed.
 */
package com.prinovo.app.motion.activities;

import com.prinovo.account.LicenseManager;

public final class FontBrowserAccountBinder {
    public static void bindAccount(FontBrowserActivity fontBrowserActivity, LicenseManager licenseManager) {
        try {
            fontBrowserActivity.lockManager = licenseManager;
        } catch (FontBrowserActivity_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }
}
