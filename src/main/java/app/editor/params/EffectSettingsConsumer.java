/*
 * One-method callback that receives an EffectSettingsFragment, so a lambda can implement it.
 */
package app.editor.params;

public interface EffectSettingsConsumer {
   void accept(EffectSettingsFragment settings);
}
