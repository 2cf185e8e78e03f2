package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.prinovo.app.motion.R

/** View binding for layout fragment_text_edit: the text panel's text field and its font previews. */
class FragmentTextEditBinding private constructor(private val rootView: ConstraintLayout, val textInput: EditText) : ViewBinding {
    val fontPreview: TextView = rootView.findViewById<TextView>(R.id.fontPreview)!!
    val fontPreviewSecondary: TextView = rootView.findViewById<TextView>(R.id.fontPreviewSecondary)!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTextEditBinding =
            bind(inflater.inflate(R.layout.fragment_text_edit, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View): FragmentTextEditBinding = FragmentTextEditBinding(
            rootView as ConstraintLayout,
            ViewBindings.findChildViewById(rootView, R.id.textInput)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textInput))
        )
    }
}
