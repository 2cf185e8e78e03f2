/*
 * Static setters for PrivacyBannerFragment: the LegalProvider goes into its viewModel field and
 * the AnalyticsReporter into its presenter field, and a BannerMembersInjectorException is ignored.
 */
package app.privacy.banner;

import com.prinovo.privacy.ui.BannerMembersInjectorException;

import app.startup.AnalyticsReporter;
import legal.LegalProvider;

public final class BannerMembersInjector {

  public static void setBannerPresenter(
      PrivacyBannerFragment instance, LegalProvider presenter) {
    try {
      instance.viewModel = presenter;
    } catch (BannerMembersInjectorException e) {}
  }

  public static void setBannerLogger(
          PrivacyBannerFragment instance, AnalyticsReporter logger) {
    try {
      instance.presenter = logger;
    } catch (BannerMembersInjectorException e) {}
  }
}
