/*
 * Rebuilds an IdToken from a parcel. It reads a limit with GK, then reads tagged fields while the
 * data position is below that limit. Fields 1 and 2 are kept as strings and any other id is
 * skipped. The limit is checked with f before the token is built.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.GK(parcel);
    // Both stay null if the parcel lacks field 1 or 2; a repeated field keeps its last value.
    String accountType = null;
    String twitter = null;

    while (parcel.dataPosition() < validate) {
      int field = SafeParcelReader.I4t(parcel);
      switch (SafeParcelReader.pdH(field)) {
        case 1:
          accountType = SafeParcelReader.D3D(parcel, field);
          break;
        case 2:
          twitter = SafeParcelReader.D3D(parcel, field);
          break;
        default:
          SafeParcelReader.D(parcel, field);
          break;
      }
    }

    SafeParcelReader.f(parcel, validate);
    return new IdToken(accountType, twitter);
  }

  @Override
  public final Object[] newArray(int i) {
    return new IdToken[i];
  }
}
