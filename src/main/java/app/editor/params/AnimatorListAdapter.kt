/*
 * Lists a scene element's animators as rows, grouped by setting in order, followed by one trailing
 * row for adding an animator. The rows are built once, when the adapter is created. Each row holds
 * a lens that reaches its animator from the element. getView shows the label and icon and passes
 * that lens to the settings callback.
 */
package app.editor.params

import com.prinovo.app.motion.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.lens.Lens
import app.lens.ListElementLens
import app.lens.PropertyPath
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.Animator
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.prinovo.app.motion.scene.animators.iconResource
import com.prinovo.app.motion.scene.animators.info

class AnimatorListAdapter(
    private val element: SceneElement,
    private val keyableSettings: List<AnimatorLensTabs>,
    private val onAddAnimatorClickListener: () -> Unit,
    private val onDeleteAnimatorClickListener: (animatorOf: AnimatorOf, animatorRef: Lens<SceneElement, Animator<*>>) -> Unit,
    private val onAnimatorSettingsClickListener: (view: View, animatorOf: AnimatorOf, animatorRef: Lens<SceneElement, Animator<Any>>) -> Unit,
) : BaseAdapter() {

    /**
     * One animator row: its kind, a lens to it inside the element, and the animator value read
     * when the adapter was built.
     */
    class AnimatorItem (
        val animatorOf: AnimatorOf,
        val animatorRef: Lens<SceneElement, Animator<Any>>,
        val animator: Animator<*>
    )

    /**
     * mapNotNull drops settings whose lens returns null, and a non-null value must be a Keyable or
     * the cast throws. For example, settings with 2 and 1 animators give 3 items. The list is
     * fixed here, so later edits to the element need a new adapter.
     */
    private val animatorItems = keyableSettings.mapNotNull { setting ->
        (setting.lens.get(element) as Keyable<*>?)?.animators?.mapIndexed { index, animator ->
            // Lens path: the setting's lens, then Keyable.animators, then the animator at this index
            @Suppress("UNCHECKED_CAST") val animatorsPath = PropertyPath(SceneElement::class, AnimatorsProperty.returnType, setting.lens, AnimatorsProperty as kotlin.reflect.KProperty1<Keyable<out Any>, List<Animator<Any>>>)
                    as Lens<SceneElement, List<Animator<Any>>>
            AnimatorItem(
                setting.animator,
                ListElementLens<SceneElement, Animator<Any>>(SceneElement::class, animatorsPath.getType().arguments[0].type!!, animatorsPath, index),
                animator
            )
        }
    }.flatten()

    /**
     * One extra position for the add row: with 3 animators, count is 4 and position 3 is the
     * trailer.
     */
    override fun getCount(): Int = animatorItems.size + 1

    override fun getItem(position: Int): Nothing {
        throw UnsupportedOperationException()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is an animator row and type 1 the trailer, so a recycled convertView always comes
        // from the matching layout.
        return if (position < count - 1) 0 else 1
    }

    override fun hasStableIds(): Boolean = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position >= count - 1) {
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.list_trailer_add_animator, parent, false)
            view.setOnClickListener {
                onAddAnimatorClickListener()
            }
            return view
        } else {
            val view = convertView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_animator, parent, false)
            val item = animatorItems[position]

            (view.findViewById<TextView>(R.id.title_text) as TextView).apply {
                text = item.animator.info.getLabel(view.context)
            }
            (view.findViewById<ImageView>(R.id.icon) as ImageView).apply {
                setImageResource(item.animatorOf.iconResource)
            }
            // The listener is set on every bind because a recycled view would otherwise keep the
            // previous row's item.
            view.setOnClickListener {
                onAnimatorSettingsClickListener(view, item.animatorOf, item.animatorRef)
            }
            return view
        }
    }
}
