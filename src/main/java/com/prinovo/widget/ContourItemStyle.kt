package com.prinovo.widget

/** How a menu entry or a point row is drawn: plain, highlighted, or as the selected one. */
enum class ContourItemStyle { DEFAULT, HIGHLIGHT, SELECTED }
