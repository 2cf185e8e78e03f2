/*
 * Exposes the shared price lambda through a top-level object.
 */
package app.paywall

object PriceTextSingletons {
    val priceTextLambda = PriceTextLambda.priceText
}
