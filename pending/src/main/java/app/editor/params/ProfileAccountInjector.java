/*
 * Member-injection helper that assigns the given LicenseManager to a DrawingToolbarFragment's
 * account field, the only field this class sets.
 */
package app.editor.params;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.DrawingFragment_MembersInjector$ParseException;

public final class ProfileAccountInjector {
    public static void injectAccount(DrawingToolbarFragment fragment, LicenseManager licenseManager) {
        try {
            fragment.account = licenseManager;
        } catch (DrawingFragment_MembersInjector$ParseException e) {
        }
    }
}
