/*
 * Callback interface whose single method receives an EasingCurveFragment.
 */
package app.editor.params;

public interface ViewModelCallback {
    void onModelReady(EasingCurveFragment fragment);
}
