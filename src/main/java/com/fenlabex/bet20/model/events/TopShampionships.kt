/*
 * Gson-mapped holder for the "leagues" JSON array, defaulting to an empty mutable list.
 */
package com.fenlabex.bet20.model.events

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.preMatch.League
import java.util.ArrayList

class TopShampionships {

	@SerializedName("leagues")
	var leagues: MutableList<League> = ArrayList()

}
