/*
 * Picks the audio format of a byte buffer by testing its leading bytes against the signatures of
 * every AudioStreamProperties value. It returns the one matching format, or null when none match.
 * It throws when several formats match or a signature part is not two characters long.
 */
package media.probe

import text.StringTable

object FormatDetector {
    /*
     * The header is examined against every format's signatures; a signature is a
     * space-separated list of two-digit hex bytes, where a wildcard part matches any byte.
     */
    @JvmStatic
    fun detectFormat(data: ByteArray): AudioStreamProperties? {
        val items = AudioStreamProperties.values().toList()
        val supported = ArrayList<AudioStreamProperties>()
        for (audioProperty in items) {
            for (sig in audioProperty.signatures()) {
                // Each part's index is the byte offset it checks, so a two-part signature tests
                // data[0] and data[1].
                val sigParts = sig.split(" ").withIndex()
                val result = sigParts.all {
                    val offset = it.index
                    val hexVal = it.value
                    if (hexVal.length == 2) {
                        // A part equal to table string 178 matches without reading data, even past
                        // the end of the buffer.
                        if (StringTable.decrypt(178, "") == hexVal)
                            true
                        else
                            offset < data.size && (data[offset].toInt() and 0xff) == hexVal.toInt(16)
                    } else {
                        // Since all stops at the first false part, a malformed part after a
                        // mismatch is never reached and does not throw.
                        throw RuntimeException(StringTable.decrypt(6, "") + audioProperty + StringTable.decrypt(3, "") + sig + StringTable.decrypt(5, ""))
                    }
                }
                if (result) {
                    supported.add(audioProperty)
                    // Breaking here adds each format at most once.
                    break
                }
            }
        }
        if (supported.isEmpty()) return null
        if (supported.size != 1) throw RuntimeException(StringTable.decrypt(14, ""))
        return supported[0]
    }
}
