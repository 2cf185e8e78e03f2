/*
 * Static field setters that inject services into an AgreeDeleteAccountActivity: one stores an
 * EventListener in injectedService, the other stores a LicenseManager in account. Each assignment
 * sits in a try block that catches AgreeDeleteAccountActivity_MembersInjectorIOFailure and ignores
 * it.
 */
package com.prinovo.app.motion.activities;

import app.export2.EventListener;
import com.prinovo.account.LicenseManager;

public final class AgreeDeleteAccountActivityInjector {
    public static void setEventListener(AgreeDeleteAccountActivity agreeDeleteAccountActivity, EventListener injectedService) {
        try {
            agreeDeleteAccountActivity.injectedService = injectedService;
        } catch (AgreeDeleteAccountActivity_MembersInjectorIOFailure e) {
        }
    }

    /**
     * The parameter is named accountService but has type LicenseManager, and it goes into the
     * field account.
     */
    public static void setAccountManager(AgreeDeleteAccountActivity agreeDeleteAccountActivity, LicenseManager accountService) {
        try {
            agreeDeleteAccountActivity.account = accountService;
        } catch (AgreeDeleteAccountActivity_MembersInjectorIOFailure e) {
        }
    }
}
