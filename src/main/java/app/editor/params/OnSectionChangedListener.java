/*
 * Single-method callback that takes the ParameterEditorFragment as its only argument.
 */
package app.editor.params;

public interface OnSectionChangedListener {
    void onSectionChanged(ParameterEditorFragment parameterEditorFragment);
}
