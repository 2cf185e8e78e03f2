/*
 * Static setters that each store one dependency in a field of a TutorialActivity: AdController in
 * requestQueue, EventListener in tracker, LicenseManager in accountManager and OracleResultHandler
 * in sampleLoader. Each catches TutorialActivity_MembersInjector$ArrayOutOfBoundsException and
 * returns quietly; a null instance throws a java.lang.NullPointerException, which is not caught.
 */
package com.prinovo.app.motion.tutorial;

import ads.trial.AdController;
import com.prinovo.account.LicenseManager;
import app.export2.EventListener;
import app.settings2.OracleResultHandler;

public final class TutorialActivityFieldInjector { public static void injectDispatcher(TutorialActivity instance, AdController adController) { try { instance.requestQueue = adController; } catch (TutorialActivity_MembersInjector$ArrayOutOfBoundsException e) {
        }
    }

    public static void injectPreferences(TutorialActivity instance, EventListener eventListener) { try {
            instance.tracker = eventListener; } catch (TutorialActivity_MembersInjector$ArrayOutOfBoundsException e) {
        }
    }

    public static void injectAccount(TutorialActivity instance, LicenseManager licenseManager) { try {
            instance.accountManager = licenseManager; } catch (TutorialActivity_MembersInjector$ArrayOutOfBoundsException e) {
        }
    }

    public static void injectSession(TutorialActivity instance, OracleResultHandler resultHandler) { try {
            instance.sampleLoader = resultHandler; } catch (TutorialActivity_MembersInjector$ArrayOutOfBoundsException e) {
        }
    }
}
