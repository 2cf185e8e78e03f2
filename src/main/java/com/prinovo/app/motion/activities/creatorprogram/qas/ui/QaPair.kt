/*
 * Pairs a question string with its answer string as an immutable value.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui

data class QaPair(val question: String, val answer: String)
