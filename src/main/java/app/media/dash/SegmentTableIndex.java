/*
 * Implements SegmentIndex over a fixed ChunkIndex of per-segment offsets, sizes, durations and
 * start times, shifted by startOffsetUs. Segment numbers are plain array positions from 0 to count
 * - 1, with no offset, and each is cast to int to index the table.
 */
package app.media.dash;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public final class SegmentTableIndex implements SegmentIndex {

  private final ChunkIndex segmentTable;

  private final long startOffsetUs;

  public SegmentTableIndex(ChunkIndex segmentTable, long startOffsetUs) {
    this.segmentTable = segmentTable;
    this.startOffsetUs = startOffsetUs;
  }

  @Override
  public boolean isExplicit() {
    return true;
  }

  @Override
  public long getTimeUs(long timeUs, long periodDurationUs) {
    // Shifts the caller's time into table time before searching; getSegmentStartTimeUs undoes the
    // same shift.
    return segmentTable.getChunkIndex(timeUs + startOffsetUs);
  }

  @Override
  public long getDurationUs(long periodDurationUs, long nowUs) {
    return segmentTable.length;
  }

  @Override
  public long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
    return segmentTable.durationsUs[(int) segmentNum];
  }

  @Override
  public RangedUri getSegmentUrl(long segmentNum) {
    ChunkIndex table;
    // Builds the range from null and the segment's table offset and size.
    return new RangedUri(
        null,
        (table = segmentTable).offsets[(int) segmentNum],
        table.sizes[(int) segmentNum]);
  }

  @Override
  public long getFirstSegmentNum() {
    return 0;
  }

  @Override
  public long getSegmentCount(long periodDurationUs) {
    return segmentTable.length;
  }

  @Override
  public long getSegmentNumOffset(long periodDurationUs, long nowUs) {
    return 0;
  }

  @Override
  public long getSegmentStartTimeUs(long segmentNum) {
    // Example: timesUs[2] = 5,000,000 and startOffsetUs = 1,000,000 give 4,000,000.
    return segmentTable.timesUs[(int) segmentNum] - startOffsetUs;
  }

  @Override
  public long getNextSegmentTimeUs(long periodDurationUs, long nowUs) {
    // Returns this same constant whatever the arguments.
    return -9223372036854775807L;
  }
}
