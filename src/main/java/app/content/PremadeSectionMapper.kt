package app.content

import localization.LocalizedStrings
import localization.resolve

/** Localizes a [TextGroup] into the [PremadeSection] that the screens show. */
object PremadeSectionMapper {
    fun mapSection(group: TextGroup, strings: LocalizedStrings): PremadeSection =
        PremadeSection(group.id, group.text.resolve(strings), group.items.map { it.localize(strings) })
}
