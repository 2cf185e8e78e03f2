/*
 * Target of BasePreferenceFragment.injectMembers, which calls bindSettings once per fragment.
 */
package app.settings3;

public interface SettingsBinder {
  void bindSettings(DevOptionsFragment fragment);
}
