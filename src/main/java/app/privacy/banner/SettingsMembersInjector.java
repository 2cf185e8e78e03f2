/*
 * Static setters for SettingsFragment: the LegalProvider goes into its presenter field and the
 * AnalyticsReporter into its viewModel field, ignoring SettingsMembersInjectorException.
 */
package app.privacy.banner;

import com.prinovo.privacy.ui.SettingsMembersInjectorException;

import app.startup.AnalyticsReporter;
import legal.LegalProvider;

public final class SettingsMembersInjector {

  public static void setSettingsPresenter(SettingsFragment instance, LegalProvider presenter) {
    try {
      instance.presenter = presenter;
    } catch (SettingsMembersInjectorException e) {}
  }

  public static void setSettingsLogger(SettingsFragment instance, AnalyticsReporter logger) {
    try {
      instance.viewModel = logger;
    } catch (SettingsMembersInjectorException e) {}
  }
}
