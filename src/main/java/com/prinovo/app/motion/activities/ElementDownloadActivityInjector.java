/*
 * Static setters that place four dependencies into an ElementDownloadActivity's fields, one field
 * per method, with no shared state and no required call order. The field written does not follow
 * the parameter type's name: an AdController goes into elementRepository, an EventListener into
 * presenter, a LicenseManager into accountProvider, and an OracleResultHandler into
 * settingsProvider. Each call simply overwrites its field, so a null argument is stored as given.
 */
package com.prinovo.app.motion.activities;

import ads.trial.AdController;
import com.prinovo.account.LicenseManager;
import app.export2.EventListener;
import app.settings2.OracleResultHandler;

public final class ElementDownloadActivityInjector {

    public static void injectAdController(ElementDownloadActivity elementDownloadActivity, AdController adController) {
        try {
            elementDownloadActivity.elementRepository = adController;
        } catch (ElementDownloadActivity_MembersInjector$NullPointerException unused) {
        }
    }

    public static void injectEventListener(ElementDownloadActivity elementDownloadActivity, EventListener eventListener) {
        try {
            elementDownloadActivity.presenter = eventListener;
        } catch (ElementDownloadActivity_MembersInjector$NullPointerException unused) {
        }
    }

    public static void injectLicenseManager(ElementDownloadActivity elementDownloadActivity, LicenseManager licenseManager) {
        try {
            elementDownloadActivity.accountProvider = licenseManager;
        } catch (ElementDownloadActivity_MembersInjector$NullPointerException unused) {
        }
    }

    public static void injectOracleResultHandler(ElementDownloadActivity elementDownloadActivity, OracleResultHandler oracleResultHandler) {
        try {
            elementDownloadActivity.settingsProvider = oracleResultHandler;
        } catch (ElementDownloadActivity_MembersInjector$NullPointerException unused) {
        }
    }
}
