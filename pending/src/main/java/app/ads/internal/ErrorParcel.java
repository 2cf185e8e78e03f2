/*
 * Parcelable error holding a message and an integer code. They are written as safe-parcel fields 1
 * and 2, and instances are recreated through the EffectBrowserDialog creator.
 */
package app.ads.internal;

import settings.ErrorInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Rgb;
import com.google.android.gms.internal.ads.mMg;

public final class ErrorParcel extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new EffectBrowserDialog();
    public final String message;
    public final int errorCode;

    ErrorParcel(String str, int i) {
        // A null message is stored as an empty string, so field 1 is never null.
        this.message = str == null ? "" : str;
        this.errorCode = i;
    }

    public static ErrorParcel fromThrowable(Throwable th) {
        ErrorInfo info = mMg.XF(th);
        // When Rgb.qu(th.getMessage()) is true, info.message replaces the throwable's message. The
        // code always comes from the ErrorInfo.
        return new ErrorParcel(Rgb.qu(th.getMessage()) ? info.message : th.getMessage(), info.code);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = safeparcel.ParcelWriter.begin(parcel);
        safeparcel.ParcelWriter.writeString(parcel, 1, this.message, false);
        safeparcel.ParcelWriter.writeInt(parcel, 2, this.errorCode);
        safeparcel.ParcelWriter.finish(parcel, start);
    }
}
