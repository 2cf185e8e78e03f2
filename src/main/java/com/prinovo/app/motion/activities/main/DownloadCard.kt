/*
 * Holds a card's title, thumbnail and download values, and gives it a toString that appends a
 * decoded label before each field in the order title, thumbnail, download, then a closing
 * parenthesis.
 */
package com.prinovo.app.motion.activities.main

import resources.strings.EncodedStrings
import util.StringDecoder
import text.TextDecoder

/**
 * Equality and hashCode come from the three constructor properties; only toString is overridden.
 */
data class DownloadCard(
    val title: String,
    val thumbnail: String,
    val download: String
) {
    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        // Each label is decoded just before it is appended, so the label pieces and field values
        // stay in a fixed order.
        val builder = StringBuilder()
        var seed = StringDecoder.seed()
        builder.append(
            StringDecoder.decode(
                if (seed * 4 % seed == 0) EncodedStrings.CARD_TO_STRING_PREFIX
                else TextDecoder.decode(16, "Ue2{ul6cywn;px>kr`tbmi*'y|o',ak|0hwfl5sylk\u00f8\u20b7\u213erki%360h"),
                861
            )
        )
        builder.append(title)
        seed = StringDecoder.seed()
        builder.append(
            StringDecoder.decode(
                if (seed * 2 % seed != 0) TextDecoder.decode(104, ".-/sv}\u007f\u007fck00bbl2loja9mgm:5f`=?d28908>?<")
                else "(%ro}dhemdb2",
                4
            )
        )
        builder.append(thumbnail)
        seed = StringDecoder.seed()
        builder.append(
            StringDecoder.decode(
                if (seed * 5 % seed == 0) "3 emtjiifl4"
                else TextDecoder.decode(32, "\ud83d\udf2f"),
                799
            )
        )
        // The closing parenthesis is appended literally rather than decoded like the labels.
        return builder.append(download).append(')').toString()
    }
}
