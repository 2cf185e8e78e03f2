/*
 * Serves as a callback for a loaded typeface result and applies it to the two font preview views
 * on a later turn of the preview view's message queue. invoke and postTypeface wrap the result in
 * a ScheduledRunnable posted to fontPreview. The companion applyTypeface overloads set both views
 * at once.
 */
package app.editor.params

import android.graphics.Typeface
import com.prinovo.app.motion.activities.edit.fragments.FontSpinnerUpdateException

internal class TypefaceApplier(private val fragment: TextEditFragment) : (Result<Typeface>) -> Unit {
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
        private fun applyTypefaceNow(fragment: TextEditFragment, tf: Result<Typeface>) {
            try {
                // getOrNull gives null for a failed result, so in that case both previews receive
                // a null typeface.
                fragment.binding.fontPreview.typeface = tf.getOrNull()
                fragment.binding.fontPreviewSecondary.typeface = tf.getOrNull()
            } catch (e: FontSpinnerUpdateException) {
            }
        }
        /**
         * Result is an inline class, so this overload is given a fixed JVM name. The Any? overload
         * below takes the boxed value and casts it back.
         */
        @JvmName("applyTypefaceResult")
        fun applyTypeface(fragment: TextEditFragment, tf: Result<Typeface>) = applyTypefaceNow(fragment, tf)
        /** The form that ScheduledRunnable calls, with the result that it holds boxed. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyTypeface(fragment: TextEditFragment, value: Any?) = applyTypefaceNow(fragment, value as Result<Typeface>)
    }
}
