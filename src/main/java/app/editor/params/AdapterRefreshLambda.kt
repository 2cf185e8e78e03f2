package app.editor.params

import androidx.recyclerview.widget.RecyclerView

/**
 * A lambda that stores the given parameter name and refreshes the adapter when it changes
 */
internal class AdapterRefreshLambda(private val parameterEditor: ParameterEditorFragment) : Function1<String, Unit> {
	override fun invoke(s: String) {
		// Only refresh when the name actually changed
		if (ParameterEditorFragment.getParameterName(parameterEditor) != s) {
			ParameterEditorFragment.setParameterName(parameterEditor, s)
			val adapter: RecyclerView.Adapter<*>? = ParameterEditorFragment.getAdapter(parameterEditor)
			if (adapter != null) {
				adapter!!.notifyDataSetChanged()
			}
		}
	}
}
