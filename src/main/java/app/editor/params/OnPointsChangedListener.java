package app.editor.params;

/**
 * Single-method callback; the KeyframeEditor is passed as its only argument.
 */
public interface OnPointsChangedListener {
    void onPointsChanged(KeyframeEditor pointEditor);
}
