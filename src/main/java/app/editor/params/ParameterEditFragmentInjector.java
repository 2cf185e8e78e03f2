/*
 * Writes a LicenseManager straight into the fragment's account field. The empty catch of
 * MoveTransformFragment_MembersInjector$IOException keeps that exception inside this method.
 */
package app.editor.params;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.MoveTransformFragment_MembersInjector$IOException;

public final class ParameterEditFragmentInjector {
    public static void injectAccount(ParameterEditFragment fragment, LicenseManager account) {
        try {
            fragment.account = account;
        } catch (MoveTransformFragment_MembersInjector$IOException e) {}
    }
}
