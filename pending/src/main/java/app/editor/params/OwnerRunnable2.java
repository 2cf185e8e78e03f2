/*
 * When run, calls EffectSettingsFragment.runDeferredUpdate on the captured fragment, so that
 * update can be posted to run later.
 */
package app.editor.params;

public final class OwnerRunnable2 implements Runnable {

    public final EffectSettingsFragment owner;

    public OwnerRunnable2(EffectSettingsFragment userParamsFragment) {
        this.owner = userParamsFragment;
    }

    @Override
    public final void run() {
        EffectSettingsFragment.runDeferredUpdate(this.owner);
    }
}
