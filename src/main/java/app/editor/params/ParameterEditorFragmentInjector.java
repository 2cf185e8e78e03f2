/*
 * Writes a LicenseManager into ParameterEditorFragment.account. The empty catch of
 * LiveShapeFragment_MembersInjector$Exception keeps that exception inside this method.
 */
package app.editor.params;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.LiveShapeFragment_MembersInjector$Exception;

public final class ParameterEditorFragmentInjector {
    public static void injectAccount(ParameterEditorFragment fragment, LicenseManager account) {
        try {
            fragment.account = account;
        } catch (LiveShapeFragment_MembersInjector$Exception e) {}
    }
}
