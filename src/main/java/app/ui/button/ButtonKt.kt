package app.ui.button

/** Where a tooltip's arrow sits: above its card ([Top]) or below it ([Bottom]). */
enum class ButtonKt { Top, Bottom }
