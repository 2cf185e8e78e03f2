/*
 * Static setters that store injected dependencies into an AboutActivity's fields. injectConcierge
 * writes the Concierge into languageView, and injectLicenseManager writes the LicenseManager into
 * accountViewModel. Neither setter returns a value.
 */
package com.prinovo.app.motion.activities;

import com.prinovo.account.LicenseManager;

import app.brimedex.Concierge;

public final class AboutActivityInjector {
    public static void injectConcierge(AboutActivity aboutActivity, Concierge concierge) {
        try {
            aboutActivity.languageView = concierge;
        } catch (AboutActivity_MembersInjectorNullPointerFailure unused) {
        }
    }

    public static void injectLicenseManager(AboutActivity aboutActivity, LicenseManager licenseManager) {
        try {
            aboutActivity.accountViewModel = licenseManager;
        } catch (AboutActivity_MembersInjectorNullPointerFailure unused) {
        }
    }
}
