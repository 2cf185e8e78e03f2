/*
 * Fetches the install referrer once as a suspending call by wrapping the callback-based
 * InstallReferrerClient. fetchReferrer records a start time, builds a client and starts its
 * connection with a listener that holds the coroutine continuation. The listener resumes the
 * caller with referrer data plus elapsed milliseconds, or with a ReferrerResult describing why
 * none was obtained. A finished flag makes the first callback to arrive the only one that resumes,
 * and each path ends the connection before resuming.
 */
package app.installreferrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dormevan.theirs.installreferrer.InstallReferrerData
import functional.Either
import util.common.resumeSafely
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class InstallReferrerFetcher(private val context: Context) {

    /**
     * Suspends until one of the listener callbacks resumes it; this code sets no timeout, so if
     * neither callback fires the caller stays suspended.
     */
    suspend fun fetchReferrer(): Either<ReferrerResult, InstallReferrerData> =
        suspendCoroutine { continuation ->
            val startTime: Long = System.currentTimeMillis()
            val client: InstallReferrerClient =
                InstallReferrerClient.newBuilder(context).build()
            client.startConnection(ReferrerListener(client, continuation, startTime))
        }

    private class ReferrerListener(
        private val client: InstallReferrerClient,
        private val continuation: Continuation<Either<ReferrerResult, InstallReferrerData>>,
        private val startTime: Long,
    ) : InstallReferrerStateListener {

        // Guards against resuming the continuation more than once
        private var finished = false

        override fun onInstallReferrerServiceDisconnected() {
            if (finished) return
            finished = true
            // A disconnect before setup finishes is reported as Pending rather than as an error,
            // and the connection is ended before the caller resumes.
            client.endConnection()
            continuation.resumeSafely(Either.Left(ReferrerResult.Pending))
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Once a disconnect has been handled, a later setup callback is ignored, and the
            // reverse also holds.
            if (finished) return
            finished = true

            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // A failed read leaves the details null and is reported as unavailable
                    var referrerDetails: ReferrerDetails? = null
                    try {
                        // This read has to happen before endConnection below, while the connection
                        // is still open.
                        referrerDetails = client.installReferrer
                    } catch (_: RemoteException) {
                    } catch (_: IllegalStateException) {
                    }
                    client.endConnection()

                    if (referrerDetails != null) {
                        // Taken after the connection is closed, so the duration also includes
                        // endConnection.
                        val fetchTime: Long = System.currentTimeMillis()
                        continuation.resumeSafely(
                            Either.Right(
                                InstallReferrerData(
                                    fetchTime - startTime,
                                    referrerDetails.installReferrer,
                                    referrerDetails.installVersion,
                                    referrerDetails.googlePlayInstantParam,
                                    referrerDetails.installBeginTimestampSeconds,
                                    referrerDetails.installBeginTimestampServerSeconds,
                                    referrerDetails.referrerClickTimestampSeconds,
                                    referrerDetails.referrerClickTimestampServerSeconds,
                                )
                            )
                        )
                    } else {
                        continuation.resumeSafely(Either.Left(ReferrerResult.Unavailable))
                    }
                }
                else -> {
                    // Any code other than OK is passed through unchanged as a raw int inside
                    // ResponseError.
                    client.endConnection()
                    continuation.resumeSafely(Either.Left(ReferrerResult.ResponseError(responseCode)))
                }
            }
        }
    }
}
