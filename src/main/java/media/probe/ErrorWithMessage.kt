/*
 * SealedBase variant for errors, carrying message text, a resource id and an optional cause.
 */
package media.probe

  class ErrorWithMessage(
    private val message: String,
    val messageRes: Int,
    private val throwable: Throwable?
  ) : SealedBase()
