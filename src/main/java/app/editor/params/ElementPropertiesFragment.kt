/*
 * Shows an action bar for editing a layer, with a title and a first button handled by
 * ElementPropertiesClickListener, and hides the second button. The view binding exists only
 * between onCreateView and onDestroyView, and requireBinding throws outside that span.
 */
package app.editor.params

import com.prinovo.app.motion.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ActionbarBinding
import app.util2.consumeTouches

class ElementPropertiesFragment : Fragment(), Marker {

    private var binding: ActionbarBinding? = null

    private val requireBinding get() = binding!!

    private fun onBackClickCallback(view: View) {
        // fragmentManager is null once the fragment is detached, and then nothing is popped.
        fragmentManager?.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionbarBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from staying in memory
        // while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.consumeTouches()

        requireBinding.firstButton.setOnClickListener(ElementPropertiesClickListener(this))
        requireBinding.titleText.setText(R.string.actionbar_edit_layer_title)
        requireBinding.secondButton.visibility = View.GONE
    }

    companion object {
        /** The toolbar's back button closes the panel. */
        @JvmStatic
        fun onBackClick(fragment: ElementPropertiesFragment, view: View) = fragment.onBackClickCallback(view)
    }
}
