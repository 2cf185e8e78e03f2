/*
 * Wraps a CredentialResponse; getCredential reads it from the response that getResult returns.
 */
package auth.credentials;

import com.google.android.gms.auth.api.credentials.Credential;

import results.ResultWrapper;

@Deprecated
public class CredentialResult extends ResultWrapper<CredentialResponse> {

  public Credential getCredential() {
    return getResult().getCredential();
  }
}
