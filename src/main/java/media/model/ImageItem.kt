/*
 * A visual item holding an image asset. Its id and asset are lateinit with no public setters, so
 * reading either before it is assigned throws. Equality and hashing use both values.
 */
package media.model

class ImageItem protected constructor(): VisualItem() {
    private lateinit var _id: String

    override val id: Identifier.Id
        get() = Identifier.Id(_id)

    lateinit var asset: ImageAsset
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageItem) return false

        if (id != other.id) return false
        if (asset != other.asset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + asset.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMImageItem(id=$id, asset=$asset)"
    }
}
