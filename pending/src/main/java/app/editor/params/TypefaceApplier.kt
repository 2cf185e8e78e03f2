package app.editor.params

import android.graphics.Typeface
import com.prinovo.app.motion.activities.edit.fragments.FontSpinnerUpdateException

internal class TypefaceApplier(private val fragment: TextStyleFragment) : (Result<Typeface>) -> Unit {
    fun postTypeface(tf: Result<Typeface>) {
        try {
            // The typeface is applied later through the preview view's message queue.
            fragment.binding.fontPreview.post(ScheduledRunnable(fragment, tf))
        } catch (e: FontSpinnerUpdateException) {
        }
    }
    override fun invoke(value: Result<Typeface>) {
        try {
            postTypeface(value)
        } catch (e: FontSpinnerUpdateException) {
        }
    }
    companion object {
        private fun applyTypefaceNow(fragment: TextStyleFragment, tf: Result<Typeface>) {
            try {
                fragment.binding.fontPreview.typeface = tf.getOrNull()
                fragment.binding.fontPreviewSecondary.typeface = tf.getOrNull()
            } catch (e: FontSpinnerUpdateException) {
            }
        }
        fun applyTypeface(fragment: TextStyleFragment, tf: Result<Typeface>) = applyTypefaceNow(fragment, tf)
    }
}
