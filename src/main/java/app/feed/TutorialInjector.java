/*
 * Static setters that each write one collaborator into one TutorialFragment field. Method names do
 * not match the fields: injectPreferences sets bannerAds, injectListener sets navigator,
 * injectAccount sets accountManager and injectFeedLoader sets stateProvider. Each assignment
 * catches MainTabTutorialFragment_MembersInjector$Exception and drops it, leaving the field as it
 * was, so a failed injection is not reported.
 */
package app.feed;

import com.prinovo.app.motion.activities.main.maintabs.MainTabTutorialFragment_MembersInjector$Exception;

import com.prinovo.account.LicenseManager;

import app.settings2.OracleResultHandler;

import app.export2.EventListener;

import ads.trial.AdController;

public final class TutorialInjector {
    public static void injectPreferences(TutorialFragment tutorialFragment, AdController adController) {
        try {
            tutorialFragment.bannerAds = adController;
        } catch (MainTabTutorialFragment_MembersInjector$Exception e){}
    }

    public static void injectListener(TutorialFragment tutorialFragment, EventListener eventListener) {
        try {
            tutorialFragment.navigator = eventListener;
        } catch (MainTabTutorialFragment_MembersInjector$Exception e){}
    }

    public static void injectAccount(TutorialFragment tutorialFragment, LicenseManager licenseManager) {
        try {
            tutorialFragment.accountManager = licenseManager;
        } catch (MainTabTutorialFragment_MembersInjector$Exception e){}
    }

    public static void injectFeedLoader(TutorialFragment tutorialFragment, OracleResultHandler oracleResultHandler) {
        try {
            tutorialFragment.stateProvider = oracleResultHandler;
        } catch (MainTabTutorialFragment_MembersInjector$Exception e){}
    }
}
