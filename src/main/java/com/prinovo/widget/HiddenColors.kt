package com.prinovo.widget

import android.graphics.Color

/**
 * The colour that [text] names. The timeline views keep their colours as hidden texts, which are
 * not decoded here; where the text can't be read as a colour the view keeps [fallback].
 */
internal fun colorOr(text: String, fallback: Int): Int = runCatching { Color.parseColor(text) }.getOrDefault(fallback)
