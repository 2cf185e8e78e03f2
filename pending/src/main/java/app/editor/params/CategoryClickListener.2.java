package app.editor.params;

import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.AnimationCurveFragment_MembersInjector$Exception;

import app.export2.ElementPresenter;
import app.settings2.SceneStore;

/**
 * Static setters that store dependencies in EasingCurveFragment fields. The class has no click
 * handling despite its name.
 */
public final class CategoryClickListener {
    /**
     * Each setter replaces the field, so calling it again changes the instance the fragment sees.
     */
    public static void injectSceneRepository(EasingCurveFragment fragment, EditorViewModel sceneRepository) {
        try {
            fragment.sceneRepository = sceneRepository;
        } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
    }

    public static void injectAccountManager(EasingCurveFragment fragment, LicenseManager accountManager) {
        try {
            fragment.accountManager = accountManager;
        } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
    }

    public static void injectPresenter(EasingCurveFragment fragment, ElementPresenter presenter) {
        try {
            fragment.presenter = presenter;
        } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
    }

    /**
     * The SceneStore argument goes to prefs, and injectSceneStore stores a PreferenceStore. Keep
     * each type matched to its field.
     */
    public static void injectPrefs(EasingCurveFragment fragment, SceneStore prefs) {
        try {
            fragment.prefs = prefs;
        } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
    }

    /**
     * A value passed here, null included, is stored as is.
     */
    public static void injectSceneStore(EasingCurveFragment fragment, PreferenceStore sceneStore) {
        try {
            fragment.sceneStore = sceneStore;
        } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
    }
}
