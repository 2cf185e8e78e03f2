package settings;

import app.editor.params.EffectSettingsFragment;

/** Member injector of the effect settings fragment, which its Hilt base looks up on the fragment component. */
public interface EffectSettingsFragmentInjector {
    void consume(EffectSettingsFragment fragment);
}
