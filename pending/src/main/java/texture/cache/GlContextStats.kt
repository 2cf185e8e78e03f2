package texture.cache

import text.StringTable
import util.StringDecoder

internal class TextureCountMessage(private val timeMillis: Long, private val textures: Map<Int, TextureInfo>) : () -> String {
    override fun invoke(): String {
        return buildString { append(StringTable.decode("", 38)).append(timeMillis).append('[').append(GlContextStats.getContextTags()[timeMillis] ?: StringTable.decode("", 759)).append(StringTable.decode("", 21)).append(textures.values.sumOf { it.size }) }
    }
}

internal object MemorySizeMessage : () -> String {
    override fun invoke(): String {
        // one mark per 16 MiB of tracked memory
        return buildString { append(StringDecoder.decode(6, "")); append("".repeat((GlContextStats.getTotalSize() / (16 * 1024 * 1024)).toInt())); }
    }
}

internal object StatusMessage : () -> String {
    override fun invoke(): String {
        return StringDecoder.decode(67, "")
    }
}
