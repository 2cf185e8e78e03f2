package app.editor.params;

/**
 * The component of ProjectSettings's Hilt base implements this to inject it.
 */
public interface ProjectSettingsInjector {
    void injectProjectSettings(ProjectSettings injectee);
}
