package com.prinovo.app.motion.activities

/** The pair with its two values the other way round, as a width and height turned a quarter. */
fun <A, B> Pair<A, B>.swap(): Pair<B, A> = Pair(second, first)
