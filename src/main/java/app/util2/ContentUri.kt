package app.util2

import android.net.Uri
import app.logging2.TaggedLog
import app.media.assets.AssetBitmapLoader
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @return [FillKind.True] if the uri is an asset uri or could be opened, [FillKind.False] if
 * there is no file behind it, or [FillKind.Failed] if opening it failed
 */
suspend fun UriStreamOpener.closeUriSafely(uri: Uri): FillKind {
  if (uri.scheme == AssetBitmapLoader.scheme) {
    return FillKind.True
  }

  return try {
    withContext(Dispatchers.IO) { openAssetFile(uri, "").close() }
    FillKind.True
  } catch (e: FileNotFoundException) {
    FillKind.False
  } catch (e: IOException) {
    TaggedLog.logError(this, util.StringDecoder.h("", -64) + uri, e)
    FillKind.Failed
  } catch (e: SecurityException) {
    TaggedLog.logError(this, util.StringDecoder.h("", 2009) + uri, e)
    FillKind.Failed
  }
}
