/*
 * Plugs scene encoding into UndoHistory. A scene is stored as its serialized text, encoded as
 * UTF-8 and then deflated, and it is restored by inflating, decoding UTF-8 and unserializing.
 * decodeState must undo encodeState exactly, so the charset and the compression must change
 * together.
 */
package app.undo

import android.content.Context
import app.util2.ZlibUtil
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene as serializeSceneText
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.util.zip.DataFormatException
import kotlin.text.Charsets

class SceneStateSerializer(
    context: Context, tag: String, initialDocumentState: Scene, enabled: Boolean,
    applyNewState: (Scene) -> Unit
) : UndoHistory<Scene>(
    context, tag, initialDocumentState, enabled, applyNewState) {

    override fun encodeState(state: Scene): ByteArray {
        var json = serializeSceneText(state)
        return ZlibUtil.deflate(json.toByteArray(Charsets.UTF_8))
    }

    /**
     * This is declared to throw DataFormatException, so callers must handle stored bytes that fail
     * to decode.
     */
    @Throws(DataFormatException::class)
    override fun decodeState(data: ByteArray): Scene {

        var decomp = ZlibUtil.inflate(data)
        val json = decomp.toString(Charsets.UTF_8)
        return unserializeScene(json)
    }
}
