/*
 * Bundles shared package info, a package ID and a test-mode string.
 */
package com.prinovo.app.motion.activities.projectlist

data class RegisterAMProjectPackageRequest(
    val packageInfo: SharedProjectPackageInfo,
    val packageId: String,
    val acctTestMode: String
) {
    class Exception : RuntimeException()
}
