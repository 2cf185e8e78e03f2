/*
 * Builds a DataSpec for one segment by feeding the DataSpec builder the URI resolved against
 * baseUrl, the range start and length, a key from resolveBaseUrl and the flags.
 */
package app.media.dash;

import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class DashSourceFactory {

  public static DataSpec buildSource(
      Representation manifest,
      String baseUrl,
      RangedUri rangedUri,
      int flags) {
    return new DataSpec.Builder()
            .setUri(rangedUri.resolveUri(baseUrl))
            .setPosition(rangedUri.start)
            .setLength(rangedUri.length)
            .setKey(resolveBaseUrl(manifest, rangedUri))
            .setFlags(flags)
            .build();
  }

  public static String resolveBaseUrl(Representation manifest, RangedUri rangedUri) {
    String cacheKey = manifest.getCacheKey();
    // Uses the cache key if set, else the first base URL, which must then exist.
    return cacheKey == null
        ? rangedUri.resolveUri(manifest.baseUrls.get(0).url).toString()
        : cacheKey;
  }
}
