package app.editor.params;

/**
 * Injects dependencies into an {@link EditPanelController}.
 */
public interface ComponentInjectable {
    void inject(EditPanelController controller);
}
