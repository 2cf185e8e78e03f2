/*
 * Defines a closed set of button variants. Each variant pairs a fixed title and icon value with
 * the click handler supplied by the caller. Code that handles a ButtonVariant can read titleRes
 * and iconRes uniformly. A when over the subclasses can be exhaustive because the hierarchy is
 * sealed.
 */
package app.button

sealed class ButtonVariant {
    abstract val titleRes: Int
    abstract val iconRes: Int
    /**
     * The handler is the only constructor argument of every subclass, so titleRes and iconRes
     * cannot vary between instances of the same variant.
     */
    abstract val onClicked: () -> Unit

    class Primary(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132019921
        override val iconRes: Int = 2131231951
    }

    class Secondary(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132019091
        override val iconRes: Int = 2131231949
    }

    class Outlined(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132020281
        override val iconRes: Int = 2131231653
    }

    class Text(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132020206
        override val iconRes: Int = 2131231650
    }

    class Icon(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132017771
        override val iconRes: Int = 2131231948
    }

    class Filled(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132019855
        override val iconRes: Int = 2131231950
    }

    /**
     * Compact, Large and Small share the same iconRes value and differ only in titleRes.
     */
    class Compact(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132017708
        override val iconRes: Int = 2131231947
    }

    class Large(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132020205
        override val iconRes: Int = 2131231947
    }

    class Small(override val onClicked: () -> Unit) : ButtonVariant() {
        override val titleRes: Int = 2132020204
        override val iconRes: Int = 2131231947
    }
}
