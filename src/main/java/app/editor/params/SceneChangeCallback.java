/*
 * Callback interface whose single method receives a ParameterEditFragment.
 */
package app.editor.params;

public interface SceneChangeCallback {
    void notifyChanged(ParameterEditFragment fragment);
}
