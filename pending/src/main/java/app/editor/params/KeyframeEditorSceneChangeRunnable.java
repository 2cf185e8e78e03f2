/*
 * When run, calls KeyframeEditor.m37onSceneChange$lambda5 with the editor given at construction,
 * so that call can go wherever a Runnable is accepted.
 */
package app.editor.params;

public final class KeyframeEditorSceneChangeRunnable implements Runnable {
    public final /* synthetic */ KeyframeEditor f$0;

    public /* synthetic */ KeyframeEditorSceneChangeRunnable(KeyframeEditor keyframeEditor) {
        this.f$0 = keyframeEditor;
    }

    public final void run() {
        KeyframeEditor.m37onSceneChange$lambda5(this.f$0);
    }
}
