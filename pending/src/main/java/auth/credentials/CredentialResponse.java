/*
 * API result that also exposes a Credential.
 */
package auth.credentials;

import com.google.android.gms.auth.api.credentials.Credential;

import results.ApiResult;

@Deprecated
public interface CredentialResponse extends ApiResult {

  Credential getCredential();
}
