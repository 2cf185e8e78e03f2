/*
 * Lists license stores; GooglePlayStore is the only value, with a nested unchecked exception.
 */
package com.prinovo.account

enum class LicenseStore {
    GooglePlayStore;

    class Exception : RuntimeException()
}
