/*
 * Static setters that write an EditorViewModel into a TabbedToolbarFragment's scene field and an
 * ElementPresenter into its presenter field. Each is a single unguarded write, so the order
 * between them does not matter and null is stored as given.
 */
package app.editor.params;

import com.prinovo.app.motion.activities.edit.fragments.SettingFragmentBase_MembersInjector$ArrayOutOfBoundsException;

import app.presenter.ElementPresenter;
import app.viewmodel.EditorViewModel;

public final class ParamSetters {
    public static void injectScene(TabbedToolbarFragment tabbedToolbarFragment, EditorViewModel editorViewModel) {
        try {
            tabbedToolbarFragment.scene = editorViewModel;
        } catch (SettingFragmentBase_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }

    public static void injectPresenter(TabbedToolbarFragment tabbedToolbarFragment, ElementPresenter elementPresenter) {
        try {
            tabbedToolbarFragment.presenter = elementPresenter;
        } catch (SettingFragmentBase_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }
}
