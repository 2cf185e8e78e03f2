/*
 * Settings AdjustTracker reads; secretId and secretKey are decrypted before use.
 */
package app.adjust

interface AdjustSettings {
    interface Details {
        val appToken: String
        val secretId: String
        val secretKey: String
        val environment: Environment
    }
}
