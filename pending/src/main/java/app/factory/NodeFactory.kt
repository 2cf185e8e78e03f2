/*
 * Supplies a default VideoTrackLoader; Java callers reach it through class NodeFactory.
 */
@file:JvmName("NodeFactory")

package app.factory

import app.video.VideoTrackLoader
import app.sample.EncodedSample

/**
 * Callers get only the VideoTrackLoader type, not EncodedSample.
 */
fun createDefault(): VideoTrackLoader = EncodedSample()
