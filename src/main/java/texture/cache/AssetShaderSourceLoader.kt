/*
 * Loads shader source from Android assets by opening the root-prefixed asset name and reading the
 * whole stream as text.
 */
package texture.cache

import android.content.res.AssetManager
import com.prinovo.gl.ShaderSourceLoader

class AssetShaderSourceLoader(private val assetManager: AssetManager, private val root: String) : ShaderSourceLoader {
    override fun getSource(shaderName: String): String {
        val actualRoot = if(root.isBlank() || root.endsWith("")) root else "$root"
        // The reader is closed by use even when reading throws.
        return assetManager.open("$actualRoot$shaderName").bufferedReader().use { it.readText() }
    }
}
