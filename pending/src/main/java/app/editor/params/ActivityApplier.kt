/*
 * Wraps EffectSettingsFragment.addEffect as a one-argument function value: invoke casts its
 * argument to ComponentActivity and apply passes it on with the owning fragment, returning Unit or
 * null.
 */
package app.editor.params

import androidx.activity.ComponentActivity
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$onAddEffectClick$1$NullPointerException`
import kotlin.jvm.internal.Lambda

class ActivityApplier(
    private val owner: EffectSettingsFragment
) : Lambda<Any?>(1), (Any?) -> Any? {
    fun apply(activity: ComponentActivity) {
        EffectSettingsFragment.addEffect(owner, activity)
    }

    override fun invoke(activity: Any?): Any? {
        return try {
            apply(activity as ComponentActivity)
            Unit
        } catch (e: `EffectsFragment$onAddEffectClick$1$NullPointerException`) {
            // Only this named exception type becomes null; any other exception propagates.
            null
        }
    }
}
