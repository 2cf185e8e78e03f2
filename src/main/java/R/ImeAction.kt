/*
 * Wraps an IME action code in an inline value class, with named constants for the known codes, and
 * a toString that maps each known code to a label and all other codes to Invalid.
 */
package R

/**
 * IME action options.
 */
@JvmInline
public value class ImeAction internal constructor(private val value: Int) {
    public companion object {
        /**
         * Default is 1 and None is 0, so the codes do not follow the order the constants are
         * declared in.
         */
        public val Default: ImeAction = ImeAction(1)

        public val None: ImeAction = ImeAction(0)

        public val Go: ImeAction = ImeAction(2)

        public val Search: ImeAction = ImeAction(3)

        public val Send: ImeAction = ImeAction(4)

        public val Previous: ImeAction = ImeAction(5)

        public val Next: ImeAction = ImeAction(6)

        public val Done: ImeAction = ImeAction(7)
    }

    override fun toString(): String {
        // The when compares wrapped values, so an ImeAction built internally with a code such as 9
        // falls through to Invalid.
        return when (this) {
            Default -> "Default"
            None -> "None"
            Go -> ""
            Search -> "Search"
            Send -> "Send"
            Previous -> "Previous"
            Next -> "Next"
            Done -> "Done"
            else -> "Invalid"
        }
    }
}
