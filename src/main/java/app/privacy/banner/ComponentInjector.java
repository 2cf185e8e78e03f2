/*
 * Injection contract that HiltBaseFragment casts its generated component to for SettingsFragment.
 */
package app.privacy.banner;

public interface ComponentInjector {

  void inject(SettingsFragment settingsFragment);
}
