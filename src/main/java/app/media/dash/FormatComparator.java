/*
 * Raw Comparator that casts both arguments to BaseUrl and orders them with
 * FormatSelector.compareCandidates, so the order is by group, then key.
 */
package app.media.dash;

import java.util.Comparator;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

public final class FormatComparator implements Comparator {

  @Override
  public final int compare(Object a, Object b) {
    return FormatSelector.compareCandidates((BaseUrl) a, (BaseUrl) b);
  }
}
