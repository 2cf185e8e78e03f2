/*
 * Declares a read-only list that is also an ImmutableCollection, plus a private view class that
 * maps sub-range indices onto its backing list by a fixed offset.
 */
package app.collections

import bounds.IndexChecks

interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    /**
     * A view of a sub-range of an [ImmutableList].
     */
    private class ImmutableSubList<out E>(
        private val source: ImmutableList<E>, fromIndex: Int, toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            IndexChecks.checkRange(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            IndexChecks.checkIndex(index, size)
            return source[index + offset]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            IndexChecks.checkRange(fromIndex, toIndex, size)
            // Passing the original source with shifted bounds keeps views one level deep; e.g.
            // subList(1, 3) of a view at offset 2 covers source range [3, 5).
            return ImmutableSubList(source, fromIndex + offset, toIndex + offset)
        }

        private val offset: Int = fromIndex
        private val endIndex: Int = toIndex
    }
}
