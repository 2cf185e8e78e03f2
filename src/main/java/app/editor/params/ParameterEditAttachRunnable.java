/*
 * When run, calls ParameterEditFragment.m23onAttach$lambda0 with the fragment given at
 * construction, so that call can go wherever a Runnable is accepted.
 */
package app.editor.params;

public final class ParameterEditAttachRunnable implements Runnable {
    public final /* synthetic */ ParameterEditFragment f$0;

    public /* synthetic */ ParameterEditAttachRunnable(ParameterEditFragment parameterEditFragment) {
        this.f$0 = parameterEditFragment;
    }

    public final void run() {
        ParameterEditFragment.m23onAttach$lambda0(this.f$0);
    }
}
