/*
 * One-method callback taking a SettingOverflowFragment, so a lambda can implement it.
 */
package app.editor.params;

public interface OverflowResultCallback {
   void onResult(SettingOverflowFragment fragment);
}
