package com.prinovo.widget

/** The step of a user's change that a listener hears: it starts, changes, ends or is cancelled. */
enum class ActionType { START, CHANGE, END, CANCEL }
