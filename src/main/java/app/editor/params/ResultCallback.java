/*
 * Callback taking a TabbedToolbarFragment; SettingsFragmentBase casts its component to this type
 * for injection.
 */
package app.editor.params;

public interface ResultCallback {
    void onResult(TabbedToolbarFragment fragment);
}
