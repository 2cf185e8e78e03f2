/*
 * Builds a timeline from a snapshot's scene and loads both into the player's playback controller.
 */
package app.motion.playback

import app.element.SceneMediaBuilder

private suspend fun ScenePlayerImpl.runWith(snapshot: SceneSnapshot) {
            // load scene
            val scene = snapshot.state.scene
            val timeline = SceneMediaBuilder.buildSceneTimeline(scene)
            playbackController.load(timeline, snapshot)
        }
