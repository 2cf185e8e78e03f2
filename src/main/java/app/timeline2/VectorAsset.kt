package app.timeline2

/**
 * Represents a vector asset with an identifier and vector data.
 * @property id The identifier for the vector asset.
 * @property vectorData The vector data associated with the asset.
 */
data class VectorAsset(val id: String, val vectorData: String)
