/*
 * Lists license types; Subscription is the only value, with a nested unchecked exception.
 */
package com.prinovo.account

enum class LicenseType {
    Subscription;

    class IOException : RuntimeException()
}
