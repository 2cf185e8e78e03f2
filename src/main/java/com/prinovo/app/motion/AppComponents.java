/*
 * Builds the app's object graph by hand in the shape Hilt's runtime expects. create makes one
 * SingletonC, whose synchronized getters build each shared service on first call and keep it in a
 * field. The runtime asks each component for a builder of the next scope down: the singleton makes
 * retained components, a retained component makes activity and view-model components, and an
 * activity component makes fragment and view components. Activity and fragment components receive
 * each screen through an interface method and set its fields from the singleton's getters. View
 * models are named in a static key map and built on demand by providers that reach back to that
 * same singleton.
 */
package com.prinovo.app.motion;

import app.editor.params.KeyframeEditor;
import app.editor.params.OnPointsChangedListener;
import app.editor.params.ParamSetters;
import app.editor.params.ResultCallback;
import app.editor.params.TabbedToolbarFragment;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.prinovo.app.motion.activities.ColorPickerActivity;
import com.prinovo.app.motion.activities.AgreeDeleteAccountActivity;
import com.prinovo.app.motion.activities.AgreeDeleteAccountActivityInjector;
import com.prinovo.app.motion.activities.AgreeDeleteAccountInjector;
import com.prinovo.app.motion.activities.ColorPickerActivityInjector;
import com.prinovo.app.motion.activities.FontBrowserAccountBinder;
import com.prinovo.app.motion.activities.FontBrowserActivity;
import com.prinovo.app.motion.activities.FontBrowserInjector;
import com.prinovo.app.motion.activities.main.newfeature.NewFeaturePagerActivity;
import com.prinovo.app.motion.activities.main.newfeature.NewFeaturePagerActivity_GeneratedInjector;
import com.prinovo.app.motion.activities.audiobrowser.AudioBrowserActivity;
import com.prinovo.app.motion.activities.audiobrowser.AudioBrowserActivityInjector;
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowser;
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserFieldSetters;
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserInjector;
import com.prinovo.app.motion.activities.EditActivity;
import com.prinovo.app.motion.activities.MyAccountActivity;
import com.prinovo.app.motion.activities.ComponentBinder;
import com.prinovo.app.motion.activities.ManageAccountActivity;
import com.prinovo.app.motion.activities.ManageAccountActivityInjector;
import com.prinovo.app.motion.activities.MyAccountCallback;
import com.prinovo.app.motion.activities.SelectionAdapter;
import com.prinovo.app.motion.activities.main.MainActivity;
import com.prinovo.app.motion.activities.main.MainActivityCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.LazyKt;

import app.events2.EventDispatcher;
import app.export2.EventListener;
import app.export2.EventSink;
import app.logging.LogEventListener;
import app.oracle.SettingsProvider;
import app.proto.AnalyticsLogger;
import app.proto.LocalAnalyticsLogger;
import app.serialization.LazyMoshiSerializer;
import app.serialization.MoshiHolder;
import app.settings2.OracleResponseProcessor;
import app.settings2.OracleResultHandler;
import app.setup.AdsInitializer;
import app.setup.AppCheckInitializer;
import app.setup.FacebookInitTask;
import app.setup.FrescoInitializer;
import app.setup.InstallDateInitializer;
import app.setup.MonetizationInitializer;
import app.setup.RemoteConfigInitializer;
import app.setup.RewardPriceSource;
import app.setup.SplitInstallInitializer;
import app.setup.TokenFetcher;
import app.setup.UsageCountInitializer;
import com.prinovo.account.BillingAccountManager;
import com.prinovo.account.LicenseManager;
import com.prinovo.monetization.ui.PaywallActivity;
import com.prinovo.onboarding.ui.OnboardingActivity;
import app.settings3.DevOptionsFragment;
import app.settings3.SettingsBinder;
import app.settings3.SettingsFieldSetters;
import com.prinovo.app.motion.activities.DevSettingsActivity;
import com.prinovo.app.motion.activities.DevSettingsListener;
import com.prinovo.app.motion.activities.SettingsActivity;
import com.prinovo.app.motion.activities.SettingsActivityInjector;
import com.prinovo.app.motion.activities.creatorprogram.qas.ui.QAsActivity;
import com.prinovo.app.motion.activities.creatorprogram.qas.ui.QAsActivityInjector;
import com.prinovo.app.motion.activities.creatorprogram.qas.ui.QAsActivityMembersInjector;
import com.prinovo.app.motion.activities.creatorprogram.qas.ui.QasViewModel;
import qa.QaProviderImpl;
import com.prinovo.onboarding.ui.OnboardingActivityInjector;
import com.prinovo.onboarding.ui.OnboardingViewModel;
import app.features.ResourceUriResolver;
import com.prinovo.monetization.ui.PaywallActivityInjector;
import com.prinovo.monetization.ui.PaywallActivityMembersInjector;
import com.prinovo.monetization.ui.PaywallViewModelFactoryImpl;
import com.prinovo.monorepo.settings.AlightSettingsEntity;
import com.prinovo.setup.initialization.inject.ApplicationInitializers;
import com.prinovo.setup.initialization.inject.InitializerModule;
import app.setup.DownloadLimitFetcher;
import com.prinovo.setup.ui.AppSetupFragment;
import com.prinovo.setup.ui.AppSetupViewModel;
import com.prinovo.app.motion.activities.main.maintabs.MainTabProjectListFragment;
import com.prinovo.app.motion.activities.main.maintabs.MainTabProjectListViewModel;
import com.prinovo.backup.CloudBackupViewModel;
import com.prinovo.backup.domain.usecases.internal.CloudLocalProjectLinker;
import com.prinovo.backup.domain.usecases.internal.CloudProjectDeleter;
import com.prinovo.backup.domain.usecases.internal.CloudProjectUploader;
import com.prinovo.backup.domain.usecases.internal.IapEntitlementProvider;
import com.prinovo.backup.domain.usecases.internal.ProjectDownloadUseCaseImpl;
import com.prinovo.backup.domain.usecases.internal.StorageQuotaChecker;
import com.prinovo.backup.domain.usecases.internal.CloudProjectsRepository;
import com.prinovo.backup.domain.usecases.internal.CloudStorageStatusProvider;
import com.prinovo.backup.domain.usecases.internal.UnfinishedUploadCleaner;
import app.features.FeatureUsage;
import cloud.dalvetec.ProjectIdMapStore;
import cloud.dalvetec.ProjectInfoUploader;
import cloud.dalvetec.ProjectUploader;
import cloud.dalvetec.ProjectListSource;
import feed.MainTabProjectListFragmentInjector;
import sortorder.GetProjectListSortOrderUseCase;
import sortorder.SetProjectListSortOrderUseCase;
import injectors.FragmentInjector;
import app.feed.HomeFeedCallback;
import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateFragment;
import install.Analytics;
import initialization.Initializer;
import initialization.SequentialInitializer;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.brimedex.Concierge;
import app.importer.SceneTemplateImporterImpl;
import app.importer.SceneXmlParserImpl;
import app.importer.XmlImportUseCase;
import app.importer.XmlImportUseCaseImpl;
import app.importer.XmlSafetyCheckerImpl;
import app.premade.categories.GetPremadeCategoriesUseCaseImpl;
import app.scene.io.UriTextReader;
import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateViewModel;
import com.prinovo.importer.data.XmlValidationBackend;
import sortorder.SortOrderGetter;
import sortorder.SortOrderSetter;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;

/**
 * The app's Hilt component tree, written by hand in the shape the Hilt_* bases and Hilt's runtime
 * (the component managers in dagger.hilt.android.internal.managers) expect: the singleton component
 * hands out activity-retained components, those hand out activity components, and so on down to
 * fragments, views and view models. Each component implements the entry points that the runtime
 * casts it to, and the *Injector interfaces that the Hilt_* bases of its injected classes cast it to.
 * A class whose base joins the build gets its injector here: the interface on its component and one
 * method that hands it the fields its members injector sets.
 */
public final class AppComponents {
    /**
     * Private, so the class has no instances; it only groups the component types and the create
     * factory.
     */
    private AppComponents() {
    }

    /** Creates the application's singleton component. */
    public static SingletonC create(Application application) {
        // The ApplicationContextModule wraps the same application that SingletonC keeps in its own
        // field. Make one SingletonC per process: each instance has its own caches, so a second
        // one would build a second event listener, licence manager, settings use case and so on,
        // and screens injected from the two would not share state.
        return new SingletonC(new ApplicationContextModule(application), application);
    }

