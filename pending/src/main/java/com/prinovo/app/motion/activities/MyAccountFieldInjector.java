/*
 * Static setters that store each dependency in its own field of MyAccountActivity: the
 * EventReporter in viewModelFactory, the LicenseManager in accountRepository, the AdController in
 * dialogHost, the OracleResultHandler in sessionManager and the EventListener in eventListener.
 * Each assignment ignores MyAccountActivityMembersInjectorFailure. The calls are independent of
 * one another, so any order works, and a null argument is stored as it is.
 */
package com.prinovo.app.motion.activities;

import app.settings2.OracleResultHandler;
import app.export2.EventListener;
import com.prinovo.account.LicenseManager;

public final class MyAccountFieldInjector {
    public static void injectViewModelFactory(MyAccountActivity myAccountActivity, app.identity.EventReporter eventReporter) {
        try {
            myAccountActivity.viewModelFactory = eventReporter;
        } catch (MyAccountActivityMembersInjectorFailure e) {
        }
    }

    public static void injectAccountRepository(MyAccountActivity myAccountActivity, LicenseManager accountRepository) {
        try {
            myAccountActivity.accountRepository = accountRepository;
        } catch (MyAccountActivityMembersInjectorFailure e) {
        }
    }

    public static void injectDialogHost(MyAccountActivity myAccountActivity, ads.trial.AdController adController) {
        try {
            myAccountActivity.dialogHost = adController;
        } catch (MyAccountActivityMembersInjectorFailure e) {
        }
    }

    public static void injectSessionManager(MyAccountActivity myAccountActivity, OracleResultHandler sessionManager) {
        try {
            myAccountActivity.sessionManager = sessionManager;
        } catch (MyAccountActivityMembersInjectorFailure e) {
        }
    }

    public static void injectEventListener(MyAccountActivity myAccountActivity, EventListener eventListener) {
        try {
            myAccountActivity.eventListener = eventListener;
        } catch (MyAccountActivityMembersInjectorFailure e) {
        }
    }
}
