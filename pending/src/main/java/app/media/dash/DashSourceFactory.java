/*
 * Builds an NS request for one segment by feeding the NS.lf builder the URI resolved against
 * baseUrl, the range start and length, a key from resolveBaseUrl and the flags.
 */
package app.media.dash;

import manifest.MediaManifest;
import manifest.RangedUri;

public final class DashSourceFactory {

  public static com.google.android.exoplayer2.upstream.NS buildSource(
      MediaManifest manifest,
      String baseUrl,
      RangedUri rangedUri,
      int flags) {
    return new com.google.android.exoplayer2.upstream.NS.lf()
            .b(rangedUri.resolveUri(baseUrl))
            .BW(rangedUri.start)
            .g(rangedUri.length)
            .D3D(resolveBaseUrl(manifest, rangedUri))
            .h(flags)
            .XF();
  }

  public static String resolveBaseUrl(MediaManifest manifest, RangedUri rangedUri) {
    String cacheKey = manifest.getCacheKey();
    // Uses the cache key if set, else the first base URL, which must then exist.
    return cacheKey == null
        ? rangedUri.resolveUri(manifest.baseUrls.get(0).url).toString()
        : cacheKey;
  }
}
