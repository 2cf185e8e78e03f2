package ui

import belbevex.BelbevexContent

/** A scripted popup; the back key closes it only when it is cancelable. */
class PopupContent(val isCancelable: Boolean) : BelbevexContent
