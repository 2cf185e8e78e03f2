/*
 * Static setters that inject services into a ManageAccountActivity: setLifecycleOwner stores an
 * EventListener in resultHelper, and setAccountManager stores a LicenseManager in accountManager.
 * Each assignment sits in a try block that catches ManageAccountActivity_MembersInjectorIOFailure
 * and ignores it.
 */
package com.prinovo.app.motion.activities;

import app.export2.EventListener;
import com.prinovo.account.LicenseManager;

public final class ManageAccountActivityInjector {
    /**
     * Whatever its name suggests, this setter fills the resultHelper field with an EventListener.
     */
    public static void setLifecycleOwner(ManageAccountActivity manageAccountActivity, EventListener injectedService) {
        try {
            manageAccountActivity.resultHelper = injectedService;
        } catch (ManageAccountActivity_MembersInjectorIOFailure e) {
        }
    }

    public static void setAccountManager(ManageAccountActivity manageAccountActivity, LicenseManager accountService) {
        try {
            manageAccountActivity.accountManager = accountService;
        } catch (ManageAccountActivity_MembersInjectorIOFailure e) {
        }
    }
}
