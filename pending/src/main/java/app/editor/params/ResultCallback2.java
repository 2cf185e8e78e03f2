/*
 * Single-method interface through which an implementer is handed an ElementActionBarFragment.
 */
package app.editor.params;

public interface ResultCallback2 {
    void onResult(ElementActionBarFragment elementActionBarFragment);
}
