/*
 * Runnable that, when run, calls TimelineDragHelper.postOffset with the helper and the x and y
 * offsets captured at construction.
 */
package app.timeline2;

public final class OffsetPostRunnable implements Runnable {
    public final TimelineDragHelper dragHelper;
    /**
     * Copied at construction, so changes made after posting do not reach the run.
     */
    public final float offsetX;
    public final float offsetY;

    public OffsetPostRunnable(TimelineDragHelper timelineDragHelper, float f, float f2) {
        this.dragHelper = timelineDragHelper;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final void run() {
        TimelineDragHelper.postOffset(this.dragHelper, this.offsetX, this.offsetY);
    }
}
