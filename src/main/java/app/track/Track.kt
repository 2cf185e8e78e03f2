package app.track

/** A media track as a track loader hands it out; the sources give it no members. */
interface Track
