/*
 * A no-argument function object whose invocation always returns null.
 */
package ixrerex

private object EmptyVoidLambda: Function0<Void?> {
  override fun invoke(): Void? {
    return null
  }
}