    /** Application-wide scope: lives as long as the process. */
    public static final class SingletonC implements SingletonComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        /**
         * Kept to satisfy Hilt's component contract; the getters below read the application field,
         * not this module.
         */
        final ApplicationContextModule applicationContextModule;
        final Application application;

        /**
         * Lazy caches, one per service: each stays null until its getter's first call and then
         * holds that instance for the life of this component. They are read and written only
         * inside synchronized getters on this object, so concurrent first calls still produce one
         * instance each.
         */
        private EventListener eventListener;
        private LicenseManager licenseManager;
        private List<RewardPriceSource> applicationInitializers;
        private Initializer setupAppUseCase;
        private Analytics debugMenu;
        private AnalyticsLogger analyticsLogger;
        private OracleResultHandler settingsUseCase;
        private ProjectListSource cloudProjects;
        private ProjectIdMapStore projectIdMapStore;
        private ProjectInfoUploader projectInfoUploader;
        private ProjectUploader projectUploader;
        private Concierge concierge;
        private ads.trial.AdController adController;
        private belbevex.NoScriptBelbevex belbevex;
        private app.rewards.FeatureUnlocker2 featureUnlocker;
        private app.monetization.WindowSizeRules resolutionRules;

        /**
         * Builds nothing up front. Every service waits for its getter, so the graph grows in
         * whatever order the getters are first called, and a getter can pull in several others on
         * that first call.
         */
        SingletonC(ApplicationContextModule applicationContextModule, Application application) {
            this.applicationContextModule = applicationContextModule;
            this.application = application;
        }

        /** The app's event listener: hands each event to every event sink. */
        public synchronized EventListener eventListener() {
            // The lock on this object is held for the null check and the build, so two threads
            // asking at once still end up with one dispatcher.
            if (eventListener == null) {
                // A LinkedHashSet keeps sinks in insertion order and drops duplicates; here it
                // holds just the log listener, so the dispatcher has exactly one sink.
                Set<EventSink> sinks = new LinkedHashSet<>();
                sinks.add(new LogEventListener());
                eventListener = new EventDispatcher(sinks);
            }
            return eventListener;
        }

        /** The account's licences and purchases, from the store's billing service. */
        public synchronized LicenseManager licenseManager() {
            // Typed as LicenseManager, this one BillingAccountManager is what every screen,
            // uploader, quota checker and unlock gate below receives, so they all work against the
            // same object.
            if (licenseManager == null) {
                licenseManager = new BillingAccountManager();
            }
            return licenseManager;
        }

        /** The initializers that the application runs as it is created, in order. */
        @ApplicationInitializers
        public synchronized List<RewardPriceSource> applicationInitializers() {
            if (applicationInitializers == null) {
                // Twelve initializers are passed in this order. Each gets the cached event
                // listener, so the twelve eventListener() calls yield one instance after the
                // first. MonetizationInitializer also receives the shared licence manager, the
                // same object the screens read later.
                applicationInitializers = InitializerModule.applicationInitializers(
                        new FrescoInitializer(application, eventListener()),
                        new app.setup.CrashKeyReporter(application, eventListener()),
                        new SplitInstallInitializer(application, eventListener()),
                        new InstallDateInitializer(application, eventListener()),
                        new app.setup.ContextInitializer(eventListener(), application),
                        new UsageCountInitializer(eventListener()),
                        new FacebookInitTask(application, eventListener()),
                        new AppCheckInitializer(application, eventListener()),
                        new RemoteConfigInitializer(eventListener()),
                        new MonetizationInitializer(licenseManager(), eventListener()),
                        new AdsInitializer(application, eventListener()),
                        new TokenFetcher(eventListener()));
            }
            return applicationInitializers;
        }

        /** The app's setup use case: runs the setup initializers in turn. */
        public synchronized Initializer setupAppUseCase() {
            if (setupAppUseCase == null) {
                // The first call pulls in a large part of the graph: appSettings, the logger,
                // analytics reporter, ids, settings use case, legal support and the script engine
                // are each built here if not yet cached. Every getter re-enters this object's
                // monitor, which Java permits on the same thread, so these nested calls cannot
                // deadlock with one another.
                setupAppUseCase = new SequentialInitializer(
                        InitializerModule.setupUseCaseInitializers(new DownloadLimitFetcher(eventListener()),
                                new app.setup.DismissClickListener2(eventListener(), application, appSettings(),
                                        analyticsLogger(), analyticsReporter(), concierge(),
                                        new app.bootstrap.theirs.TheirsProvider() {}, settingsUseCase(), supportLegal()),
                                new app.setup.BelbevexSetup(belbevex(), settingsUseCase(),
                                        new ads.trial.AssetTextLoader(application), eventListener())),
                        eventListener());
            }
            return setupAppUseCase;
        }

        /** The debug menu: one for the process. */
        public synchronized Analytics debugMenu() {
            if (debugMenu == null) {
                // Assigned before registerItems runs, and the order matters. experimentsService()
                // builds appSettings(), which calls debugMenu() again on the same thread; that
                // reentrant call finds this field set and returns it. Were the assignment after
                // registration, the nested call would see null, start a second menu, register
                // again and recurse without end.
                debugMenu = Analytics.Companion.create(application);
                // The experiments service fills both of the last two parameters, so one object
                // serves both roles in the menu.
                app.experiments.menu.ExperimentsMenuRegistrarKt.registerItems(debugMenu, application,
                        experimentsService(), experimentsService());
            }
            return debugMenu;
        }

        /** The signed-in user's cloud projects, listened to from the cloud database. */
        public synchronized ProjectListSource cloudProjects() {
            if (cloudProjects == null) {
                // Takes no arguments; being cached, the link store, the uploader and the
                // downloader all share this one repository.
                cloudProjects = new CloudProjectsRepository();
            }
            return cloudProjects;
        }

        /** The links between local projects and their cloud copies. */
        public synchronized ProjectIdMapStore projectIdMapStore() {
            if (projectIdMapStore == null) {
                // Calls cloudProjects() first, so the repository exists before the linker; the
                // linker is then reused by uploads, downloads, deletions and the view models
                // below.
                projectIdMapStore = new CloudLocalProjectLinker(cloudProjects(), application);
            }
            return projectIdMapStore;
        }

        /** Uploads a local project to the signed-in user's cloud backup. */
        public synchronized ProjectInfoUploader projectInfoUploader() {
            if (projectInfoUploader == null) {
                // One deleter serves both the unfinished-upload cleaner and the uploader, so both
                // delete through the same object over the shared link store.
                CloudProjectDeleter deleter = new CloudProjectDeleter(projectIdMapStore(), eventListener());
                // One entitlement provider is handed to both the quota checker and the uploader,
                // so both read the allowed storage from the same object.
                IapEntitlementProvider allowedStorage = new IapEntitlementProvider(licenseManager());
                projectInfoUploader = new CloudProjectUploader(licenseManager(), projectIdMapStore(),
                        new UnfinishedUploadCleaner(deleter, application), cloudProjects(),
                        new StorageQuotaChecker(licenseManager(), allowedStorage), allowedStorage,
                        deleter, eventListener());
            }
            return projectInfoUploader;
        }

        /** Downloads a project of the signed-in user's cloud backup into the local projects. */
        public synchronized ProjectUploader projectUploader() {
            if (projectUploader == null) {
                IapEntitlementProvider allowedStorage = new IapEntitlementProvider(licenseManager());
                // Gets its own IapEntitlementProvider, separate from the upload side's, though
                // both wrap the same licence manager; the link store is the shared one.
                projectUploader = new ProjectDownloadUseCaseImpl(projectIdMapStore(),
                        new StorageQuotaChecker(licenseManager(), allowedStorage), allowedStorage,
                        eventListener());
            }
            return projectUploader;
        }

        /** No flag turns off Hilt's fragment getContext() fix: the fix stays on, as Hilt's default. */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /** The logger that takes the app's debug events. */
        public synchronized AnalyticsLogger analyticsLogger() {
            if (analyticsLogger == null) {
                // Takes no arguments, and the settings provider, ids, app settings, legal and
                // customer support all receive this one logger.
                analyticsLogger = new LocalAnalyticsLogger();
            }
            return analyticsLogger;
        }

        /**
         * The app's settings use case: the settings decoded from the stored backend response, read
         * each time a response is handed to it; none until then.
         */
        public synchronized OracleResultHandler settingsUseCase() {
            if (settingsUseCase == null) {
                // The Moshi adapter sits inside a Kotlin lazy, so MoshiHolder is first asked for
                // it when the serializer first needs it, not when this getter runs.
                SettingsProvider<AlightSettingsEntity> settings = SettingsProvider.Companion.create(
                        new LazyMoshiSerializer<>(LazyKt.lazy(
                                () -> MoshiHolder.getMoshi().adapter(AlightSettingsEntity.class))),
                        application, analyticsLogger());
                // The processor pairs the event listener with that provider. This same processor
                // is handed to many screens under other field names, such as drawerController,
                // presetStore, feed loader and resolution limit.
                settingsUseCase = new OracleResponseProcessor(eventListener(), settings);
            }
            return settingsUseCase;
        }

