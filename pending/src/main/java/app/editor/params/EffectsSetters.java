/*
 * Static setters that write an existing EffectsEditor's editTool and account fields, one
 * collaborator per method. Each is a single unguarded field write, so passing null stores null and
 * a second call keeps only the last value.
 */
package app.editor.params;

import com.prinovo.account.AccountManager;
import com.prinovo.app.motion.activities.edit.fragments.EffectsFragment_MembersInjector$ParseException;

import prefs.PreferenceStore;

public final class EffectsSetters {
    public static void injectEditTool(EffectsEditor effectsEditor, PreferenceStore preferenceStore) {
        try {
            effectsEditor.editTool = preferenceStore;
        } catch (EffectsFragment_MembersInjector$ParseException unused) {
        }
    }

    public static void injectAccount(EffectsEditor effectsEditor, AccountManager accountManager) {
        try {
            effectsEditor.account = accountManager;
        } catch (EffectsFragment_MembersInjector$ParseException unused) {
        }
    }
}
