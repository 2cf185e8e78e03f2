/*
 * Supplies the secret string that RequestSigner uses as its key.
 */
package request.signing

internal interface SigningConfig {
    val secret: String
}
