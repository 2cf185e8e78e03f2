package com.prinovo.app.motion.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prinovo.app.motion.R
import com.prinovo.app.motion.fonts.AMTypefaceError
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentFontBrowserBinding
import fontsource.FontSourceCustom
import fontsource.FontSourceDefault
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Ref
import text.StringTable
import util.StringDecoder

class FontBrowserActivity : AppCompatActivity() {
    class FontListRefresher(private val activity: FontBrowserActivity) : (FontFace) -> Unit {
        companion object {
            private fun applyLoadingVisibility(activity: FontBrowserActivity, loading: Ref.BooleanRef) {
                activity.binding.bottomPanel.visibility = if (loading.element) View.VISIBLE else View.GONE
            }
            fun updateVisibility(activity: FontBrowserActivity, loading: Ref.BooleanRef) = applyLoadingVisibility(activity, loading)
        }
        override fun invoke(fontFace: FontFace) {
            val isLoading = Ref.BooleanRef()
            isLoading.element = true
            activity.binding.bottomPanel.postDelayed({
                //only turn the loading bar on if a font has taken too long to load
                updateVisibility(activity, isLoading)
            }, 30)
            FontRegistry.loadTypeface(fontFace, FontLoadResultHandler(activity, isLoading, fontFace))
        }
    }

    class FontLoadResultHandler(val activity: FontBrowserActivity, val ref: Ref.BooleanRef, val fontFace: FontFace): (Result<Typeface?>) -> Unit {
        override fun invoke(value: Result<Typeface?>) {
            activity.binding.bottomPanel.post {
                handleFontResult(ref, activity, value, fontFace)
            }
        }

        companion object {
            private fun Ref.BooleanRef.onFontLoaded(activity: FontBrowserActivity, value: Result<Typeface?>, fontFace: FontFace) {
                this.element=false
                activity.binding.bottomPanel.visibility = View.GONE

                val e = value.fold(onSuccess = { null }, onFailure = { it })
                when {
                    e == AMTypefaceError.EMPTY_TYPEFACE -> {
                        AlertDialog.Builder(activity).setTitle(R.string.fonts)
                            .setMessage(R.string.open_type_manifest_not_found)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                    e != null -> {
                        AlertDialog.Builder(activity).setTitle(R.string.fonts)
                            .setMessage(
                                buildString {
                                    append(activity.getString(R.string.open_type_error))
                                    append(StringDecoder.decode(4, ""))
                                    append(e.message)
                                }
                            )
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                    else -> {
                        //handle logevent here
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

                        val value = Bundle()
                        val name = when (fontFace.family.source) {
                            FontSourceDefault -> {
                                FontRegistry.getDisplayName(fontFace)
                            }
                            is FontSourceCustom -> {
                                StringDecoder.decode(999, "")
                            }
                        }
                        value.putString(StringDecoder.decode(2907, ""), name)
                        value.putInt(StringDecoder.decode(-44, ""), fontFace.variant.weight)
                        value.putBoolean(StringDecoder.decode(23, ""), fontFace.variant.italic)
                        mFirebaseAnalytics.logEvent(StringDecoder.decode(1363, ""), value)

                        activity.setResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(115, ""), fontFace.toString()))
                        activity.finish()
                    }
                }
            }

            fun handleFontResult(ref: Ref.BooleanRef, activity: FontBrowserActivity, result: Result<Typeface?>, fontFace: FontFace) {
                ref.onFontLoaded(activity, result, fontFace)
            }
        }
    }

    class FontExceptionDetailMessage(private val e: Exception): () -> String {
        override fun invoke() = buildString { append(StringDecoder.decode(39, "")); append(e) }
    }

    class FontExceptionLogMessage(private val e: Exception): () -> String {
        override fun invoke() = buildString { append(StringDecoder.decode(3, "")); append(e) }
    }

    // Bound mutable reference to the handwriting font filter setting
    class FontFilterHandwritingProperty(receiver: Any?): MutablePropertyReference0Impl(
        receiver, PersistSettings::class.java, StringTable.decode("", 120), StringTable.decode("", 132), 0
    ) {
        override fun get(): Any? = (receiver as PersistSettings).fontFilterHandwriting
        override fun set(value: Any?) { (receiver as PersistSettings).fontFilterHandwriting = value as Boolean? }
    }

    private lateinit var binding: FragmentFontBrowserBinding
}
