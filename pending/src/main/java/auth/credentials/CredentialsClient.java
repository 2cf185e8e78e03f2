/*
 * Client bound to AuthServices.CREDENTIALS_API that turns pending-call credential operations into
 * Tasks. Save and delete go through AuthServices.CREDENTIALS with the client from h() and convert
 * the result to Task<Void>. A credential request becomes a Task<CredentialResult>, with a fresh
 * CredentialResult on each call as the response wrapper. The hint-picker intent is built from f(),
 * J() and the session id of J().
 */
package auth.credentials;

import authapi.AuthServices;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.lf;
import com.google.android.gms.tasks.Task;

import taskutil.PendingResults;

import hints.HintIntents;

@Deprecated
public class CredentialsClient extends lf<AuthServices.Options> {

  CredentialsClient(Activity activity, AuthServices.Options options) {
    super(
        activity,
        AuthServices.CREDENTIALS_API,
        options,
        new com.google.android.gms.common.api.internal.NS());
  }

  /**
   * Unlike the activity constructor, which passes the internal NS object directly, this wraps it
   * through lf.NS.NS_2 with r5 and then XF.
   */
  CredentialsClient(Context context, AuthServices.Options options) {
    super(
        context,
        AuthServices.CREDENTIALS_API,
        options,
        new lf.NS.NS_2().r5(new com.google.android.gms.common.api.internal.NS()).XF());
  }

  @Deprecated
  public Task<Void> saveCredential(Credential credential) {
    return PendingResults.toVoidTask(AuthServices.CREDENTIALS.save(h(), credential));
  }

  @Deprecated
  public Task<Void> deleteCredential(Credential credential) {
    return PendingResults.toVoidTask(AuthServices.CREDENTIALS.delete(h(), credential));
  }

  @Deprecated
  public Task<CredentialResult> requestCredentials(com.google.android.gms.auth.api.credentials.NS requestParams) {
    return PendingResults.toResponseTask(
        AuthServices.CREDENTIALS.request(h(), requestParams), new CredentialResult());
  }

  @Deprecated
  public PendingIntent getHintPickerIntent(HintRequest hintRequest) {
    return HintIntents.createPickerIntent(
        f(), J(), hintRequest, J().getSessionId());
  }
}
