/*
 * Static setters that each write one collaborator into one HomeFeedFragment field. Method names do
 * not match the fields they write: injectAdapter fills dataSource, injectNavigator fills
 * networkClient, injectPreferences fills linkHandler, injectFeedLoader fills eventHost and
 * injectListener fills navigator. Check the field, not the name, when changing a binding. Each
 * assignment sits in a try that swallows MainTabHomeFeedFragment_MembersInjector$Exception, so if
 * that exception is thrown the field keeps its old value and nothing is reported.
 */
package app.feed;

import com.prinovo.app.motion.activities.main.maintabs.MainTabHomeFeedFragment_MembersInjector$Exception;

import com.prinovo.account.LicenseManager;

import app.brimedex.Concierge;

import app.version.SupportLegalSource;

import app.settings2.OracleResultHandler;

import app.export2.EventListener;

import ads.trial.AdController;

public final class HomeFeedInjector {
    public static void injectAccount(HomeFeedFragment homeFeedFragment, LicenseManager licenseManager) {
        try {
            homeFeedFragment.accountManager = licenseManager;
        } catch (MainTabHomeFeedFragment_MembersInjector$Exception e) {
        }
    }

    public static void injectAdapter(HomeFeedFragment homeFeedFragment, Concierge concierge) {
        try {
            homeFeedFragment.dataSource = concierge;
        } catch (MainTabHomeFeedFragment_MembersInjector$Exception e) {
        }
    }

    public static void injectNavigator(HomeFeedFragment homeFeedFragment, SupportLegalSource supportLegalSource) {
        try {
            homeFeedFragment.networkClient = supportLegalSource;
        } catch (MainTabHomeFeedFragment_MembersInjector$Exception e) {
        }
    }

    public static void injectPreferences(HomeFeedFragment homeFeedFragment, AdController adController) {
        try {
            homeFeedFragment.linkHandler = adController;
        } catch (MainTabHomeFeedFragment_MembersInjector$Exception e) {
        }
    }

    public static void injectFeedLoader(HomeFeedFragment homeFeedFragment, OracleResultHandler oracleResultHandler) {
        try {
            homeFeedFragment.eventHost = oracleResultHandler;
        } catch (MainTabHomeFeedFragment_MembersInjector$Exception e) {
        }
    }

    public static void injectListener(HomeFeedFragment homeFeedFragment, EventListener eventListener) {
        try {
            homeFeedFragment.navigator = eventListener;
        } catch (MainTabHomeFeedFragment_MembersInjector$Exception e) {
        }
    }
}
