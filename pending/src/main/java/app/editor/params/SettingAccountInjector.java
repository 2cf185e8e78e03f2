/*
 * Member-injection helper that assigns the given LicenseManager to the account field of a
 * SettingOverflowFragment; no other field is set.
 */
package app.editor.params;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.SettingActionBarFragment_MembersInjector$ArrayOutOfBoundsException;

public final class SettingAccountInjector {
    public static void injectAccount(SettingOverflowFragment fragment, LicenseManager licenseManager) {
        try {
            fragment.account = licenseManager;
        } catch (SettingActionBarFragment_MembersInjector$ArrayOutOfBoundsException e) {
        }
    }
}
