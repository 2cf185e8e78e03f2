/*
 * Static setters that place dependencies into an EditActivity's fields, one field per method. Each
 * method writes its argument straight into the field without any check, so a null argument leaves
 * that field null, and a second call to the same method overwrites the earlier value. The methods
 * share no state and need no particular order. Method names do not follow the field they fill, so
 * check the body before relying on a name when adding or moving a dependency.
 */
package com.prinovo.app.motion.activities;

import app.monetization.ProjectAccessChecker;
import ads.trial.AdController;
import ads.trial.ExportAdGate;
import app.startup.AnalyticsReporter;
import com.prinovo.account.LicenseManager;
import app.export2.EventListener;
import app.effectlist.ItemProvider;
import premade.ui.PremadeContentViewModel;
import app.settings2.OracleResultHandler;
import app.rewards.FeatureUnlocker;
import app.rewards.FeatureUnlocker2;
import app.features.FeatureUsage;

public final class EditActivityInjector {

    public static void injectAccount(EditActivity editActivity, LicenseManager licenseManager) {
        try {
            editActivity.licenseManager = licenseManager;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Despite its name, this fills itemProvider; no settings field is touched.
     */
    public static void injectSettings(EditActivity editActivity, ItemProvider itemProvider) {
        try {
            editActivity.itemProvider = itemProvider;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Writes analyticsReporter; nothing here concerns downloads.
     */
    public static void injectDownloads(EditActivity editActivity, AnalyticsReporter analyticsReporter) {
        try {
            editActivity.analyticsReporter = analyticsReporter;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Sets the adController field, not a document.
     */
    public static void injectDocument(EditActivity editActivity, AdController adController) {
        try {
            editActivity.adController = adController;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Stores the handler in oracleResultHandler.
     */
    public static void injectUnits(EditActivity editActivity, OracleResultHandler oracleResultHandler) {
        try {
            editActivity.oracleResultHandler = oracleResultHandler;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Fills featureUsage.
     */
    public static void injectFonts(EditActivity editActivity, FeatureUsage featureUsage) {
        try {
            editActivity.featureUsage = featureUsage;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * The PremadeContentViewModel assisted factory is kept in viewModelFactory.
     */
    public static void injectFontSource(EditActivity editActivity, PremadeContentViewModel.AssistedFactory assistedFactory) {
        try {
            editActivity.viewModelFactory = assistedFactory;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    public static void injectProjectAccessChecker(EditActivity editActivity, ProjectAccessChecker projectAccessChecker) {
        try {
            editActivity.projectAccessChecker = projectAccessChecker;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Stores an EventListener in eventListener.
     */
    public static void injectPicker(EditActivity editActivity, EventListener eventListener) {
        try {
            editActivity.eventListener = eventListener;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Writes featureUnlocker; its counterpart injectOptions writes the separate featureUnlocker2
     * field.
     */
    public static void injectSession(EditActivity editActivity, FeatureUnlocker featureUnlocker) {
        try {
            editActivity.featureUnlocker = featureUnlocker;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    public static void injectOptions(EditActivity editActivity, FeatureUnlocker2 featureUnlocker2) {
        try {
            editActivity.featureUnlocker2 = featureUnlocker2;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }

    /**
     * Sets exportAdGate.
     */
    public static void injectTracker(EditActivity editActivity, ExportAdGate exportAdGate) {
        try {
            editActivity.exportAdGate = exportAdGate;
        } catch (EditActivity_MembersInjector$Exception unused) {
        }
    }
}
