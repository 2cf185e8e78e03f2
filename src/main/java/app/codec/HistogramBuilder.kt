package app.codec

/**
 * Builds per-layer frame counts and decode-time averages, both overall and within each layer's own
 * time segment, from the test case's frames.
 */
fun CodecTestCase.buildSummary(): FrameStatistics {
    val frames = testFrames
    // With no frames, both the first and last timestamps fall back to -1.
    val firstTs = frames.map { it.framePtsUs }.minOrNull() ?: -1L
    val lastTs = frames.map { it.framePtsUs }.maxOrNull() ?: -1L
    val totalCount = frames.size
    val layers = params.layerCount
    // The range is inclusive, so each list below has layerCount + 1 entries.
    val layerIndices = 0..layers
    val intervalUs = params.layerStartIntervalSeconds

    val totalFramesByLayer: List<Int> = layerIndices.map { idx ->
        frames.count { it.layerNum == idx }
    }
    // Averages the gaps between consecutive decode timestamps in list order; a layer with fewer
    // than two frames averages NaN, which toInt turns into 0.
    val avgTimeByLayerUs: List<Int> = layerIndices.map { idx ->
        frames
            .asSequence()
            .filter { it.layerNum == idx }
            .windowed(size = 2, step = 1, partialWindows = false)
            .map { pair -> pair[1].decodeTsUs - pair[0].decodeTsUs }
            .average()
            .toInt()
    }
    // Segment bounds: interval in seconds scaled to microseconds, offset by the earliest frame timestamp.
    val totalFramesByLayerSegment: List<Int> = layerIndices.map { seg ->
        val from = (seg * intervalUs).toLong() * 1_000_000L + firstTs
        // Counts frames of every layer from this segment's start onward, not just within the
        // segment.
        frames.count { it.framePtsUs >= from }
    }
    val segmentTotalByLayer: List<Int> = layerIndices.map { idx ->
        val from = (idx * intervalUs).toLong() * 1_000_000L + firstTs
        val to = ((idx + 1) * intervalUs).toLong() * 1_000_000L + firstTs
        // Both bounds are inclusive, so a frame exactly on a boundary counts in two adjacent
        // segments.
        frames.count { it.framePtsUs >= from && it.framePtsUs <= to && it.layerNum == idx }
    }
    val segmentAvgByLayer: List<Int> = layerIndices.map { seg ->
        val from = (seg * intervalUs).toLong() * 1_000_000L + firstTs
        val to = ((seg + 1) * intervalUs).toLong() * 1_000_000L + firstTs
        frames
            .filter { it.framePtsUs in from..to && it.layerNum == seg }
            .asSequence()
            .windowed(size = 2, step = 1, partialWindows = false)
            .map { pair -> pair[1].decodeTsUs - pair[0].decodeTsUs }
            .average()
            .toInt()
    }

    // Arguments are positional, so their order must match the FrameStatistics constructor.
    return FrameStatistics(
        firstTs,
        lastTs,
        totalCount,
        totalFramesByLayer,
        avgTimeByLayerUs,
        totalFramesByLayerSegment,
        segmentTotalByLayer,
        segmentAvgByLayer,
    )
}
