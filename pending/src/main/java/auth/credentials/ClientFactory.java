/*
 * Static factories for CredentialsClient. One builds a client bound to an activity; the others
 * bind it to a context, using either the given options or CredentialsOptions.DEFAULT.
 */
package auth.credentials;

import android.app.Activity;
import android.content.Context;

@Deprecated
public class ClientFactory {

  public static CredentialsClient createForActivity(
      Activity activity, CredentialsOptions credentialsOptions) {
    return new CredentialsClient(activity, credentialsOptions);
  }

  /**
   * Same as createWithOptions(context, CredentialsOptions.DEFAULT).
   */
  public static CredentialsClient createForContext(Context context) {
    return new CredentialsClient(context, CredentialsOptions.DEFAULT);
  }

  public static CredentialsClient createWithOptions(
      Context context, CredentialsOptions credentialsOptions) {
    return new CredentialsClient(context, credentialsOptions);
  }

}
