/*
 * Static setters that each write one dependency into a field of a NewProjectFragment; every
 * assignment sits in a try block that catches CreateProjectFragmentMembersInjectorFailure and
 * ignores it, so a caught failure leaves the field unchanged.
 */
package com.prinovo.app.motion.activities.main;

import ads.trial.AdController;
import app.monetization.WindowSizeRules;
import app.settings2.OracleResultHandler;
import com.prinovo.account.LicenseManager;
import app.export2.EventListener;

public final class SortField {
    /**
     * Stores the AdController in the fragment's router field, replacing any value set earlier.
     */
    public static void injectRouter(NewProjectFragment injectee, AdController injection) {
        try {
            injectee.router = injection;
        } catch (CreateProjectFragmentMembersInjectorFailure e) {
        }
    }

    /**
     * Stores the WindowSizeRules instance in resolutionChecker; a second call overwrites the
     * first.
     */
    public static void injectResolutionChecker(NewProjectFragment injectee, WindowSizeRules injection) {
        try {
            injectee.resolutionChecker = injection;
        } catch (CreateProjectFragmentMembersInjectorFailure e) {
        }
    }

    /**
     * Stores the EventListener in the fragment's actionDispatcher field.
     */
    public static void injectActionDispatcher(NewProjectFragment injectee, EventListener injection) {
        try {
            injectee.actionDispatcher = injection;
        } catch (CreateProjectFragmentMembersInjectorFailure e) {
        }
    }

    /**
     * Stores the LicenseManager in the fragment's accountManager field.
     */
    public static void injectAccountManager(NewProjectFragment injectee, LicenseManager injection) {
        try {
            injectee.accountManager = injection;
        } catch (CreateProjectFragmentMembersInjectorFailure e) {
        }
    }

    /**
     * Takes the app's settings use case.
     */
    public static void injectResolutionLimit(NewProjectFragment injectee, OracleResultHandler injection) {
        // The OracleResultHandler lands in resolutionLimit, overwriting any earlier value.
        try {
            injectee.resolutionLimit = injection;
        } catch (CreateProjectFragmentMembersInjectorFailure e) {
        }
    }
}
