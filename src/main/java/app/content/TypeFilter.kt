package app.content

/** A premade-content filter chip: the card type it picks and whether it is switched on. */
data class TypeFilter(val type: CardType, val enabled: Boolean = true)
