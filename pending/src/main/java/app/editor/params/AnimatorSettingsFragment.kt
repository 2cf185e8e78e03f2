package app.editor.params

import app.export2.AdEvent
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import app.bundle.DialogSource.categoryOf

import app.lens.ElementMaps.Lens
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.KeyableSettingFragmentBase
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.Animator
import com.prinovo.app.motion.scene.animators.AnimatorInfo
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.prinovo.app.motion.scene.animators.getIconResource
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.copyRemovingKeyframe
import com.prinovo.app.motion.scene.copyWithOnlyKeyframe
import com.prinovo.app.motion.scene.fractionalTime
import kotlin.Pair

class AnimatorSettingsFragment : KeyableSettingFragmentBase() {

    class AnimatorProvider(animator: Animator<Any>) : Function0<Animator<Any>> {
            private val animator: Animator<Any> = animator
            override fun invoke() = animator
    }

    // Spinner adapter that shows the icon of each animator type next to its label
    class AnimatorListAdapter(private val items: List<Pair<AnimatorOf, AnimatorInfo<Any>>>, context: Context, rest: List<String>) : ArrayAdapter<String>(context, R.layout.activity_simple_spinner_item, R.id.text1, rest) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getView(position, convertView, parent)
            (v.findViewById<ImageView>(R.id.imageView)).setImageResource(items[position].first.getIconResource())
            return v
        }
    }

    class AddKeyframeLambda(private val fragment: AnimatorSettingsFragment) : Function2<Scene, SceneElement, SceneElement?> {

        override fun invoke(scene: Scene, element: SceneElement) : SceneElement? {
            var element = element
            fragment.eventListener.onEvent(AdEvent.ProjectLayer(fragment.projectId, element.categoryOf()))
            fragment.visibleItems.forEach { lens ->
                val k = lens.lens.getOrNull(element) as Keyable?
                if(k!=null) {
                    element = lens.lens.set(element, k.copyAddingNewKeyframe(scene, element, element.fractionalTime(fragment.fragmentCurrentTime))) as SceneElement
                }
            }

            return element
        }
    }

    class RemoveKeyframeLambda(private val fragment: AnimatorSettingsFragment) : Function2<Scene, SceneElement, SceneElement?> {

        override fun invoke(scene: Scene, element: SceneElement) : SceneElement? {
            var element = element
            fragment.visibleItems.forEach { lens ->
                val k = lens.lens.get(element) as Keyable
                if(k.keyed) {
                    val keyframes = (k.keyframes)
                    // keyframe whose absolute frame equals the current frame
                    val kf = keyframes.find { val t = (element.startTime.toDouble() + it.time * (element.endTime - element.startTime)).toInt().toLong() * scene.framesPerHundredSeconds / 100000 ; t.toInt() == fragment.fragmentCurrentFrame }
                    if(kf!=null) {
                        (lens.lens.set(element, k.copyRemovingKeyframe(scene, element, kf.time)) as SceneElement?)?.let { element = it }
                    }
                }
            }
            return element
        }
    }

    class AnimatorFunctionReference(private val receiver: AnimatorSettingsFragment) : Function2<AnimatorOf, Lens<SceneElement, out Animator<*>>, Unit> {

        override fun invoke(animatorOf: AnimatorOf, lens: Lens<SceneElement, out Animator<*>>) {
            receiver.updateAnimatorElementFor(animatorOf, lens)
        }
    }

    class KeepOnlyKeyframeLambda(private val fragment: AnimatorSettingsFragment) : Function2<Scene, SceneElement, SceneElement?> {

        override fun invoke(scene: Scene, element: SceneElement) : SceneElement? {
            var element = element
            fragment.visibleItems.forEach { lens ->
                val k = lens.lens.get(element) as Keyable
                if(k.keyed) {
                    val keyframes = (k.keyframes)
                    // keyframe whose absolute frame equals the current frame
                    val kf = keyframes.find { val t = (element.startTime.toDouble() + it.time * (element.endTime - element.startTime)).toInt().toLong() * scene.framesPerHundredSeconds / 100000 ; t.toInt() == fragment.fragmentCurrentFrame }
                    if(kf!=null) {
                        (lens.lens.set(element, k.copyWithOnlyKeyframe(scene, element, kf.time)) as SceneElement?)?.let { element = it }
                    }
                }
            }

            return element
        }
    }
}
