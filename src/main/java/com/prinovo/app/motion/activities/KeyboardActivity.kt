/*
 * Sets up an activity that shows a keyboard row layout and watches that row for layout changes.
 * onCreate inflates the binding, sets it as content and attaches one listener to its row view;
 * onDestroy detaches that same listener. The companion forwards reported bounds to a private
 * method that only writes a debug log.
 */
package com.prinovo.app.motion.activities

import android.os.Bundle
import android.view.View
import app.ui.binding.KeyboardRowBinding
import app.logging2.TaggedLog
import text.StringTable
import util.StringDecoder

class KeyboardActivity : KeyboardActivityHiltBase() {

    /**
     * One instance is kept so that onDestroy can remove the exact object that onCreate added.
     */
    private val layoutChangeListener = KeyboardLayoutChangeListener(this)

    /**
     * Set only in onCreate, so any use before it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: KeyboardRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TaggedLog.logDebugObject(this) { StringDecoder.xorChars(-86, "AnuoanbuSp`|`~l`:tr^lz!5'") }

        binding = KeyboardRowBinding.inflate(layoutInflater)!!
        setContentView(binding.root)
        binding.rowView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        TaggedLog.logDebugObject(this) { StringTable.decode("Mbqkej~iOldxdz`l6xv]\u007fhhoqf", 6) }
        binding.rowView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    class LayoutChangeParseException : RuntimeException()
    class OnCreateIOException : RuntimeException()
    class OnDestroyException : RuntimeException()
    class ParseException : RuntimeException()

    companion object {

        @JvmStatic
        fun notifyLayoutChange(
            context: KeyboardActivity,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // All ten values are passed on unchanged.
            dispatchLayoutChange(context, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        @JvmStatic
        private fun dispatchLayoutChange(
            context: KeyboardActivity,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Only the new bounds are logged, so left 0, top 0, right 100 and bottom 40 end the
            // message as "0 0 100 40".
            TaggedLog.logDebugObject(context) {
                StringDecoder.xorChars(
                    795,
                    "Pyd|pasfBgqoqa}s+go}fjtq{u{qr\"9",
                ) + "$left $top $right $bottom"
            }
        }
    }

}
