package app.stream

/** The sample stream that a media source's sink is opened over; the sources give it no members. */
interface Initializer
