/*
 * Runnable that, each time it is executed, passes the captured TextEditFragment and an untyped
 * value to TypefaceApplier.applyTypeface. The value's type is not checked here.
 */
package app.editor.params;

public final class ScheduledRunnable implements Runnable {
    public final TextEditFragment textStyleFragment;
    public final Object value;

    public ScheduledRunnable(TextEditFragment textStyleFragment, Object obj) {
        this.textStyleFragment = textStyleFragment;
        this.value = obj;
    }

    @Override
    public final void run() {
        TypefaceApplier.applyTypeface(this.textStyleFragment, this.value);
    }
}
