/*
 * Runnable that, when run, calls ProjectSettings.refresh on the screen it was built with; it keeps
 * no other state.
 */
package app.editor.params;

/** Shows the project's settings again. */
public final class UpdateRunnable implements Runnable {
    public final ProjectSettings owner;

    public UpdateRunnable(ProjectSettings projectSettings) {
        this.owner = projectSettings;
    }

    @Override
    public final void run() {
        ProjectSettings.refresh(this.owner);
    }
}
