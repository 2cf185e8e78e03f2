/*
 * Looks up each control of the text panel's top bar under one root view and keeps them as fields,
 * so panels use them directly. The companion bind is the only way to build it and turns a null
 * root into a NullPointerException. Each field is filled by find while the object is built, in
 * declaration order. The first id missing under the root stops construction with a
 * NullPointerException that names that id.
 */
package databinding

import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.activities.edit.widgets.ColorSwatchButton

/** View binding for the topBar of layout text_edit_top_bar: the text panel's font, size, alignment and colour bar. */
class TextEditTopBarBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These initialisers run after the constructor property rootView is set, so find can already
     * search under it.
     */
    val alignButton: ImageButton = find(R.id.alignButton)
    val fontButton: TextView = find(R.id.fontButton)
    val sizeButton: TextView = find(R.id.sizeButton)
    val colorButton: ColorSwatchButton = find(R.id.colorButton)
    val closeButton: ImageButton = find(R.id.closeButton)
    val doneButton: ImageButton = find(R.id.doneButton)
    val fontPanelHeader: TextView = find(R.id.fontPanelHeader)
    val fontPanelName: TextView = find(R.id.fontPanelName)
    val fontList: RecyclerView = find(R.id.fontList)
    val moreFontsButton: View = find(R.id.moreFontsButton)
    val sizePanelBackground: View = find(R.id.sizePanelBackground)
    val sizePanelHeader: TextView = find(R.id.sizePanelHeader)
    val sizeSeekBar: SeekBar = find(R.id.sizeSeekBar)
    val sizePanelValue: TextView = find(R.id.sizePanelValue)
    val colorPicker: ColorPickerWidget = find(R.id.colorPicker)

    private fun <T : View> find(id: Int): T = rootView.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View?): TextEditTopBarBinding = TextEditTopBarBinding(rootView ?: throw NullPointerException("rootView"))
    }
}