        /** The app's ids: one for the process, as each id store has one owner. */
        public synchronized Concierge concierge() {
            if (concierge == null) {
                // Needs debugMenu() and analyticsLogger(); the first of these can set off the
                // debug menu's registration chain described there.
                concierge = Concierge.Companion.create(application, debugMenu(), analyticsLogger());
            }
            return concierge;
        }

        /** The experiences' script engine: its stand-in, which runs no script. */
        public synchronized belbevex.NoScriptBelbevex belbevex() {
            if (belbevex == null) {
                // Takes no arguments; adController() reads this cached instance for both its
                // engine and its images.
                belbevex = new belbevex.NoScriptBelbevex();
            }
            return belbevex;
        }

        /** The experiences' controller, over the script engine's stand-in (it shows nothing). */
        public synchronized ads.trial.AdController adController() {
            if (adController == null) {
                // Read once into a local so that the controller's engine and its image source come
                // from the same object, the cached engine.
                belbevex.NoScriptBelbevex engine = belbevex();
                adController = new ads.trial.AdController(licenseManager(), eventListener(), engine, engine.getImages());
            }
            return adController;
        }

        /** What a rewarded ad unlocks (its stand-in: nothing). */
        public synchronized app.rewards.FeatureUnlocker2 featureUnlocker() {
            if (featureUnlocker == null) {
                // This cached unlocker is what the effect browser activity, its categories page,
                // its lists and its search page receive.
                featureUnlocker = new app.rewards.RewardedFeatureUnlocker();
            }
            return featureUnlocker;
        }

        /** The rewarded unlocks over the licence (its unlocker is the stand-in: nothing unlocks). */
        public app.rewards.RewardedUnlockGate rewardedUnlockGate() {
            // Neither synchronized nor cached: each call builds a new gate with a new
            // RewardedFeatureUnlocker, a different object from the one featureUnlocker() caches;
            // only the licence manager is shared. MainActivity, EditActivity's access checker and
            // each TrialListViewModel therefore hold gates of their own.
            return new app.rewards.RewardedUnlockGate(new app.rewards.RewardedFeatureUnlocker(), licenseManager());
        }

        /** Which resolutions are premium and locked: from the settings and the licence. */
        public synchronized app.monetization.WindowSizeRules resolutionRules() {
            if (resolutionRules == null) {
                // Built from the settings use case and licence manager; the export options and
                // new-project screens both receive this one instance.
                resolutionRules = new app.settings.SettingsProvider(settingsUseCase(), licenseManager());
            }
            return resolutionRules;
        }

        /**
         * A second group of caches that follows the same rule: null until the matching
         * synchronized getter's first call, then kept.
         */
        private app.oracle.OracleService oracleService;
        private app.oracle.AppSettings appSettings;
        private install.InstallManager installManager;
        private app.startup.AnalyticsReporter analyticsReporter;
        private legal.LegalProvider legal;

        /** The backend: offline here (its stand-in answers each request with an offline error). */
        public synchronized app.oracle.OracleService oracleService() {
            if (oracleService == null) {
                // Takes no arguments, so it sits at the bottom of the backend chain; appSettings,
                // experiments and legal all hold this instance.
                oracleService = new app.oracle.OfflineOracleService();
            }
            return oracleService;
        }

        /** The stored backend response and its fetch. */
        public synchronized app.oracle.AppSettings appSettings() {
            if (appSettings == null) {
                // AppServices is reached through its Kotlin object INSTANCE. Passing debugMenu()
                // here is the reentrant call that relies on the menu's field being set before its
                // items register.
                appSettings = AppServices.INSTANCE.appSettings(application, oracleService(), analyticsLogger(), debugMenu());
            }
            return appSettings;
        }

        /** The install and update events and the install's dates. */
        public synchronized install.InstallManager installManager() {
            if (installManager == null) {
                // Needs the ids from concierge(), which is built first if not yet cached.
                installManager = AppServices.INSTANCE.installManager(application, concierge());
            }
            return installManager;
        }

        /**
         * Filled only from debugMenu(), the one place that calls experimentsService(), so its
         * first build always happens during the menu's registration.
         */
        private app.experiments.ExperimentsService experimentsService;

        /** The backend's experiments and this user's segments, for the debug menu. */
        public synchronized app.experiments.ExperimentsService experimentsService() {
            if (experimentsService == null) {
                // Built over the cached appSettings and oracleService, so the menu and the rest of
                // the app read one stored backend response.
                experimentsService = new app.experiments.ExperimentsRepositoryImpl(appSettings(), oracleService());
            }
            return experimentsService;
        }

        /** The app's analytics reporter. */
        public synchronized app.startup.AnalyticsReporter analyticsReporter() {
            if (analyticsReporter == null) {
                // Java evaluates these arguments left to right, so ids, logger, app settings and
                // then the install manager exist before the reporter is made.
                analyticsReporter = AppServices.INSTANCE.analyticsReporter(application, concierge(), analyticsLogger(),
                        appSettings(), installManager());
            }
            return analyticsReporter;
        }

        /** The terms, privacy notice and trackers the user agrees to. */
        public synchronized legal.LegalProvider legal() {
            if (legal == null) {
                // Calls analyticsReporter() as its last argument, so building legal also builds
                // the reporter and everything it needs.
                legal = AppServices.INSTANCE.legal(application, appSettings(), oracleService(), analyticsLogger(),
                        debugMenu(), analyticsReporter());
            }
            return legal;
        }

        /**
         * One cached support-and-legal source; setup, MainActivity, MainViewModel, the privacy
         * agreement view model and the about screen all read it.
         */
        private app.version.SupportLegalSource supportLegal;

        /** Customer support and the legal library, handed out once the settings are ready. */
        public synchronized app.version.SupportLegalSource supportLegal() {
            if (supportLegal == null) {
                // The customer support object comes from CustomerSupportModuleKt over the
                // application, ids, app settings and logger, and is paired with the cached legal
                // provider.
                supportLegal = new app.version.SupportLegalState(app.support.CustomerSupportModuleKt.customerSupport(
                        application, concierge(), appSettings(), analyticsLogger()), legal());
            }
            return supportLegal;
        }

