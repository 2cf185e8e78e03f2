/*
 * Bundles scene state, a generation id, an edit environment and an editing serial into one value
 * whose equality and hash cover all four, so a scene update can be detected by comparing two
 * snapshots.
 */
package app.motion.playback

import com.prinovo.app.motion.scene.EditEnv
import com.prinovo.app.motion.scene.SceneHolderState
import text.StringTable

/** Combined version of SceneHolderState and EditEnv, for easier comparisons of both for scene updates. */
class SceneSnapshot(val state: SceneHolderState, val generationId: Int, private val editEnv: EditEnv, private val editingSerial: Int){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of other types are never equal to a snapshot.
        if (other !is SceneSnapshot) return false

        if (state != other.state) return false
        if (generationId != other.generationId) return false
        if (editEnv != other.editEnv) return false
        if (editingSerial != other.editingSerial) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // Fields are folded in with the usual multiply-by-31 step, so snapshots that are equal
        // hash equally.
        result = 31 * result + generationId
        result = 31 * result + editEnv.hashCode()
        result = 31 * result + editingSerial
        return result
    }

    override fun toString(): String {
        // Labels come from the string table and are joined with the four field values, ending with
        // a closing parenthesis.
        return StringTable.decode("", 168) + state +
                StringTable.decode("", 1715) + generationId +
                StringTable.decode("", 3) + editEnv +
                StringTable.decode("", 66) + editingSerial + ")"
    }

}
