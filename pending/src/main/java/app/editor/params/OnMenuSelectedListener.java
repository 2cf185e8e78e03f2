/*
 * Single-method callback that takes the SceneSettingsFragment as its only argument.
 */
package app.editor.params;

public interface OnMenuSelectedListener {
    void onSelected(SceneSettingsFragment sceneSettingsFragment);
}
