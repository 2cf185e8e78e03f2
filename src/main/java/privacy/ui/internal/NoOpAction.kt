/*
 * A shared empty click handler, so callers reuse one instance rather than allocating lambdas.
 */
package privacy.ui.internal

internal object NoOpAction : () -> Unit { override fun invoke() {} }
