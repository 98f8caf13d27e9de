/*
 * Pairs a list of games with a HashMap of game images keyed by string.
 */
package com.fenlabex.bet20.architecture.features.casino.data.models

import com.fenlabex.network.model.response.casino.CasinoGame
import com.fenlabex.network.model.response.casino.CasinoGameImages

data class ImageProviderData(val games: List<CasinoGame>, val images: HashMap<String, CasinoGameImages>)
