/*
 * Reads an app asset as one text string, running the blocking read on the IO dispatcher.
 */
package ads.trial

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetTextLoader(private val context: Context) : AssetLoader {
    override suspend fun loadAsset(path: String): String = withContext(Dispatchers.IO) {
        // use closes the reader, and with it the asset stream, even if readText throws.
        context.assets.open(path).bufferedReader().use { it.readText() }
    }
}
