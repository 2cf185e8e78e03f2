/*
 * Static setters that store each injected dependency into the matching field of an
 * ElementActionBarFragment, one method per field. Each method only assigns and does no check, so a
 * null argument leaves the field null. A null fragment throws NullPointerException, which the
 * catch blocks do not catch.
 */
package app.editor.params;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.ElementActionBarFragment_MembersInjector$ArrayOutOfBoundsException;

import editor.EditorViewModel;
import preferences.PreferenceStore;
import presenter.ElementPresenter;
import scene.SceneStore;

public final class ViewModelSetters {

    /**
     * Overwrites whatever the field already held, so calling a setter twice keeps the later value.
     * The same holds for every setter here.
     */
    public static void injectViewModel(ElementActionBarFragment settingActionBarFragment, EditorViewModel editorViewModel) {
        try {
            settingActionBarFragment.viewModel = editorViewModel;
        } catch (ElementActionBarFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }

    public static void injectAccountManager(ElementActionBarFragment settingActionBarFragment, LicenseManager licenseManager) {
        try {
            settingActionBarFragment.accountManager = licenseManager;
        } catch (ElementActionBarFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }

    public static void injectPresenter(ElementActionBarFragment settingActionBarFragment, ElementPresenter elementPresenter) {
        try {
            settingActionBarFragment.presenter = elementPresenter;
        } catch (ElementActionBarFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }

    public static void injectPreferences(ElementActionBarFragment settingActionBarFragment, PreferenceStore preferenceStore) {
        try {
            settingActionBarFragment.preferences = preferenceStore;
        } catch (ElementActionBarFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }

    public static void injectSceneStore(ElementActionBarFragment settingActionBarFragment, SceneStore sceneStore) {
        try {
            settingActionBarFragment.sceneStore = sceneStore;
        } catch (ElementActionBarFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }
}
