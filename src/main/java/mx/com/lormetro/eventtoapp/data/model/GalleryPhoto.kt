/*
 * Holds one gallery photo read from JSON by Gson and lets it travel between Android components as
 * a Parcelable. The JSON keys url, likes, favorite and publisher_name map onto differently named
 * properties, while id and timestamp match by their own names. writeToParcel and createFromParcel
 * must keep the same field order and types.
 */
package mx.com.lormetro.eventtoapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalleryPhoto(
        var id: Long = 0,
        @SerializedName("url")
        var photoUrl: String = "",
        @SerializedName("likes")
        var likesCount: Long = 0,
        @SerializedName("favorite")
        var isFavorite: Boolean = false,
        var timestamp: Long = 0,
        @SerializedName("publisher_name")
        var publisherName: String = "",
        @Expose(deserialize = false, serialize = false)
        var eventId: Long = 0L
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(photoUrl)
        parcel.writeLong(likesCount)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt((if (isFavorite) 1 else 0))
        parcel.writeLong(timestamp)
        parcel.writeString(publisherName)
        parcel.writeLong(eventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryPhoto> {
        override fun createFromParcel(parcel: Parcel): GalleryPhoto {
            // Reads fields in exactly the order writeToParcel wrote them. The !! on each string
            // relies on both string properties being non-null when they were written.
            return GalleryPhoto(
                    id = parcel.readLong(),
                    photoUrl = parcel.readString()!!,
                    likesCount = parcel.readLong(),
                    isFavorite = parcel.readInt() != 0,
                    timestamp = parcel.readLong(),
                    publisherName = parcel.readString()!!,
                    eventId = parcel.readLong()
            )
        }

        override fun newArray(sizer: Int): Array<GalleryPhoto?> {
            return arrayOfNulls(sizer)
        }
    }
}
