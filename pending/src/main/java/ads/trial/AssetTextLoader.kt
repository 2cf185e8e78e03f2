package ads.trial

import android.content.Context
import kotlinx.coroutines.EM
import kotlinx.coroutines.withContext

class AssetTextLoader(private val context: Context) : AssetLoader {
    override suspend fun loadAsset(path: String): String = withContext(EM.h()) {
        context.assets.open(path).bufferedReader().use { it.readText() }
    }
}
