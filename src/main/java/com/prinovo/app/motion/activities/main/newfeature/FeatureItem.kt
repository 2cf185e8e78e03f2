package com.prinovo.app.motion.activities.main.newfeature

import android.os.Parcel
import android.os.Parcelable

/** One page of the new-feature pager: a title, a description and the raw video resource it plays. */
data class FeatureItem(
    val title: String,
    val description: String,
    val videoFileName: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(videoFileName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeatureItem> {
        override fun createFromParcel(source: Parcel): FeatureItem =
            FeatureItem(source.readString().orEmpty(), source.readString().orEmpty(), source.readInt())

        override fun newArray(size: Int): Array<FeatureItem?> = arrayOfNulls(size)
    }
}
