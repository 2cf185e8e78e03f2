/*
 * Extends RuntimeException, so it is unchecked despite its name; no members.
 */
package com.prinovo.template.importpreview.ui

class OnRequestPermissionsResult2IOException : RuntimeException() {
}
