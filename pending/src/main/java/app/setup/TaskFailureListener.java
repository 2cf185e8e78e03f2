/*
 * Forwards a Task failure to TokenFetcher.TokenFetchAction.handleFailure, so the handler receives
 * both the TokenFetcher stored at construction and the reported exception.
 */
package app.setup;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final TokenFetcher tokenFetcher;

    public TaskFailureListener(TokenFetcher tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
    }

    @Override
    public final void onFailure(Exception exception) {
        TokenFetcher.TokenFetchAction.handleFailure(this.tokenFetcher, exception);
    }
}
