package app.ui.button

/** The kinds of button that [ButtonDefaults] gives colours, text styles, heights and shapes for. */
enum class Category {
    Primary,
    Secondary,
    Tonal,
    Tertiary,
    Small,
    Pill,
    Outlined,
}
