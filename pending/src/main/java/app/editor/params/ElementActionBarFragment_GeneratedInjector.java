package app.editor.params;

/**
 * The component of ElementActionBarFragment's Hilt base implements this to inject it.
 */
public interface ElementActionBarFragment_GeneratedInjector {
    void injectElementActionBarFragment(ElementActionBarFragment injectee);
}
