/*
 * Runnable that, on whatever thread or executor runs it, calls SceneThumbnailMaker.runTask with
 * the maker captured at construction.
 */
package com.prinovo.app.motion.scene;

public final class SceneThumbnailTask implements Runnable { public final SceneThumbnailMaker thumbnailMaker; public SceneThumbnailTask(SceneThumbnailMaker thumbnailMaker) { this.thumbnailMaker = thumbnailMaker; }
@Override
    public final void run() {
        SceneThumbnailMaker.runTask(thumbnailMaker);
    }
}
