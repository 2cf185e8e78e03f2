/*
 * Adapts a Task completion callback into a call to
 * DownloadLimitFetcher.DownloadLimitTask.handleComplete, passing along the fetcher captured at
 * construction and the finished task.
 */
package app.setup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final DownloadLimitFetcher fetcher;

    public TaskCompleteListener(final DownloadLimitFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onComplete(final Task task) {
        DownloadLimitFetcher.DownloadLimitTask.handleComplete(this.fetcher, task);
    }

}
