/*
 * A contract for suspending calls that return a String for the given asset path.
 */
package ads.trial

interface AssetLoader {
    suspend fun loadAsset(assetPath: String): String
}
