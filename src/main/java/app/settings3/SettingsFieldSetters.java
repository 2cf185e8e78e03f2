/*
 * Static setters that write an injected EventListener or LicenseManager straight into the matching
 * DevOptionsFragment field, which this package can reach directly. A
 * DevSettingsFragment_MembersInjector$NullPointerException raised during a write is caught, and
 * the call returns normally.
 */
package app.settings3;

import app.export2.EventListener;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.settings.DevSettingsFragment_MembersInjector$NullPointerException;

public final class SettingsFieldSetters {

  public static void setBillingClient(DevOptionsFragment fragment, EventListener billingClient) {
    try {
      fragment.billingClient = billingClient;
    } catch (DevSettingsFragment_MembersInjector$NullPointerException e) {
    }
  }

  public static void setAccount(DevOptionsFragment fragment, LicenseManager account) {
    try {
      fragment.account = account;
    } catch (DevSettingsFragment_MembersInjector$NullPointerException e) {
    }
  }
}
