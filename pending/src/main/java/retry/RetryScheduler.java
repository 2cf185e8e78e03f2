/*
 * Retries a load after failures, with growing delays. startListening attaches a failure listener
 * to adLoader.loadTask(). Each failure calls scheduleRetry, which cancels any pending retry, works
 * out the next backoff delay and schedules a RetryTask on the executor. retryAfter instead
 * schedules an explicit millisecond delay and resets the backoff, so the next failure starts again
 * from the minimum. pendingRetry and retryDelaySeconds are volatile, so a write from one thread is
 * seen by the others.
 */
package retry;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import util.TaskUtils;

public class RetryScheduler {
    private static final long MIN_RETRY_DELAY = 30L;
    private static final long MAX_RETRY_DELAY = 960L;

    /**
     * Sentinel meaning no backoff is in progress; nextRetryDelay returns the 30-second minimum
     * when it sees it.
     */
    private static final long NO_RETRY_SCHEDULED = -1;

    private final AudioMath adLoader;
    private final ScheduledExecutorService executor;

    private volatile ScheduledFuture<?> pendingRetry;
    private volatile long retryDelaySeconds;

    RetryScheduler(AudioMath adLoader) {
        this(TaskUtils.checkNotNull(adLoader), Executors.newScheduledThreadPool(1));
    }

    RetryScheduler(AudioMath adLoader, ScheduledExecutorService executor) {
        this.adLoader = adLoader;
        this.executor = executor;
        this.retryDelaySeconds = NO_RETRY_SCHEDULED;
    }

    /**
     * Kick off the retry scheduler.
     *
     * The scheduler will listen for load failures, and then attempt again after growing
     * delays.
     */
    public static void startListening(RetryScheduler retryScheduler) {
        retryScheduler.listenForFailure();
    }

    private void listenForFailure() {
        adLoader.loadTask().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception unused) {
                scheduleRetry();
            }
        });
    }

    private void scheduleRetry() {
        cancelPendingRetry();
        retryDelaySeconds = nextRetryDelay();
        pendingRetry = executor.schedule(new RetryTask(this), retryDelaySeconds, TimeUnit.SECONDS);
    }

    /**
     * The delay doubles from the last one and is capped: 30, 60, 120, 240, 480, then 480*2=960,
     * which is not below 960, so it returns 960 and stays there.
     */
    private long nextRetryDelay() {
        if (retryDelaySeconds == NO_RETRY_SCHEDULED) {
            return MIN_RETRY_DELAY;
        } else if (retryDelaySeconds * 2 < MAX_RETRY_DELAY) {
            return retryDelaySeconds * 2;
        } else {
            return MAX_RETRY_DELAY;
        }
    }

    /**
     * Schedule a retry to happen after the given delay.
     *
     * This will cancel any prior scheduled retries.
     */
    public void retryAfter(long delayMs) {
        cancelPendingRetry();
        retryDelaySeconds = NO_RETRY_SCHEDULED;
        // Math.max turns a negative delay into zero, so the retry runs at once instead of with a
        // negative delay.
        pendingRetry =
                executor.schedule(new RetryTask(this), Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }

    /**
     * Cancel the currently scheduled retry (if any).
     */
    public void cancelPendingRetry() {
        // The isDone check skips futures already finished or cancelled; cancel(false) stops a
        // retry that has not started but lets a running one finish.
        if (pendingRetry != null && !pendingRetry.isDone()) {
            pendingRetry.cancel(false);
        }
    }
}
