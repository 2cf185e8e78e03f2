/*
 * Unchecked exception with an empty body and default constructor only.
 */
package com.prinovo.template.importpreview.ui

class SheetState1ParseException : RuntimeException() {
}
