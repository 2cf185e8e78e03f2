/*
 * Defines the single event, Load, that retry and refresh dispatch.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui

sealed class QaEvent {
    object Load : QaEvent()
}
