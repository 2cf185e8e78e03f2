package com.prinovo.app.motion.activities;

/**
 * The component of the element list fragment's Hilt base (EditElementListFragmentBase) implements this to inject it.
 */
public interface LayerController_GeneratedInjector {
    void injectEditElementListFragment(EditActivity.Host injectee);
}
