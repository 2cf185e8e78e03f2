/*
 * Sets MainActivity's dependency fields from outside the activity, with one static method per
 * field, each writing its argument straight into that field and returning nothing. The class keeps
 * no state of its own; the only state touched is the target activity's fields, which must not be
 * private since they are written directly from here. The methods need no set order among
 * themselves, but a field keeps its earlier value until its setter runs, so the activity should
 * read a field only after its setter has been called.
 */
package com.prinovo.app.motion.activities.main;

import com.prinovo.account.LicenseManager;

import app.monetization.ProjectAccessChecker;
import app.version.SupportLegalSource;
import app.features.FeatureUsage;
import app.settings2.OracleResultHandler;
import app.startup.AnalyticsReporter;
import app.effectlist.ItemProvider;
import app.export2.EventListener;
import install.Analytics;
import premade.ui.PremadeContentViewModel;
import app.rewards.FeatureUnlocker;
import app.rewards.FeatureUnlocker2;
import ads.trial.AdController;
import ads.trial.ExportAdGate;

/**
 * Static setters that each store one dependency in a MainActivity field. The try only catches
 * MainActivityInjectionFailure. A null injectee still throws NullPointerException out of the
 * method.
 */
public final class GestureHandler {
    /**
     * Calling again overwrites the earlier value. Nothing is null-checked, so a null injection is
     * stored as is.
     */
    public static void injectImportHelper(MainActivity injectee, ProjectAccessChecker injection) {
        try {
            injectee.importHelper = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    /**
     * The field name and the parameter type do not match here, nor in several later setters; the
     * field's declared type in MainActivity is what decides which injection is accepted.
     */
    public static void injectSceneListFilter(MainActivity injectee, SupportLegalSource injection) {
        try {
            injectee.sceneListFilter = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectBillingClient(MainActivity injectee, FeatureUsage injection) {
        try {
            injectee.billingClient = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectSceneCatalog(MainActivity injectee, AdController injection) {
        try {
            injectee.sceneCatalog = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    /**
     * Takes the app's settings use case.
     */
    public static void injectDrawerController(MainActivity injectee, OracleResultHandler injection) {
        // The existing comment describes this as a use case, but the code stores an
        // OracleResultHandler under the name drawerController; that type is what a maintainer will
        // get when reading the field.
        try {
            injectee.drawerController = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectAccount(MainActivity injectee, LicenseManager injection) {
        try {
            injectee.account = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectLastSeenCounts(MainActivity injectee, AnalyticsReporter injection) {
        try {
            injectee.lastSeenCounts = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectActivityRouter(MainActivity injectee, ItemProvider injection) {
        try {
            injectee.activityRouter = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    /**
     * Like its neighbours, this stores only a reference, so the EventListener is shared with
     * whoever passed it in.
     */
    public static void injectProjectListAdapter(MainActivity injectee, EventListener injection) {
        try {
            injectee.projectListAdapter = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectExportHelper(MainActivity injectee, Analytics injection) {
        try {
            injectee.exportHelper = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    /**
     * Stores the AssistedFactory, not a view model instance.
     */
    public static void injectProjectStore(MainActivity injectee, PremadeContentViewModel.AssistedFactory injection) {
        try {
            injectee.projectStore = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectNavigator(MainActivity injectee, FeatureUnlocker injection) {
        // FeatureUnlocker and FeatureUnlocker2 go into two separate fields, navigator and
        // importResultHolder, so setting one leaves the other unchanged.
        try {
            injectee.navigator = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectImportResultHolder(MainActivity injectee, FeatureUnlocker2 injection) {
        try {
            injectee.importResultHolder = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }

    public static void injectAnalytics(MainActivity injectee, ExportAdGate injection) {
        // The analytics field receives an ExportAdGate, while an Analytics instance goes to
        // exportHelper through injectExportHelper, so the two are easy to confuse when wiring by
        // name.
        try {
            injectee.analytics = injection;
        } catch (MainActivityInjectionFailure e) {
        }
    }
}