        /** MotionApplication's injector. */
        public void injectMotionApplication(MotionApplication motionApplication) {
            // The list is built on this call if not yet cached, which constructs all twelve
            // application initializers along with the event listener and licence manager.
            motionApplication.setInitializers(applicationInitializers());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder bound to this component; a retained component is
            // only made when that builder's build runs.
            return new ActivityRetainedCBuilder(this);
        }
    }

    /**
     * Collects the one input an ActivityRetainedC needs, the SavedStateHandleHolder.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonC singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Rejects null at once, so a bad holder fails here rather than later inside a view
            // model.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Checked again because build may be called without the setter; that call fails
            // instead of making a component with a null holder.
            Preconditions.checkNotNull(savedStateHandleHolder);
            return new ActivityRetainedC(singletonC, savedStateHandleHolder);
        }
    }

    /** Survives configuration changes of one activity; cleared with its retained view model. */
    public static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Every lower component reaches the shared services through this field, as
         * retainedC.singletonC.
         */
        final SingletonC singletonC;
        final SavedStateHandleHolder savedStateHandleHolder;
        /**
         * One lifecycle per retained component, made with it; getActivityRetainedLifecycle returns
         * this same instance on each call, so listeners added to it and the clear signal meet on
         * one object.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A fresh builder per activity instance. Every ActivityC it builds shares this
            // retained component, so an activity recreated after a configuration change gets a new
            // ActivityC over the same retained state.
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    /**
     * Same pattern as the retained builder: the activity is checked non-null when set and again in
     * build.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedC retainedC;
        private Activity activity;

        ActivityCBuilder(ActivityRetainedC retainedC) {
            this.retainedC = retainedC;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkNotNull(activity);
            return new ActivityC(retainedC, activity);
        }
    }

    /** One activity instance. */
    public static final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            MainActivityCallback, SelectionAdapter, MyAccountCallback, ColorPickerActivityInjector,
            MediaBrowserInjector, AudioBrowserActivityInjector, FontBrowserInjector,
            NewFeaturePagerActivity_GeneratedInjector, AgreeDeleteAccountInjector,
            PaywallActivityInjector, OnboardingActivityInjector, QAsActivityInjector,
            com.prinovo.importer.ui.ActivityInjector, SettingsActivityInjector, DevSettingsListener,
            ComponentBinder, com.prinovo.app.motion.activities.KeyboardActivityInjector,
            com.prinovo.app.motion.activities.effectbrowser.EffectBrowserActivityCallback,
            com.prinovo.app.motion.ranking.ui.editprofile.ActivityInjector,
            com.prinovo.app.motion.activities.SaveToStorageActivityInjector,
            com.prinovo.app.motion.activities.survey.SurveyActivityInjector,
            com.prinovo.app.motion.tutorial.TutorialInjector,
            com.prinovo.maineditor.pririno.ui.PririNoActivityInjector,
            com.prinovo.template.importpreview.ui.TemplateImportPreviewActivityInjector,
            com.prinovo.app.motion.activities.DeviceMismatchListener,
            com.prinovo.app.motion.activities.AboutListener {
        // retainedC is the path to the singleton used by every injector below; activity is the
        // screen instance this component was built for.
        final ActivityRetainedC retainedC;
        final Activity activity;

        ActivityC(ActivityRetainedC retainedC, Activity activity) {
            this.retainedC = retainedC;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Makes a new factory factory on each call, over the static key map and a view-model
            // builder bound to the retained component rather than to this activity, so every view
            // model made through it gets a ViewModelC that hangs off the retained scope.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), new ViewModelCBuilder(retainedC));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Returns the static map itself, so every activity and fragment sees the same
            // instance.
            return ViewModelC.KEYS;
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(retainedC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment gets its own builder bound to this activity component.
            return new FragmentCBuilder(this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Each view whose context is this activity gets its own builder bound to this
            // component.
            return new ViewCBuilder(this);
        }

        /**
         * MainActivity's injector. Its members injector (GestureHandler) sets fields whose types
         * (the feature unlockers, the ad gate ...) are not all built yet; the built ones are set here
         * and the others join as they are built.
         */
        @Override
        public void onActivityReady(MainActivity mainActivity) {
            // Most fields come straight from the singleton's caches; the router, ad launcher, ad
            // gate and premade factory are new objects made for this activity.
            mainActivity.exportHelper = retainedC.singletonC.debugMenu();
            mainActivity.eventListener = retainedC.singletonC.eventListener();
            SingletonC singleton = retainedC.singletonC;
            // The gate is fetched once and shared: the scene item provider and the export ad gate
            // hold the same RewardedUnlockGate, whereas calling rewardedUnlockGate() twice would
            // give two.
            app.rewards.RewardedUnlockGate unlocker = singleton.rewardedUnlockGate();
            mainActivity.activityRouter = new app.effectlist.SceneItemProvider(mainActivity, singleton.licenseManager(), unlocker);
            // Must run before the next line: ExportAdGate takes mainActivity.rewardedAdLauncher as
            // its last argument, so swapping the two would pass whatever the field held before,
            // null on a fresh activity.
            mainActivity.rewardedAdLauncher = new app.rewards.RewardedAdController(singleton.eventListener());
            mainActivity.analytics = new ads.trial.ExportAdGate(singleton.settingsUseCase(), unlocker, singleton.adController(),
                    mainActivity.rewardedAdLauncher);
            // A new premade content factory for this activity; it makes a new view model each time
            // it is called.
            mainActivity.projectStore = premadeContentFactory();
            mainActivity.account = singleton.licenseManager();
            // sceneCatalog takes the cached ad controller and drawerController the cached settings
            // use case, so these fields hold shared singletons, not new objects.
            mainActivity.sceneCatalog = singleton.adController();
            mainActivity.drawerController = singleton.settingsUseCase();
            mainActivity.supportLegal = singleton.supportLegal();
        }

        /**
         * EditActivity's injector. Its members injector (EditActivityInjector) sets fields whose types
         * (LicenseManager, the ad gate, the feature unlockers ...) are not built yet; they are provided
         * here as they join the build.
         */
        @Override
        public void injectEditActivity(EditActivity editActivity) {
            // Licence, listener and ad controller are the singleton caches.
            editActivity.licenseManager = retainedC.singletonC.licenseManager();
            editActivity.eventListener = retainedC.singletonC.eventListener();
            editActivity.adController = retainedC.singletonC.adController();
            // The access checker is new per injection and is given its own rewarded unlock gate
            // from rewardedUnlockGate().
            editActivity.projectAccessChecker = new app.monetization.ProjectAccessCheckerImpl(retainedC.singletonC.licenseManager(),
                    retainedC.singletonC.settingsUseCase(), retainedC.singletonC.rewardedUnlockGate());
            // The view-model factory is a premade content factory, one new factory per edit
            // activity.
            editActivity.viewModelFactory = premadeContentFactory();
            // The same settings use case also reaches the editor's access checker above.
            editActivity.oracleResultHandler = retainedC.singletonC.settingsUseCase();
        }

        /** KeyboardActivity's injector: it has no injected members. */
        @Override
        public void injectKeyboard(com.prinovo.app.motion.activities.KeyboardActivity keyboardActivity) {
        }

        /** MyAccountActivity's injector: the account's licences and the event listener. */
        @Override
        public void handleAccount(MyAccountActivity myAccountActivity) {
            myAccountActivity.accountRepository = retainedC.singletonC.licenseManager();
            myAccountActivity.eventListener = retainedC.singletonC.eventListener();
        }

        /** The delete-account screen's injector: the licence manager and the event listener. */
        @Override
        public void inject(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
            // Both values go through AgreeDeleteAccountActivityInjector's static setters rather
            // than direct field writes.
            AgreeDeleteAccountActivityInjector.setAccountManager(agreeDeleteAccountActivity, retainedC.singletonC.licenseManager());
            AgreeDeleteAccountActivityInjector.setEventListener(agreeDeleteAccountActivity, retainedC.singletonC.eventListener());
        }

        /** The manage-account screen's injector: the event listener and the licence manager. */
        @Override
        public void injectManageAccountActivity(ManageAccountActivity manageAccountActivity) {
            // The shared event listener is passed to setLifecycleOwner and the licence manager to
            // setAccountManager.
            ManageAccountActivityInjector.setLifecycleOwner(manageAccountActivity, retainedC.singletonC.eventListener());
            ManageAccountActivityInjector.setAccountManager(manageAccountActivity, retainedC.singletonC.licenseManager());
        }

        /** ColorPickerActivity's injector: it has no injected fields. */
        @Override
        public void injectColorPicker(ColorPickerActivity colorPickerActivity) {
        }

        /** The media browser's injector: its event listener and the licence manager. */
        @Override
        public void injectMediaBrowser(MediaBrowser mediaBrowser) {
            // The event listener is passed to setPages and the licence manager to setAccount.
            MediaBrowserFieldSetters.setPages(mediaBrowser, retainedC.singletonC.eventListener());
            MediaBrowserFieldSetters.setAccount(mediaBrowser, retainedC.singletonC.licenseManager());
        }

        /** The audio browser's injector: the event listener its permission answers go to. */
        @Override
        public void inject(AudioBrowserActivity audioBrowserActivity) {
            // Only the shared event listener is injected, through
            // AudioBrowserFieldInjector.setPlaybackField.
            com.prinovo.app.motion.activities.audiobrowser.AudioBrowserFieldInjector.setPlaybackField(audioBrowserActivity, retainedC.singletonC.eventListener());
        }

        /** The paywall's injector: the factory of its view model. */
        @Override
        public void injectActivity(PaywallActivity paywallActivity) {
            SingletonC singletonC = retainedC.singletonC;
            // A new PaywallViewModelFactoryImpl per paywall activity, built over the shared
            // licence manager, settings use case and event listener, so every paywall reads the
            // same purchase and settings objects.
            PaywallActivityMembersInjector.injectBillingDependency(paywallActivity,
                    new PaywallViewModelFactoryImpl(singletonC.licenseManager(),
                            singletonC.settingsUseCase(), singletonC.eventListener()));
        }

        /** The ranking profile's injector: its image resolver; its view model comes from ViewModelC. */
        @Override
        public void injectActivity(com.prinovo.app.motion.ranking.ui.editprofile.EditProfileActivity activity) {
            SingletonC app = retainedC.singletonC;
            // The resolver is new per activity but wraps the shared application and event
            // listener.
            com.prinovo.app.motion.ranking.ui.editprofile.EditProfileListenerBinder.bindListener(activity,
                    new ResourceUriResolver(app.application, app.eventListener()));
        }

        /** The font browser's injector: the licence manager. */
        @Override
        public void inject(FontBrowserActivity fontBrowserActivity) {
            // Only the licence manager is injected, through FontBrowserAccountBinder.
            FontBrowserAccountBinder.bindAccount(fontBrowserActivity, retainedC.singletonC.licenseManager());
        }

        /** The effect browser's injector: the experiences' controller, settings, event listener, licence and unlocks. */
        @Override
        public void onBrowserActivityReady(com.prinovo.app.motion.activities.effectbrowser.EffectBrowserActivity activity) {
            SingletonC singletonC = retainedC.singletonC;
            // Five fields, each from a singleton cache; the feature unlocker is the cached one,
            // not the per-call gate that MainActivity uses.
            com.prinovo.app.motion.activities.effectbrowser.DataStore.injectViewModelFactory(activity, singletonC.adController());
            com.prinovo.app.motion.activities.effectbrowser.DataStore.injectPresenterFactory(activity, singletonC.settingsUseCase());
            com.prinovo.app.motion.activities.effectbrowser.DataStore.injectNavigator(activity, singletonC.eventListener());
            com.prinovo.app.motion.activities.effectbrowser.DataStore.injectIapManager(activity, singletonC.licenseManager());
            com.prinovo.app.motion.activities.effectbrowser.DataStore.injectFeatureUnlockManager(activity, singletonC.featureUnlocker());
        }

        /** The onboarding screen's injector: it has no injected fields; its view model comes from ViewModelC. */
        @Override
        public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
        }

        /** The questions-and-answers screen's injector: the factory of its view model. */
        @Override
        public void inject(QAsActivity qAsActivity) {
            SingletonC singletonC = retainedC.singletonC;
            // The lambda runs once per view-model request: each QasViewModel gets a new
            // QaProviderImpl, while the settings use case and event listener it wraps are looked
            // up at that moment and resolve to the cached singletons.
            QAsActivityMembersInjector.injectFactory(qAsActivity, qaType -> new QasViewModel(qaType,
                    new QaProviderImpl(singletonC.settingsUseCase(), singletonC.eventListener())));
        }

        /** The new-feature pager's injector: it has no injected fields. */
        @Override
        public void injectNewFeaturePagerActivity(NewFeaturePagerActivity newFeaturePagerActivity) {
        }

        /** The survey screen's injector: the factory of its view model. */
        @Override
        public void injectActivity(com.prinovo.app.motion.activities.survey.SurveyActivity surveyActivity) {
            // The survey, localization and hook come from the caller; the event listener is read
            // from the singleton each time a view model is made.
            com.prinovo.app.motion.activities.survey.SurveyActivityFieldInjector.injectFactory(surveyActivity,
                    (survey, localization, hook) -> new com.prinovo.app.motion.activities.survey.SurveyViewModel(
                            survey, localization, hook, retainedC.singletonC.eventListener()));
        }

        /** The tutorials screen's injector: the experiences' controller, event listener, licence and settings. */
        @Override
        public void injectActivity(com.prinovo.app.motion.tutorial.TutorialActivity tutorialActivity) {
            SingletonC singletonC = retainedC.singletonC;
            // The same four singletons that the tutorials tab fragment receives through
            // TutorialInjector, here set through TutorialActivityFieldInjector.
            com.prinovo.app.motion.tutorial.TutorialActivityFieldInjector.injectDispatcher(tutorialActivity, singletonC.adController());
            com.prinovo.app.motion.tutorial.TutorialActivityFieldInjector.injectPreferences(tutorialActivity, singletonC.eventListener());
            com.prinovo.app.motion.tutorial.TutorialActivityFieldInjector.injectAccount(tutorialActivity, singletonC.licenseManager());
            com.prinovo.app.motion.tutorial.TutorialActivityFieldInjector.injectSession(tutorialActivity, singletonC.settingsUseCase());
        }

        /** The import screen's injector: it has no injected fields; its view model comes from ViewModelC. */
        @Override
        public void injectActivity(com.prinovo.importer.ui.ImportActivity importActivity) {
        }

        /**
         * The style-preset screen's injector: its view model's factory (the presets are read from their
         * saved preset scenes), the premade presets' view model factory and the app's services.
         */
        @Override
        public void injectPririNo(com.prinovo.maineditor.pririno.ui.PririNoActivity pririNoActivity) {
            SingletonC app = retainedC.singletonC;
            EventListener eventListener = app.eventListener();
            // One scene source per injection, built from a new file reader and a new template
            // manager; every view model the factory below makes shares it.
            app.project.storage.ProjectSceneSource sceneSource = new app.project.storage.ProjectSceneLoader(
                    new app.project.storage.ProjectFileReader(app.application, eventListener),
                    new app.importer.SceneTemplateManagerImpl(), eventListener);
            // The five lambda parameters pass straight through in order; only the preset loader,
            // new per view model over the shared scene source, is supplied from here.
            pririNoActivity.viewModelFactory = (presetIds, channelName, channelItemIds, initialProjectId, startInCarouselMode) ->
                    new com.prinovo.maineditor.pririno.ui.PririNoViewModel(presetIds, channelName, channelItemIds,
                            initialProjectId, startInCarouselMode, new app.project.storage.PresetSceneLoader(sceneSource, eventListener));
            // The premade presets factory is a new premade content factory for this activity.
            pririNoActivity.premadeFactory = premadeContentFactory();
            pririNoActivity.oracleResultHandler = app.settingsUseCase();
            // The listener, licence and ad controller set here are the shared singletons, the same
            // objects MainActivity and EditActivity hold.
            pririNoActivity.eventListener = eventListener;
            pririNoActivity.licenseManager = app.licenseManager();
            pririNoActivity.adController = app.adController();
        }

        /** Makes the premade content library's view models (its categories come from the server's settings). */
        premade.ui.PremadeContentViewModel.AssistedFactory premadeContentFactory() {
            SingletonC app = retainedC.singletonC;
            // The returned lambda captures the singleton, so each call builds a fresh categories
            // use case over the cached settings, ids and listener. coil.Coil.imageLoader returns
            // Coil's shared loader for the application, so every premade view model uses the same
            // loader.
            return typeFilters -> new premade.ui.PremadeContentViewModel(
                    new GetPremadeCategoriesUseCaseImpl(app.settingsUseCase(), app.concierge(), app.eventListener()),
                    app.eventListener(), coil.Coil.imageLoader(app.application), typeFilters);
        }

        /** The settings screen's injector: it has no injected fields. */
        @Override
        public void injectSettings(SettingsActivity settingsActivity) {
        }

        /** The developer settings screen's injector: it has no injected fields. */
        @Override
        public void onDevSettings(DevSettingsActivity devSettingsActivity) {
        }

        /** The save-to-storage screen's injector: the event listener. */
        @Override
        public void injectSaveToStorage(com.prinovo.app.motion.activities.SaveToStorageActivity saveToStorageActivity) {
            // Only the shared event listener is injected, through
            // SaveToStorageActivityMembersInjector.injectFactory.
            com.prinovo.app.motion.activities.SaveToStorageActivityMembersInjector.injectFactory(saveToStorageActivity, retainedC.singletonC.eventListener());
        }

        /** The template import preview's injector: its view model's assisted factory and the event listener. */
        @Override
        public void injectTemplateImportPreviewActivity(com.prinovo.template.importpreview.ui.TemplateImportPreviewActivity previewActivity) {
            // One listener serves twice: it is passed into each view model and set as the
            // activity's navigator.
            EventListener eventListener = retainedC.singletonC.eventListener();
            // Each view model gets a new CreatePlayerHelperUseCase over the application context of
            // this component's activity, read when the factory runs, and a new FeatureUsage.
            previewActivity.viewModelFactory = (projectHolder, projectPackageId, origin) ->
                    new com.prinovo.template.importpreview.ui.TemplateImportPreviewViewModel(projectHolder, projectPackageId, origin,
                            new usecase.CreatePlayerHelperUseCase(activity.getApplicationContext()), new FeatureUsage(), eventListener);
            previewActivity.navigator = eventListener;
        }

        /** The device mismatch notice's injector: it has no injected fields. */
        @Override
        public void onDeviceMismatch(com.prinovo.app.motion.activities.DeviceMismatchNoticeActivity deviceMismatchNoticeActivity) {
        }

        /** The about screen's injector: the app's ids and the licence manager, and customer support. */
        @Override
        public void onAbout(com.prinovo.app.motion.activities.AboutActivity aboutActivity) {
            // The ids and licence go through AboutActivityInjector; the support-and-legal source
            // is a direct field write.
            com.prinovo.app.motion.activities.AboutActivityInjector.injectConcierge(aboutActivity, retainedC.singletonC.concierge());
            com.prinovo.app.motion.activities.AboutActivityInjector.injectLicenseManager(aboutActivity, retainedC.singletonC.licenseManager());
            aboutActivity.supportLegal = retainedC.singletonC.supportLegal();
        }
    }

    /**
     * Bound to one ActivityC; the fragment is checked non-null when set and again in build.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityC activityC;
        private Fragment fragment;

        FragmentCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkNotNull(fragment);
            return new FragmentC(activityC, fragment);
        }
    }

    /** One fragment instance, inside its activity's component. */
    public static final class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, FragmentInjector,
            HomeFeedCallback, MainTabProjectListFragmentInjector, OnPointsChangedListener,
            SettingsBinder, com.prinovo.app.motion.activities.main.InjectableTarget, ResultCallback,
            app.editor.params.ViewModelCallback,
            com.prinovo.app.motion.activities.effectbrowser.LibraryElement, com.prinovo.app.motion.activities.effectbrowser.ButtonKt,
            com.prinovo.app.motion.activities.effectbrowser.EffectSelectionCallback,
            com.prinovo.app.motion.activities.effectbrowser.EffectBrowserViewInjector,
            app.privacy.banner.ViewInjector, app.privacy.banner.ComponentInjector,
            injectors.TrialListFragment_GeneratedInjector, app.editor.params.ProjectSettingsInjector,
            app.feed.TabBindingCallback, app.editor.params.SceneChangeCallback, app.export6.ExportOptionsFragmentInjector,
            app.feed.TutorialCallback {
        /**
         * Every fragment injector reaches shared services through activityC.retainedC.singletonC.
         */
        final ActivityC activityC;
        final Fragment fragment;

        FragmentC(ActivityC activityC, Fragment fragment) {
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity's factory, so fragment view models use the same key map
            // and the same retained-scope builder as the host activity.
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Views inflated by this fragment's inflater get a builder tied to this FragmentC.
            return new ViewWithFragmentCBuilder(this);
        }

        /** The ad screen's injector: it has no injected fields; its view model comes from ViewModelC. */
        @Override
        public void injectTrialListFragment(com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListFragment fragment) {
        }

        /** The export options screen's injector: the settings, resolution rules, ad controller, licences and event listener. */
        @Override
        public void inject(app.export6.ExportOptionsFragment fragment) {
            // Five setters plus three direct fields: the licence manager reaches the fragment
            // twice, through setAccount and licenseManager, and the event listener three times,
            // through setCallback, analytics and presenter.
            SingletonC singletonC = activityC.retainedC.singletonC;
            app.export6.ExportOptionsFieldSetters.setPresetStore(fragment, singletonC.settingsUseCase());
            app.export6.ExportOptionsFieldSetters.setExportSettings(fragment, singletonC.resolutionRules());
            app.export6.ExportOptionsFieldSetters.setTrialState(fragment, singletonC.adController());
            app.export6.ExportOptionsFieldSetters.setAccount(fragment, singletonC.licenseManager());
            app.export6.ExportOptionsFieldSetters.setCallback(fragment, singletonC.eventListener());
            // These direct writes come after the setters and hold the same cached objects, so
            // their order does not change what the fragment ends up with.
            fragment.licenseManager = singletonC.licenseManager();
            fragment.analytics = singletonC.eventListener();
            fragment.presenter = singletonC.eventListener();
        }

        /** AppSetupFragment's injector: it has no injected fields; its view model comes from ViewModelC. */
        @Override
        public void inject(AppSetupFragment appSetupFragment) {
        }

        /** The privacy policy notice's injector: it has no injected fields; its view model comes from ViewModelC. */
        @Override
        public void inject(com.prinovo.priteza.ui.PritezaFragment pritezaFragment) {
        }

        /** MainTabProjectListFragment's injector: it has no injected fields; its view models come from ViewModelC. */
        @Override
        public void inject(MainTabProjectListFragment mainTabProjectListFragment) {
        }

        /** MainTabTemplateFragment's injector: sets its event listener; its view model comes from ViewModelC. */
        @Override
        public void onHomeFeedLoaded(MainTabTemplateFragment homeFeedFragment) {
            // The shared event listener is set through setAnalyticsTracker.
            homeFeedFragment.setAnalyticsTracker(activityC.retainedC.singletonC.eventListener());
        }

        /** NewProjectFragment's injector. */
        @Override
        public void inject(com.prinovo.app.motion.activities.main.NewProjectFragment fragment) {
            SingletonC singletonC = activityC.retainedC.singletonC;
            // The ad controller, resolution rules, listener, licence and settings reach the
            // fragment through SortField's static setters, all shared singletons.
            com.prinovo.app.motion.activities.main.SortField.injectRouter(fragment, singletonC.adController());
            com.prinovo.app.motion.activities.main.SortField.injectResolutionChecker(fragment, singletonC.resolutionRules());
            com.prinovo.app.motion.activities.main.SortField.injectActionDispatcher(fragment, singletonC.eventListener());
            com.prinovo.app.motion.activities.main.SortField.injectAccountManager(fragment, singletonC.licenseManager());
            com.prinovo.app.motion.activities.main.SortField.injectResolutionLimit(fragment, singletonC.settingsUseCase());
        }

        /** KeyframeEditor's injector: its injected fields (PointsSetters) wait in pending with their types. */
        @Override
        public void onPointsChanged(KeyframeEditor keyframeEditor) {
        }

        /** The developer options' injector: the event listener and the licence manager. */
        @Override
        public void bindSettings(DevOptionsFragment fragment) {
            // The event listener goes to setBillingClient and the licence manager to setAccount.
            SettingsFieldSetters.setBillingClient(fragment, activityC.retainedC.singletonC.eventListener());
            SettingsFieldSetters.setAccount(fragment, activityC.retainedC.singletonC.licenseManager());
        }

        /** The privacy banner's injector: the legal provider and the analytics reporter. */
        @Override
        public void inject(app.privacy.banner.PrivacyBannerFragment fragment) {
            SingletonC singletonC = activityC.retainedC.singletonC;
            // The banner and the privacy settings screen receive the same legal provider and
            // reporter, so both read one state.
            app.privacy.banner.BannerMembersInjector.setBannerPresenter(fragment, singletonC.legal());
            app.privacy.banner.BannerMembersInjector.setBannerLogger(fragment, singletonC.analyticsReporter());
        }

        /** The privacy settings' injector: the legal provider and the analytics reporter. */
        @Override
        public void inject(app.privacy.banner.SettingsFragment fragment) {
            SingletonC singletonC = activityC.retainedC.singletonC;
            app.privacy.banner.SettingsMembersInjector.setSettingsPresenter(fragment, singletonC.legal());
            app.privacy.banner.SettingsMembersInjector.setSettingsLogger(fragment, singletonC.analyticsReporter());
        }

        /** TabbedToolbarFragment's injector (the parameter panels' base): sets its presenter and view model. */
        @Override
        public void onResult(TabbedToolbarFragment fragment) {
            // A new presenter and a new EditorViewModel per injection, so panels do not share
            // them.
            ParamSetters.injectPresenter(fragment, new app.presenter.ElementPresenter());
            ParamSetters.injectScene(fragment, new app.viewmodel.EditorViewModel());
            // Only a fragment that is an AnimatorSettingsFragment at runtime also gets the event
            // listener; other toolbar fragments are left without one.
            if (fragment instanceof app.editor.params.AnimatorSettingsFragment) {
                ((app.editor.params.AnimatorSettingsFragment) fragment).setEventListener(activityC.retainedC.singletonC.eventListener());
            }
        }

        /** The move panel's injector: the toolbar panel's fields (as onResult) and the licence manager. */
        @Override
        public void notifyChanged(app.editor.params.ParameterEditFragment fragment) {
            // Passing ParameterEditFragment to onResult means it is a TabbedToolbarFragment; it
            // gets that method's presenter and view model, and the licence manager on top.
            onResult(fragment);
            app.editor.params.ParameterEditFragmentInjector.injectAccount(fragment, activityC.retainedC.singletonC.licenseManager());
        }

        /** EasingCurveFragment's injector: the presenter, view model, licence manager and persisted settings. */
        @Override
        public void onModelReady(app.editor.params.EasingCurveFragment fragment) {
            // A new presenter and view model as in onResult, but set through
            // CategoryClickListener.
            app.editor.params.CategoryClickListener.injectPresenter(fragment, new app.presenter.ElementPresenter());
            app.editor.params.CategoryClickListener.injectSceneRepository(fragment, new app.viewmodel.EditorViewModel());
            app.editor.params.CategoryClickListener.injectAccountManager(fragment, activityC.retainedC.singletonC.licenseManager());
            // PersistSettings.INSTANCE fills both the preferences and the scene store, so both
            // refer to one object.
            app.editor.params.CategoryClickListener.injectPrefs(fragment, com.prinovo.app.motion.persist.PersistSettings.INSTANCE);
            app.editor.params.CategoryClickListener.injectSceneStore(fragment, com.prinovo.app.motion.persist.PersistSettings.INSTANCE);
        }

        /** The effect browser's categories page: the event listener, unlocks and licence. */
        @Override
        public void inject(com.prinovo.app.motion.activities.effectbrowser.EffectBrowserPageFragment fragment) {
            SingletonC singletonC = activityC.retainedC.singletonC;
            // The cached listener, feature unlocker and licence manager, the same ones the host
            // effect browser activity holds.
            com.prinovo.app.motion.activities.effectbrowser.DismissClickListener.injectActionDispatcher(fragment, singletonC.eventListener());
            com.prinovo.app.motion.activities.effectbrowser.DismissClickListener.injectFeatureUnlockManager(fragment, singletonC.featureUnlocker());
            com.prinovo.app.motion.activities.effectbrowser.DismissClickListener.injectIapManager(fragment, singletonC.licenseManager());
        }

        /** The home feed's injector: the element library, experiences, ids, settings, event listener and licence. */
        @Override
        public void bind(app.feed.HomeFeedFragment fragment) {
            SingletonC singletonC = activityC.retainedC.singletonC;
            // ElementLibraryCache.INSTANCE is a process-wide object, not a SingletonC cache; the
            // other five values come from the singleton's getters.
            fragment.setElementLibrary(com.prinovo.app.motion.activities.main.ElementLibraryCache.INSTANCE);
            fragment.setSurveyManager(singletonC.adController());
            fragment.setUserProperties(singletonC.concierge());
            fragment.setLicenseInfoProvider(singletonC.settingsUseCase());
            fragment.setEventLogger(singletonC.eventListener());
            fragment.setAccountManager(singletonC.licenseManager());
        }

        /** An effect's details: the event listener and the licence. */
        @Override
        public void inject(com.prinovo.app.motion.activities.effectbrowser.EffectDetailFragment fragment) {
            // The shared event listener goes to injectQueryState and the licence manager to
            // injectAccount.
            com.prinovo.app.motion.activities.effectbrowser.EffectBrowserSetters.injectQueryState(fragment, activityC.retainedC.singletonC.eventListener());
            com.prinovo.app.motion.activities.effectbrowser.EffectBrowserSetters.injectAccount(fragment, activityC.retainedC.singletonC.licenseManager());
        }

        /** An effect category's list: the unlocks and the licence. */
        @Override
        public void onEffectSelected(com.prinovo.app.motion.activities.effectbrowser.EffectListFragment fragment) {
            // The cached feature unlocker, the same object the effect browser activity and its
            // page receive.
            com.prinovo.app.motion.activities.effectbrowser.FailureListener.injectController(fragment, activityC.retainedC.singletonC.featureUnlocker());
            com.prinovo.app.motion.activities.effectbrowser.FailureListener.injectAccount(fragment, activityC.retainedC.singletonC.licenseManager());
        }

        /** The effect search page: the unlocks and the licence. */
        @Override
        public void injectEffectBrowserView(com.prinovo.app.motion.activities.effectbrowser.EffectBrowserView fragment) {
            // The same cached unlocker and licence manager as the effect list, set through
            // SizeFormatter's static setters.
            com.prinovo.app.motion.activities.effectbrowser.SizeFormatter.injectFeatureUnlockManager(fragment, activityC.retainedC.singletonC.featureUnlocker());
            com.prinovo.app.motion.activities.effectbrowser.SizeFormatter.injectLicenseManager(fragment, activityC.retainedC.singletonC.licenseManager());
        }

        /** The tutorials tab's injector: the experiences' controller, event listener, licence and settings. */
        @Override
        public void onTutorialAttached(app.feed.TutorialFragment fragment) {
            SingletonC singletonC = activityC.retainedC.singletonC;
            // The same four singletons that TutorialActivity receives, here through
            // TutorialInjector.
            app.feed.TutorialInjector.injectPreferences(fragment, singletonC.adController());
            app.feed.TutorialInjector.injectListener(fragment, singletonC.eventListener());
            app.feed.TutorialInjector.injectAccount(fragment, singletonC.licenseManager());
            app.feed.TutorialInjector.injectFeedLoader(fragment, singletonC.settingsUseCase());
        }

        /** The editor's project settings panel: the licence that its menus show their locks by. */
        @Override
        public void injectProjectSettings(app.editor.params.ProjectSettings fragment) {
            // The same licence manager fills both fields.
            fragment.licenseManager = activityC.retainedC.singletonC.licenseManager();
            fragment.account = activityC.retainedC.singletonC.licenseManager();
        }
    }

    /**
     * Bound to the activity component; the view is checked non-null when set and again in build.
     */
    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final ActivityC activityC;
        private View view;

        ViewCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkNotNull(view);
            return new ViewC(activityC, view);
        }
    }

    /** A view whose context is its activity. */
    public static final class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * ViewC implements no injector interface, so plain views get nothing injected; it only
         * holds its parent and its view.
         */
        final ActivityC activityC;
        final View view;

        ViewC(ActivityC activityC, View view) {
            this.activityC = activityC;
            this.view = view;
        }
    }

    /**
     * Like ViewCBuilder but tied to a fragment component; the view must be set before build.
     */
    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final FragmentC fragmentC;
        private View view;

        ViewWithFragmentCBuilder(FragmentC fragmentC) {
            this.fragmentC = fragmentC;
        }

        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            Preconditions.checkNotNull(view);
            return new ViewWithFragmentC(fragmentC, view);
        }
    }

    /** A view inflated by a fragment's inflater. */
    public static final class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Holds the fragment component it came from and its view; like ViewC it implements no
         * injector.
         */
        final FragmentC fragmentC;
        final View view;

        ViewWithFragmentC(FragmentC fragmentC, View view) {
            this.fragmentC = fragmentC;
            this.view = view;
        }
    }

    /**
     * Both the saved state handle and the view-model lifecycle must be set.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ActivityRetainedC retainedC;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(ActivityRetainedC retainedC) {
            this.retainedC = retainedC;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Checked in this order, so a builder missing both fails on the handle first.
            Preconditions.checkNotNull(savedStateHandle);
            Preconditions.checkNotNull(viewModelLifecycle);
            // Bound to the retained component, not an activity, so view models reach the singleton
            // through retainedC.singletonC.
            return new ViewModelC(retainedC, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * One view model made by Hilt's factory. KEYS names the view models that Hilt makes (the
     * classes with a *_HiltModules key module) and getHiltViewModelMap supplies them; both list
     * the view models as they join the build.
     */
    public static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Static and filled once when the class loads; every ActivityC returns this same map. Each
         * of the 13 classes maps to true, and nothing after the static block writes to it.
         */
        static final Map<Class<?>, Boolean> KEYS = new HashMap<>();

        static {
            // Each put needs a matching provider in getHiltViewModelMap; both list the same 13
            // classes, so adding a view model means adding it in both places.
            KEYS.put(AppSetupViewModel.class, true);
            KEYS.put(MainTabProjectListViewModel.class, true);
            KEYS.put(CloudBackupViewModel.class, true);
            KEYS.put(OnboardingViewModel.class, true);
            KEYS.put(MainTabTemplateViewModel.class, true);
            KEYS.put(com.prinovo.app.motion.activities.main.MainViewModel.class, true);
            KEYS.put(com.prinovo.priteza.ui.PRITEZAViewModel.class, true);
            KEYS.put(com.prinovo.importer.ui.ImportViewModel.class, true);
            KEYS.put(com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel.class, true);
            KEYS.put(com.prinovo.app.motion.ranking.ui.CreatorRankingViewModel.class, true);
            KEYS.put(com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListViewModel.class, true);
            KEYS.put(com.prinovo.maineditor.EditViewModel.class, true);
            KEYS.put(com.prinovo.app.motion.activities.main.MainBottomSheetViewModel.class, true);
        }

        /**
         * retainedC is the link every provider below uses to reach the singleton.
         */
        final ActivityRetainedC retainedC;
        final SavedStateHandle savedStateHandle;
        final ViewModelLifecycle viewModelLifecycle;

        ViewModelC(ActivityRetainedC retainedC, SavedStateHandle savedStateHandle,
                ViewModelLifecycle viewModelLifecycle) {
            this.retainedC = retainedC;
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // A new map on each call. Every value is a provider lambda, so a view model is only
            // constructed when the factory calls get; each get makes a new instance, while the
            // services it takes come from the singleton's caches.
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            // AppSetupViewModel takes the sequential setup use case, so its first creation can
            // build much of the graph.
            map.put(AppSetupViewModel.class,
                    () -> new AppSetupViewModel(retainedC.singletonC.setupAppUseCase()));
            SingletonC app = retainedC.singletonC;
            // Takes two new sort-order use cases, a new FeatureUsage, a new cleaner from
            // cloudSyncRetry and a new storage status provider, plus the cached listener,
            // settings, licence and link store.
            map.put(MainTabProjectListViewModel.class,
                    () -> new MainTabProjectListViewModel(new GetProjectListSortOrderUseCase(),
                            new SetProjectListSortOrderUseCase(), new FeatureUsage(), app.eventListener(),
                            app.settingsUseCase(), app.licenseManager(), cloudSyncRetry(),
                            new CloudStorageStatusProvider(app.licenseManager()), app.projectIdMapStore()));
            // The cloud backup view model gets a deleter of its own, separate from the uploader's,
            // though both use the same link store and listener.
            map.put(CloudBackupViewModel.class,
                    () -> new CloudBackupViewModel(app.projectInfoUploader(), new CloudProjectDeleter(app.projectIdMapStore(), app.eventListener()),
                            app.projectUploader(), app.projectIdMapStore(), app.cloudProjects(),
                            new CloudStorageStatusProvider(app.licenseManager()), cloudSyncRetry(),
                            app.eventListener(), app.licenseManager()));
            // Each onboarding view model gets a new ResourceUriResolver over the shared
            // application and listener.
            map.put(OnboardingViewModel.class, () -> new OnboardingViewModel(app.eventListener(),
                    app.settingsUseCase(),
                    new ResourceUriResolver(app.application, app.eventListener())));
            // Method references defer the build to the helper methods below until the factory asks
            // for the view model.
            map.put(MainTabTemplateViewModel.class, this::mainTabTemplateViewModel);
            // ShouldShowPrivacyBannerUseCaseImpl is new per view model but reads the shared legal
            // provider.
            map.put(com.prinovo.app.motion.activities.main.MainViewModel.class,
                    () -> new com.prinovo.app.motion.activities.main.MainViewModel(app.settingsUseCase(), app.setupAppUseCase(),
                            app.supportLegal(), new com.prinovo.privacy.domain.usecases.internal.ShouldShowPrivacyBannerUseCaseImpl(app.legal())));
            // The agreement type provider and recorder are new per view model; the
            // support-and-legal source is the cached one.
            map.put(com.prinovo.priteza.ui.PRITEZAViewModel.class,
                    () -> new com.prinovo.priteza.ui.PRITEZAViewModel(new app.priteza.agreement.PRITEZATypeProvider(),
                            new app.priteza.agreement.PRITEZAAgreementRecorder(), app.supportLegal()));
            // Calls xmlImportUseCase(), which builds a new import chain for each view model.
            map.put(com.prinovo.importer.ui.ImportViewModel.class, () -> new com.prinovo.importer.ui.ImportViewModel(
                    xmlImportUseCase(), retainedC.singletonC.eventListener()));
            // The profile and ranking view models each get their own RankingDataProvider, both
            // over the shared licence manager.
            map.put(com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel.class,
                    () -> new com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel(app.eventListener(),
                            new app.ranking.data.RankingDataProvider(app.licenseManager()),
                            new app.ranking.data.SetCreatorRankingData(app.eventListener())));
            map.put(com.prinovo.app.motion.ranking.ui.CreatorRankingViewModel.class,
                    () -> new com.prinovo.app.motion.ranking.ui.CreatorRankingViewModel(app.settingsUseCase(),
                            new app.ranking.data.CreatorRankingFetcher(app.eventListener()),
                            new app.ranking.data.RankingDataProvider(app.licenseManager()), app.licenseManager()));
            // The trial list's item provider is built over the application rather than an
            // activity, with a new rewarded unlock gate from rewardedUnlockGate().
            map.put(com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListViewModel.class,
                    () -> new com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListViewModel(
                            new app.effectlist.SceneItemProvider(app.application, app.licenseManager(),
                                    app.rewardedUnlockGate())));
            map.put(com.prinovo.maineditor.EditViewModel.class, this::editViewModel);
            map.put(com.prinovo.app.motion.activities.main.MainBottomSheetViewModel.class,
                    () -> new com.prinovo.app.motion.activities.main.MainBottomSheetViewModel(app.eventListener(),
                            new app.ranking.data.SetCreatorRankingData(app.eventListener()), new SortOrderGetter()));
            return map;
        }

        /** The editor's view model: its project and template sheets, saving and applying style presets. */
        private ViewModel editViewModel() {
            // One template manager serves as serializer for the scene loader, the preset
            // repository and the scene file writer; one scene source feeds both the preset loader
            // and the preset repository.
            SingletonC app = retainedC.singletonC;
            EventListener eventListener = app.eventListener();
            app.importer.SceneTemplateManager sceneSerializer = new app.importer.SceneTemplateManagerImpl();
            app.project.storage.ProjectSceneSource sceneSource = new app.project.storage.ProjectSceneLoader(
                    new app.project.storage.ProjectFileReader(app.application, eventListener), sceneSerializer, eventListener);
            return new com.prinovo.maineditor.EditViewModel(new SortOrderGetter(), sceneSource,
                    new app.project.storage.PresetSceneLoader(sceneSource, eventListener),
                    new SceneTemplateImporterImpl(app.application, eventListener), new app.project.storage.SceneElementCounter(),
                    new addtemplate.AddTemplateNewTagQuery(), new addtemplate.MarkAddTemplateVisited(),
                    new app.preset.StylePresetApplier(app.licenseManager()), new app.preset.PlainElementCheck(),
                    new app.preset.PresetSceneRepository(app.application, sceneSerializer, sceneSource,
                            new app.project.storage.SceneFileWriter(app.application, sceneSerializer, eventListener), eventListener),
                    new FeatureUsage(), eventListener);
        }

        /**
         * Builds a new cleaner and a new deleter on every call, over the shared link store,
         * listener and application; each MainTabProjectListViewModel and CloudBackupViewModel
         * calls it once per creation.
         */
        private UnfinishedUploadCleaner cloudSyncRetry() {
            SingletonC app = retainedC.singletonC;
            return new UnfinishedUploadCleaner(new CloudProjectDeleter(app.projectIdMapStore(), app.eventListener()), app.application);
        }

        /** The templates tab's view model: imports scene XMLs as templates and lists the premade ones. */
        private ViewModel mainTabTemplateViewModel() {
            SingletonC singletonC = retainedC.singletonC;
            Application application = singletonC.application;
            EventListener eventListener = singletonC.eventListener();
            // Built the same way as xmlImportUseCase(): a URI text reader, a safety checker over
            // XmlValidationBackend, a scene parser and a template importer, all new for this view
            // model.
            XmlImportUseCase importUseCase = new XmlImportUseCaseImpl(application,
                    new UriTextReader(application),
                    new XmlSafetyCheckerImpl(new XmlValidationBackend(), eventListener),
                    new SceneXmlParserImpl(),
                    new SceneTemplateImporterImpl(application, eventListener));
            // settingsUseCase() appears twice, once inside the premade categories use case and
            // once as the view model's own argument, and both resolve to the cached processor.
            return new MainTabTemplateViewModel(importUseCase, new SortOrderGetter(), new SortOrderSetter(),
                    new GetPremadeCategoriesUseCaseImpl(singletonC.settingsUseCase(), singletonC.concierge(),
                            eventListener),
                    eventListener, singletonC.settingsUseCase());
        }

        /** Reads scene XMLs (alone or zipped), has them checked and imports each as a template. */
        private XmlImportUseCase xmlImportUseCase() {
            Application application = retainedC.singletonC.application;
            EventListener eventListener = retainedC.singletonC.eventListener();
            // Each call makes a new reader, checker, parser and importer; only the application and
            // the listener are shared.
            return new XmlImportUseCaseImpl(application, new UriTextReader(application),
                    new XmlSafetyCheckerImpl(new XmlValidationBackend(), eventListener),
                    new SceneXmlParserImpl(), new SceneTemplateImporterImpl(application, eventListener));
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty, so no view model here goes through Hilt's assisted path; the view models that
            // take runtime arguments (survey, questions, presets, import preview, premade content)
            // get hand-written factories from the activity injectors above.
            return Collections.emptyMap();
        }
    }
}
