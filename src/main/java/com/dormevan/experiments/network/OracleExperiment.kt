package com.dormevan.experiments.network

/**
 * An experiment as the backend lists it: its [name], its [state], its [segments] (variants, each with
 * its share of users) and the indices of the segments this user may be put in ([allowedSegments]).
 */
class OracleExperiment(
    val name: String,
    val state: State,
    val segments: List<Segment>,
    val allowedSegments: List<Int>,
) {
    class Exception : RuntimeException()

    enum class State { DRAFT, RUNNING, OBSERVING, COMPLETED }

    /** One variant of an experiment and the share of users it gets. */
    class Segment(val variant: String, val weight: Double)
}
