/*
 * Gson-mapped relations block holding broadcasts, market counts, leagues, odds, results,
 * competitors, players, sport categories and attributes, also implementing Parcelable. Parceling
 * carries only a single marker int, so writeToParcel and CREATOR must stay paired, and a parcelled
 * copy comes back with every field at its initial value.
 */
package com.fenlabex.network.model.response.full_event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.Competitor
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.market.Market
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.sport_status.SportStatus
import com.fenlabex.network.model.response.videoIntegration.Broadcast

/**
 * The implicit no-argument constructor lets Gson keep these initial values when a key is absent.
 */
class Relations : Parcelable {
    @SerializedName("broadcasts")
    var broadcasts: List<Broadcast>? = null

    @SerializedName("withMarketsCount")
    var withMarketsCount: List<MarketsCount>? = null

    @SerializedName("league")
    var leagues: List<League> = emptyList()

    @SerializedName("odds")
    var odds: HashMap<Long, ArrayList<Market>>? = HashMap()

    @SerializedName("result")
    var result: HashMap<Long, SportStatus> = HashMap()

    @SerializedName("competitors")
    var competitors: List<Competitor> = emptyList()

    @SerializedName("players")
    var players: List<Player> = emptyList()

    @SerializedName("sportCategories")
    var sportCategories: List<SportCategory> = emptyList()

    @SerializedName("attributes")
    var attributes: HashMap<Long, AttributesPayload> = HashMap()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int as the whole payload, with no field written.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Relations> =
            object : Parcelable.Creator<Relations> {
                override fun createFromParcel(parcel: Parcel): Relations {
                    // Consumes the int written above so the parcel stays aligned for whatever
                    // follows.
                    parcel.readInt()
                    return Relations()
                }

                override fun newArray(size: Int): Array<Relations?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
