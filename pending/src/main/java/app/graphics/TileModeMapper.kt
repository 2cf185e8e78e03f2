package app.graphics

import android.graphics.Shader
import android.os.Build

object TileModeMapper {
    /**
     * Converts the compact internal tile mode value to the official [android.graphics.Shader.TileMode] enum.
     */
    fun toTileMode(tileMode: Int): Shader.TileMode =
        when {
            TileModeValue.isSameMode(tileMode, TileModeValue.modes.clamp()) -> Shader.TileMode.CLAMP
            TileModeValue.isSameMode(tileMode, TileModeValue.modes.repeated()) -> Shader.TileMode.REPEAT
            TileModeValue.isSameMode(tileMode, TileModeValue.modes.mirror()) -> Shader.TileMode.MIRROR
            // Only available from API 31; older versions fall through to CLAMP.
            TileModeValue.isSameMode(tileMode, TileModeValue.modes.decal()) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                TileModeDecalHelper.instance.decalTileMode()
            else -> Shader.TileMode.CLAMP
        }
}
