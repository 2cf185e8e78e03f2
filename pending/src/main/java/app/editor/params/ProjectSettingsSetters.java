/*
 * Static setter that writes an AccountManager into an existing SceneSettingsFragment's account
 * field. It is a single unguarded write, so null is stored as given.
 */
package app.editor.params;

import com.prinovo.account.AccountManager;
import com.prinovo.app.motion.activities.edit.fragments.ProjectSettingsFragment_MembersInjector$NullPointerException;

public final class ProjectSettingsSetters {
    public static void injectAccount(SceneSettingsFragment sceneSettingsFragment, AccountManager accountManager) {
        try {
            sceneSettingsFragment.account = accountManager;
        } catch (ProjectSettingsFragment_MembersInjector$NullPointerException unused) {
        }
    }
}
