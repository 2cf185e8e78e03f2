/*
 * Contract for mapping between period times and segment numbers, segment durations, start times
 * and byte-range URIs, with some answers depending on period duration and the current time.
 */
package app.media.dash;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public interface SegmentIndex {

  boolean isExplicit();

  long getTimeUs(long timeUs, long periodDurationUs);

  long getDurationUs(long periodDurationUs, long nowUs);

  long getSegmentDurationUs(long segmentNum, long periodDurationUs);

  RangedUri getSegmentUrl(long segmentNum);

  long getFirstSegmentNum();

  long getSegmentCount(long periodDurationUs);

  long getSegmentNumOffset(long periodDurationUs, long nowUs);

  long getSegmentStartTimeUs(long segmentNum);

  long getNextSegmentTimeUs(long periodDurationUs, long nowUs);
}
