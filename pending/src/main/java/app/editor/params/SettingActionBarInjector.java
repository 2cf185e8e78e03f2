package app.editor.params;

/**
 * The component of SettingActionBarFragment's Hilt base implements this to inject it.
 */
public interface SettingActionBarInjector {
    void injectSettingActionBar(SettingActionBarFragment injectee);
}
