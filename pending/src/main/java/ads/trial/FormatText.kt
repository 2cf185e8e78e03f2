/*
 * Exposes a BelbevexHook value built from a StringTable.decode result followed by the format's
 * name.
 */
package ads.trial

import text.StringTable

class FormatText(format: TextFormat) : BelbevexHook {
    override val value: String = StringTable.decode("", 139) + format.formatName()
}
