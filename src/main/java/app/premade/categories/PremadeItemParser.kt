/*
 * Builds one PremadeContent from a JSON item object. Any missing key makes org.json throw, which
 * fails the whole load.
 */
package app.premade.categories

import android.net.Uri
import app.content.PremadeContent
import localization.LocalizableString
import app.features.mapStrings
import cipher.StringCipher
import org.json.JSONObject

object PremadeItemParser {
    fun parseItem(object_: JSONObject) = PremadeContent(
        id = object_.getString(StringCipher.decode(5, "")),
        text = LocalizableString(
            value = object_.getString(StringCipher.decode(-47, "")),
            key = object_.getString(StringCipher.decode(405, ""))
        ),
        linkUri = Uri.parse(object_.getString(StringCipher.decode(4, ""))),
        thumbnailUri = Uri.parse(object_.getString(StringCipher.decode(67, ""))),
        types = object_.getJSONArray(StringCipher.decode(23, ""))
            .mapStrings(ItemTypeMapper::toItemType)
            .toSet(),
        tags = object_.getJSONArray(StringCipher.decode(88, ""))
            .mapStrings(IdentityStringMapper::invoke)
            .toSet()
    )
}
