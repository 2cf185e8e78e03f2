package app.projectlist

// Reads the item at the index and reports no content type.
class ItemAtIndex(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
