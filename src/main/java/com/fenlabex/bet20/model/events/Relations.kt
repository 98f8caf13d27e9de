/*
 * Holds the related data of an events response, mapped from JSON through Gson serialized names:
 * lists of leagues, competitors, players and categories, plus maps keyed by Long. It is
 * Parcelable, but the parcel holds one marker int, so a parceled instance comes back with every
 * field at its default.
 */
package com.fenlabex.bet20.model.events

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
import java.util.HashMap

class Relations : Parcelable {

	@SerializedName("broadcasts")
	var broadcasts: List<Broadcast>? = null

	@SerializedName("withMarketsCount")
	var withMarketsCount: List<MarketsCount>? = null

	@SerializedName("league")
	var leagues: List<League> = emptyList()

	/**
	 * Unlike the other maps this one is nullable, so readers must handle null as well as empty.
	 */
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

	/**
	 * createFromParcel must read exactly this one int to stay in step.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(1)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Relations> {
		override fun createFromParcel(parcel: Parcel): Relations {
			parcel.readInt()
			return Relations()
		}

		override fun newArray(size: Int): Array<Relations?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Relations> = Creator()
	}
}
