/*
 * Credential operations that each take an f_2 client and return a PendingCall. Save and delete
 * yield a Status; request yields a CredentialResponse.
 */
package auth.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.NS;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;

import results.PendingCall;

@Deprecated
public interface CredentialsApi {

  PendingCall<Status> save(f_2 client, Credential credential);

  PendingCall<CredentialResponse> request(f_2 client, NS request);

  PendingCall<Status> delete(f_2 client, Credential credential);

}
