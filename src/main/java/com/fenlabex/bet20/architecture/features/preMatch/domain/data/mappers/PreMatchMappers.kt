/*
 * Builds lists of SportsDiscipline from pre-match data and updates filter selection. mapToDomain
 * joins a nullable snapshot of counts with relation tables. For each sport it emits top-league
 * entries and category entries with their nested leagues, plus event totals, and drops sports that
 * end up with no entries. The two outright mappers turn the sports of an OutrightDataModel into
 * disciplines: one fills them with name-sorted leagues, the other leaves their item lists empty.
 */
package com.fenlabex.bet20.architecture.features.preMatch.domain.data.mappers

import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeague
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar.CalendarCategory
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations.RelationsData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilter
import com.fenlabex.network.model.response.pre_match.OutrightDataModel
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.preMatch.League

/**
 * Counts are matched by comparing each count id's string form with the relation map key. A null
 * receiver leaves every count at zero and produces no category entries, so then only top leagues
 * in modeAll mode can appear.
 */
fun CalendarCategory?.mapToDomain(
    relations: RelationsData,
    isLive: Boolean = false,
    modeAll: Boolean = false
): List<SportsDiscipline> = buildList {
    // Each sport maps to a discipline or null. The nulls are dropped by the trailing forEach, and
    // output order follows the iteration order of relations.sports.
    relations.sports.values.map { sport ->
        val categoryToUpdateLeagues = mutableListOf<League>()
        val sportUpdate = mutableListOf<SportLeague>()

        // Every league is rescanned for each sport, and each scan searches the receiver's leagues
        // linearly.
        relations.leagues.forEach { (idS, leagueInfo) ->
            val leagueCounts = this@mapToDomain?.leagues?.find {
                it.id.toString() == idS
            }

            // Leagues of other sports are skipped here. Matching ones are stored as copies, so
            // later flag edits never touch the objects in relations.leagues.
            if (leagueInfo.sportId == sport.id) {
                categoryToUpdateLeagues.add(
                    leagueInfo.copy(
                        countEventsLine = leagueCounts?.countEventsLine.orZero(),
                        countEventsLive = leagueCounts?.countEventsLive.orZero()
                    )
                )

                // Top-league entries appear only when modeAll is set and isTopPr is 1. In live
                // mode their line count is forced to 0, but they are not dropped for having zero
                // live events.
                if (modeAll && leagueInfo.isTopPr == 1) {
                    sportUpdate.add(
                        SportLeague(
                            id = leagueInfo.id,
                            sportId = sport.id,
                            sportName = sport.name,
                            name = leagueInfo.name.orEmpty(),
                            isTopLeague = true,
                            countEventsLive = leagueCounts?.countEventsLive.orZero(),
                            countEventsLine = if (!isLive) leagueCounts?.countEventsLine.orZero() else 0,
                            flagURL = leagueInfo.flagURL?.replace(".svg", ".png").orEmpty(),
                            leaguesList = emptyList(),
                        )
                    )
                }
            }
        }

        // Categories come from the receiver's counts and are looked up by string id in relations.
        // Ids missing there are skipped, and the map result is discarded because it runs only for
        // its side effects.
        this@mapToDomain?.sportCategories?.map { categoryCounts ->
            relations.sportCategories[categoryCounts.id.toString()]?.let { category ->
                if (category.sportId == sport.id) {
                    // In live mode, leagues with no live events are removed. Otherwise every
                    // league of the category is kept.
                    val leaguesFiltered = categoryToUpdateLeagues.filter { league ->
                        league.sportCategoryId == category.id
                                && if (isLive) league.countEventsLive > 0 else true
                    }

                    // Rewrites flags on the kept copies, for example "x.svg" becomes "x.png".
                    leaguesFiltered.onEach { league ->
                        league.flagURL = league.flagURL?.replace(".svg", ".png")
                    }

                    // In live mode, a category with zero live events is left out together with all
                    // its leagues.
                    if (if (isLive) categoryCounts.countEventsLive > 0 else true)
                        sportUpdate.add(
                            SportLeague(
                                id = category.id,
                                sportId = category.sportId,
                                sportName = sport.name,
                                name = category.name,
                                isTopLeague = false,
                                countEventsLive = categoryCounts.countEventsLive,
                                countEventsLine = if (!isLive) categoryCounts.countEventsLine else 0,
                                leaguesList = leaguesFiltered,
                                flag = category.flag.orEmpty(),
                                countryCode = category.countryCode.orEmpty(),
                                flagURL = category.flagURL?.replace(".svg", ".png").orEmpty(),
                            )
                        )
                }
            }
        }

        // Totals are sums over all entries, leaving out best leagues already listed inside a
        // category; for example entries with 3 and 5 line events give countInLine 8, but it is
        // forced to 0 when live.
        val countedEntries = sportUpdate.filterNot { entry ->
            entry.isTopLeague && sportUpdate.any { category ->
                !category.isTopLeague && category.leaguesList.orEmpty().any { it.id == entry.id }
            }
        }
        // A sport without any entries yields null, so it never reaches the output list.
        if (sportUpdate.isNotEmpty()) {
            SportsDiscipline(
                id = sport.id,
                name = sport.name,

                countEvents = if (isLive)
                    0
                else
                    countedEntries.fold(0) { acc, category -> acc + category.countEventsLine },

                countEventsLive = countedEntries.fold(0) { acc, category -> acc + category.countEventsLive },
                itemList = sportUpdate,
            )
        } else
            null

    }.forEach { sport -> sport?.let(::add) }
}


/**
 * Only the clicked index is marked selected and every other filter is cleared. For example, index
 * 1 on three filters gives false, true, false, and an out-of-range index clears all of them.
 */
fun List<PreMatchFilter>.mapSelectedFilter(indexClickedFilter: Int) =
    mapIndexed { index, preMatchFilter ->
        if (index == indexClickedFilter)
            preMatchFilter.copy(isSelected = true)
        else
            preMatchFilter.copy(isSelected = false)
    }

/**
 * A null sports list gives an empty result. A null leagues list makes every sport null, so the
 * result is also empty. A sport with no matching leagues is still kept, with an empty item list.
 */
fun OutrightDataModel.mapToSportsDisciplineList(): List<SportsDiscipline> {
    val data = sports
        ?.map { sport ->
            SportsDiscipline(
                id = sport.id,
                name = sport.name,
                countEvents = sport.countEvents,
                itemList = leagues?.filter { league -> league.sportId == sport.id }
                    ?.map { league ->
                        SportLeague(
                            isTopLeague = true,
                            countEvents = league.countEvents,
                            id = league.id,
                            sportId = league.sportId,
                            sportCategoryId = league.sportCategoryId,
                            name = league.name,
                            flagURL = league.flagURL?.replace(".svg", ".png").orEmpty(),
                        )
                    }
                    ?.sortedBy { league -> league.name }
                    ?: return@map null
            )
        }
        ?.mapNotNull { it }
        ?: return emptyList()

    return data.ifEmpty {
        emptyList()
    }
}


/**
 * Copies each sport's id, name and count, ignores leagues entirely, and returns an empty list when
 * sports is null.
 */
fun OutrightDataModel.mapToSportsDisciplineListTemp(): List<SportsDiscipline> {
    val data = sports
        ?.map { sport ->
            SportsDiscipline(
                id = sport.id,
                name = sport.name,
                countEvents = sport.countEvents,
                itemList = listOf(),
            )
        }
        ?: return emptyList()

    return data.ifEmpty {
        emptyList()
    }
}
