package com.prinovo.widget

import android.widget.PopupWindow
import app.ui.binding.LabelPairBinding

class ActionPopup(
) {
    private class DelayedPopupDismisser(private val window: PopupWindow) : () -> Unit {
        override fun invoke() {
            try {
                perform()
            } catch (e: PopupDelayFailure) {}
        }
        fun perform() {
            try {
                window.dismiss()
            } catch (e: PopupDelayFailure) {}
        }
    }

    private class PopupTextUpdater(private val binding: LabelPairBinding, private val item: PopupItem) : () -> Unit {
        override fun invoke() {
            try {
                perform()
            } catch (e: PopupTextFailure) {}
        }
        fun perform() {
            try {
                binding.subtitleText.text = item.description()
                item.callback?.invoke()
            } catch (e: PopupTextFailure) {}
        }
    }

    private class PopupDismisser(private val window: PopupWindow) : () -> Unit {
        override fun invoke() {
            try {
                perform()
            } catch (e: PopupDismissFailure) {}
        }
        fun perform() {
            try {
                window.dismiss()
            } catch (e: PopupDismissFailure) {}
        }
    }

    private class PopupDescriptionBuilder(private val item: PopupItem) : () -> String {
        override fun invoke(): String {
            return StringBuilder().apply {
                append(StringTableAlt.StringDecoder.decode("", 107))
                append(item)
            }.toString()
        }
    }
}
