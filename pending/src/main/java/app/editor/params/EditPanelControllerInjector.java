/*
 * Static setters that each write one value straight into an EditPanelController field: listener,
 * config or delegate. Every assignment sits in a try whose catch of
 * ElementEditFragment_MembersInjector$ArrayOutOfBoundsException is empty, so that exception never
 * leaves these methods.
 */
package app.editor.params;

import com.prinovo.app.motion.activities.edit.fragments.ElementEditFragment_MembersInjector$ArrayOutOfBoundsException;

import app.export2.ElementPresenter;
import app.features.FeatureUsage;
import app.settings2.SceneStore;

public final class EditPanelControllerInjector {
    /**
     * No null check is made, so a null listener is stored as given.
     */
    public static void injectListener(EditPanelController controller, ElementPresenter listener) {
        try {
            controller.listener = listener;
        } catch (ElementEditFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }

    public static void injectConfig(EditPanelController controller, SceneStore config) {
        try {
            controller.config = config;
        } catch (ElementEditFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }

    public static void injectDelegate(EditPanelController controller, FeatureUsage delegate) {
        try {
            controller.delegate = delegate;
        } catch (ElementEditFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }
}
