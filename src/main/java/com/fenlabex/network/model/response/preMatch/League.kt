/*
 * League model read by Gson, with three fields renamed through SerializedName, and passed between
 * Android components as a Parcelable. writeToParcel writes each field in constructor order, and
 * CREATOR reads them back in that same order, so both must change together. Booleans travel as
 * ints.
 */
package com.fenlabex.network.model.response.preMatch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class League constructor(
    val id: Long = 0, val name: String? = "", @SerializedName("sport_id") val sportId: Long = 0,
    val sportCategoryId: Long = 0, val countEvents: Int = 0, val countEventsLine: Int = 0, val countEventsLive: Int = 0,
    val hasOutrights: Boolean, @SerializedName("isTop") val isTopPr: Int = 0,
    @SerializedName("isTopLive") val isTopPrLive: Int = 0, val order: Int = 0,
    val selected: Boolean = false, var flagURL: String? = null, val flagCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(sportId)
        parcel.writeLong(sportCategoryId)
        parcel.writeInt(countEvents)
        parcel.writeInt(countEventsLine)
        parcel.writeInt(countEventsLive)
        // hasOutrights is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (hasOutrights) 1 else 0)
        parcel.writeInt(isTopPr)
        parcel.writeInt(isTopPrLive)
        parcel.writeInt(order)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(flagURL)
        parcel.writeString(flagCode)
    }

    /**
     * The written content has no file descriptors, so the content flags are 0.
     */
    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<League> {
        override fun createFromParcel(parcel: Parcel): League {
            // Reads must match writeToParcel exactly in order and type. The two readInt() != 0
            // calls restore hasOutrights and selected.
            return League(
                parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<League?>(size)
    }
}
