package tags

import util.toImmutableMap

public data class Tags private constructor(val tags: Map<Class<*>, Any>) {

    public companion object Factory {

        /**
         * Immutable tag set that contains no tags.
         */
        @JvmField
        public val EMPTY: Tags = Tags(emptyMap())

        /**
         * Create a tag set from the given tags.
         */
        @JvmStatic
        public fun create(tags: Map<Class<*>, Any>): Tags = Tags(tags.toImmutableMap())
    }
}
