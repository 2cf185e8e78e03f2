/*
 * Raw Comparator that casts both arguments to TrackCandidate and orders them with
 * FormatSelector.compareCandidates, so the order is by group, then key.
 */
package app.media.dash;

import java.util.Comparator;

import manifest.TrackCandidate;

public final class FormatComparator implements Comparator {

  @Override
  public final int compare(Object a, Object b) {
    return FormatSelector.compareCandidates((TrackCandidate) a, (TrackCandidate) b);
  }
}
