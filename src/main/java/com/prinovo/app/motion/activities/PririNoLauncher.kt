/*
 * Launches PririNoActivity through the edit activity's result launcher. It reads the selected
 * scene element and the ids of the nested scenes being edited, then packs five extras under
 * decoded keys: the project id, those scene ids as a LongArray, the imported preset UUIDs as
 * strings, the element id and a true flag. Nothing is launched when the activity is destroyed or
 * no element is selected. Any IndexFailure is swallowed by invoke.
 */
package com.prinovo.app.motion.activities

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.maineditor.pririno.ui.PririNoActivity
import java.util.UUID
import app.export4.ImportSummary
import app.motion.time.SceneHelpers

import text.StringTable
import codec.TextCodec
class PririNoLauncher(
    private val activity: EditActivity,
    private val summary: ImportSummary
) : Function0<Unit> {
    override fun invoke() {
        try {
            invokeLaunch()
        } catch (e: IndexFailure) {
        }
    }

    fun invokeLaunch() {
        // A destroyed activity returns before anything is read from it.
        if (activity.isDestroyed) {
            return
        }
        val element: SceneElement = SceneHelpers.getActivitySelectedElement(activity) ?: return
        var s: String
        var i: Int
        var list: List<Long>?
        if (Integer.parseInt("0") != 0) {
            s = ""
            i = 5
            list = null
        } else {
            list = EditActivity.getSceneHolder(activity).editingNestedSceneIds
            i = 6
            s = ""
        }
        val activity1: EditActivity?
        if (i != 0) {
            activity1 = activity
            s = "0"
        } else {
            list = null
            activity1 = null
        }
        var launcher: ActivityResultLauncher<Intent>?
        val activity2: EditActivity?
        if (Integer.parseInt(s) != 0) {
            launcher = null
            activity2 = null
        } else {
            launcher = EditActivity.getPririNoLauncher(activity1!!)
            activity2 = activity
        }
        val pairs = arrayOfNulls<Pair<String, Any?>>(5)
        val i1 = StringTable.StringDecoder.seed()
        pairs[0] = Pair(
            StringTable.StringDecoder.decode(
                if (i1 * 3 % i1 != 0) TextCodec.RandomUtils.xorChars(113, "") else "",
                2491
            ),
            activity.projectId
        )
        val i2 = StringTable.StringDecoder.seed()
        pairs[1] = Pair(
            StringTable.StringDecoder.decode(
                if (i2 * 3 % i2 == 0) "" else StringTable.StringDecoder.decode("", 77),
                -73
            ),
            list!!.toLongArray()
        )
        val i3 = StringTable.StringDecoder.seed()
        val s1 = StringTable.StringDecoder.decode(if (i3 * 5 % i3 != 0) StringTable.StringDecoder.decode("", 16) else "", 127)
        val iterable: Iterable<UUID> = summary.importedPresetIds
        val i4: Int
        if (Integer.parseInt("0") != 0) {
            i4 = 9
            launcher = null
        } else {
            i4 = 14
        }
        // The list is presized to the preset count when the ids form a Collection, and to 10
        // otherwise. Since i4 is 14, the list is never cleared.
        var collection: ArrayList<String?>? = ArrayList(if (iterable is Collection<*>) iterable.size else 10)
        if (i4 == 0) {
            collection = null
        }
        for (uuid in iterable) {
            // Each UUID is stored in its string form, so the extra is a string array in iteration
            // order.
            collection!!.add(if (Integer.parseInt("0") != 0) null else uuid.toString())
        }
        pairs[2] = Pair(s1, collection!!.toTypedArray())
        val i5 = StringTable.StringDecoder.seed()
        pairs[3] = Pair(
            StringTable.StringDecoder.decode(
                if (i5 * 5 % i5 != 0) TextCodec.RandomUtils.xorChars(49, "") else "",
                357
            ),
            element.id
        )
        val i6 = StringTable.StringDecoder.seed()
        pairs[4] = Pair(
            StringTable.StringDecoder.decode(
                if (i6 * 3 % i6 == 0) "" else StringTable.StringDecoder.decode("", 91),
                3
            ),
            true
        )
        val intent = Intent(activity2, PririNoActivity::class.java)
        // All five slots are filled above, so the cast to non-null pairs holds, and bundleOf turns
        // each pair into one extra.
        intent.putExtras(androidx.core.os.bundleOf(*(pairs.copyOf(5) as Array<Pair<String, Any?>>)))
        launcher!!.launch(intent)
    }
}
