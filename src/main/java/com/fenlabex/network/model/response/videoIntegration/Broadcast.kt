/*
 * Carries a broadcast's event id and link between Android components through a Parcel; CREATOR
 * rebuilds it with the secondary constructor, which reads back exactly what writeToParcel writes.
 */
package com.fenlabex.network.model.response.videoIntegration

import android.os.Parcel
import android.os.Parcelable

data class Broadcast(
    val eventId: Long? = null,
    val link: String? = ""
) : Parcelable {
    /**
     * Reads in write order: an int flag (0 means a null id, anything else means a long follows),
     * then the link string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value for the nullable id
        if (eventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(eventId)
        }
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Broadcast> {
        override fun createFromParcel(parcel: Parcel): Broadcast {
            return Broadcast(parcel)
        }

        override fun newArray(size: Int): Array<Broadcast?> {
            return arrayOfNulls(size)
        }
    }
}
