/*
 * Single-method callback that takes the DrawingToolbarFragment as its only argument.
 */
package app.editor.params;

public interface OnOptionSelectedListener {
    void onOptionSelected(DrawingToolbarFragment drawingToolbarFragment);
}
