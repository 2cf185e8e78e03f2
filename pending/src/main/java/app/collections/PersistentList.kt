package app.collections

interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {

    /**
     * Adds the given [element] to this list at the specified [index] and returns the updated list.
     */
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    /**
     * Adds the given [element] to this list and returns the updated list.
     */
    fun add(element: @UnsafeVariance E): PersistentList<E>

    /**
     * Appends the given [elements] to this list and returns the updated list.
     */
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>


    /**
     * Returns a mutable [PersistentListBuilder] that allows updating this list by adding or removing elements.
     */
    fun builder(): PersistentListBuilder<@UnsafeVariance E>


    /**
     * Removes all elements in this list that match the given [predicate] and returns the updated list.
     */
    fun removeWhere(predicate: (E) -> Boolean): PersistentList<E>

    /**
     * Removes an element at the given [index] and returns the updated immutable list.
     */
   fun removeAt(index: Int): PersistentList<E>


    /**
     * Removes the [element] from this list and returns the updated list.
     */
    fun remove(element: @UnsafeVariance E): PersistentList<E>

    /**
     * Removes the given [elements] from this list and returns the updated list.
     */
    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * Replaces an element at the given [index] with a new [element] and returns the updated list.
     */
    operator fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    /**
     * A MutableList for batched edits; build() turns the edits into a PersistentList.
     */
    interface PersistentListBuilder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }

}
