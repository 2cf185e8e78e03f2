package app.editor.params;

/**
 * Single-method callback; the PointEditor is passed as its only argument.
 */
public interface OnPointsChangedListener {
    void onPointsChanged(PointEditor pointEditor);
}
