/*
 * Builds display strings for betting markets and outcomes from templates with brace placeholders.
 * It fills them from a pipe-separated specifier string of key=value items, competitor names, a
 * player list and translated ordinal suffixes. getMarketNameById and getOutcomeNameById first
 * apply fixed text replacements or hard-coded outcome labels, then pass any remaining placeholders
 * to parseName. parseName builds a key-to-value map with parseSpecifier, resolves each placeholder
 * by its prefix character and logs any braces it leaves behind. None of the functions keep state
 * between calls.
 */
package com.fenlabex.bet20.architecture.features.market.marketUtils

import android.util.Log
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.market.MarketDescription
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Tag under which getOutcomeNameById reports caught exceptions to Sentry.
 */
private const val TAG = "MarketDescriptionHelper"
/**
 * Shared prefix of the ordinal-suffix translation keys; addSuffix appends st, nd, rd or th to it.
 */
private const val TRANSLATED_NR = "translated nr_._option_._"

/**
 * Returns the market's display name, or an empty string when marketId is not in
 * marketDescriptionMap; placeholders the specifiers cannot fill may stay in the result.
 */
fun getMarketNameById(
    marketId: Long,
    specifiers: String?,
    competitor1: String,
    competitor2: String,
    players: List<Player>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    appTranslationsManager: AppTranslationsManager,
    resourceProvider: ResourceProvider,
    currentLeagueName: String = "",
): String {

    // This market skips the description map and is always shown as the translated winner text
    // followed by a colon.
    if (marketId == BetRadarFactorTypes.OUTCOMES.id) {
        return resourceProvider.getString(R.string.winner) + resourceProvider.getString(R.string.colon)
    }

    var name = marketDescriptionMap[marketId]?.name ?: ""

    // These plain replacements run before parseName. The score placeholder takes the last '='- or
    // ':'-separated part of the whole specifier string; hcp takes the value of the hcp item.
    name = name
        .replace("{%player} ", "")
        .replace("{\$competitor1}", competitor1)
        .replace("{\$competitor2}", competitor2)
        .replace("[{score}]", getRightValue(specifiers))
        .replace("{hcp}", getRightValue(specifiers?.split("|")?.firstOrNull { it.startsWith("hcp=") } ?: specifiers))

    // parseName is only needed when a brace survives the plain replacements, and it needs
    // specifiers to fill it; otherwise the partly replaced text is returned as is.
    if (name.contains("{") && !specifiers.isNullOrEmpty()) {
        name = parseName(
            name = name,
            specifiers = specifiers,
            players = players,
            appTranslationsManager = appTranslationsManager,
            currentLeagueName = currentLeagueName
        )
    }

    return name
}

/**
 * Short fixed labels win first, then handicap and over/under forms built from the specifier value,
 * then the template chosen by type, filled with competitor and player names and parsed specifiers.
 * Any exception yields the text Error.
 */
fun getOutcomeNameById(
    marketId: Long,
    outcomeId: Long,
    type: Int,
    specifiers: String?,
    competitor1: String,
    competitor2: String,
    isPlayer: Boolean = false,
    players: List<Player> = listOf(),
    playerId: Long? = null,
    isBet: Boolean = false,
    isEventList: Boolean = false,
    variants: List<MarketDescription>?,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    forFullEvent: Boolean,
    currentLeagueName: String = "",
): String {
    return try {
        var res = ""
        // These outcome ids map to fixed 1/X/2 and double-chance labels for any market and return
        // before the specifiers are looked at.
        if (outcomeId == 1L || outcomeId == 4L || outcomeId == 6L) res =
            "1"
        if (outcomeId == 2L) res = "X"
        if (outcomeId == 3L || outcomeId == 5L || outcomeId == 8L) res =
            "2"

        if (outcomeId == 9L) res = "1X"
        if (outcomeId == 10L) res = "12"
        if (outcomeId == 11L) res = "2X"

        if (res.isNotEmpty()) return res

        // In event lists outcomes 12 and 13 become compact over/under labels; getSpecifierValue
        // strips the sign, so total=2.5 gives O 2.5.
        if (isEventList) {
            if (outcomeId == 12L) return "O ${
                getSpecifierValue(
                    specifier = specifiers ?: "",
                    outcomeId = outcomeId,
                )
            }"
            if (outcomeId == 13L) return "U ${
                getSpecifierValue(
                    specifier = specifiers ?: "",
                    outcomeId = outcomeId,
                )
            }"
        }

        if (outcomeId == 1711L) return "1 (${
            getSpecifierValue(
                specifier = specifiers ?: "",
                outcomeId = outcomeId,
            )
        })"
        if (outcomeId == 1713L) return "2 (${
            getSpecifierValue(
                specifier = specifiers ?: "",
                outcomeId = outcomeId,
            )
        })"

        // Keeps the sign from the last specifier item and adds + to positive values: hcp=-1.5
        // gives 1 (-1.5), hcp=1.5 gives 1 (+1.5), hcp=0 gives 1 (0).
        if (outcomeId == 1714L) {
            val spec = getSpecifierValue(
                specifier = specifiers ?: "",
                needRemovePrefix = false,
                marketId = marketId,
                outcomeId = outcomeId,
            )
            val prefix = when {
                spec.startsWith("-") -> ""
                spec == "0" -> ""
                else -> "+"
            }
            return "1 ($prefix$spec)"
        }

        // Shows the line from the second side, so the sign is flipped: -1.5 gives 2 (+1.5), 1.5
        // gives 2 (-1.5), and 0 stays 2 (0).
        if (outcomeId == 1715L) {
            val spec = getSpecifierValue(
                specifier = specifiers ?: "",
                needRemovePrefix = false,
                marketId = marketId,
                outcomeId = outcomeId,
            )
            var prefix = ""
            var part = ""
            when {
                spec.startsWith("-") -> {
                    prefix = "+"
                    part = spec.removePrefix("-")
                }

                spec == "0" -> {
                    part = spec
                }

                else -> {
                    prefix = "-"
                    part = spec
                }
            }
            return "2 ($prefix$part)"
        }

        var playerName = ""
        // A known playerId is matched directly in players; otherwise parsePlayer reads the id from
        // the specifiers.
        if (isPlayer || (specifiers?.contains("sr:player:") == true)) {
            playerName = if (playerId == null) parsePlayer(
                specifiers = specifiers,
                players = players,
                outcomeId = outcomeId,
            ) else players.firstOrNull { it.id == playerId }?.name ?: ""
        }
        // For normal and player markets the player name is joined with the outcome text, so a name
        // and Over give Name: Over; either one alone is used unchanged. Variant markets take the
        // name of the variant whose id equals outcomeId.
        res = when {
            type == MarketType.NORMAL.id || type == MarketType.PLAYER.id -> (outcomeTypes[outcomeId]
                ?: "").let { playerWithOutcome ->
                if (playerName.isNotEmpty()) {
                    if (playerWithOutcome.isNotEmpty()) {
                        playerName = "$playerName: $playerWithOutcome"
                    }
                } else playerName = playerWithOutcome

                playerName
            }

            type == MarketType.VARIANT.id -> variants?.firstOrNull { it.id.toLong() == outcomeId }?.name
                ?: ""

            else -> outcomeTypes[outcomeId] ?: ""
        }

        // Competitor names are only written out for a full event view of a non-handicap market;
        // elsewhere they shrink to 1 and 2.
        val fullEventParams = forFullEvent && !isHandicap(marketId)

        res = res
            .replace(
                "{\$competitor1}",
                if (fullEventParams) competitor1 else "1"
            )
            .replace(
                "{\$competitor2}",
                if (fullEventParams) competitor2 else "2"
            )

        if (res.contains("{") && !specifiers.isNullOrEmpty()) {
            res = parseName(
                name = res,
                specifiers = specifiers,
                players = players,
                appTranslationsManager = appTranslationsManager,
                currentLeagueName = currentLeagueName
            )
        }

        // A zero line can come out signed from the steps above, so (+0) and (-0) are normalised to
        // (0).
        val temp = res.replace(Regex("\\(\\+0\\)|\\(\\-0\\)")) { matchResult ->
            "(0)"
        }
        // Event list labels of eight or more characters are cut to six plus an ellipsis, so Over
        // 2.5 becomes Over 2...
        return if (isEventList && temp.length >= 8) temp.slice(0..5) + "..." else temp
    } catch (e: Exception) {
        // The message falls back to the market id when the exception has none.
        SentryLogcatAdapter.e(TAG, e.message ?: marketId.toString())
        return "Error"
    }
}

/**
 * Returns the text after the last = in one specifier item, with a leading - and then a leading +
 * removed unless needRemovePrefix is false; an item without = yields an empty string.
 */
private fun getSpecifierValue(
    specifier: String,
    needRemovePrefix: Boolean = true,
    marketId: Long? = null,
    outcomeId: Long,
): String {
    var value = specifier
    val strings = value.split("|")
    // With several items, outcomes 1714 and 1715 use the last one and every other outcome the
    // first, so for 1714 the string a=1|hcp=-1.5 gives hcp=-1.5.
    if (strings.size > 1) {
        value = when (outcomeId) {
            1714L, 1715L -> strings.last()
            else -> strings.first()
        }
    }

    val temp =
        if (value.contains("=")) value.split("=") else null

    return (if (needRemovePrefix) {
        temp?.last()?.removePrefix("-")
            ?.removePrefix("+")
    } else temp?.last())
        ?: ""
}

/**
 * Returns the part after the last =, or after the last colon when there is no =. The = takes
 * precedence, so hcp=0:1 gives 0:1 and sr:player:7 gives 7. Null or separator-free input gives an
 * empty string.
 */
fun getRightValue(exp: String?): String {
    if (exp == null) return ""
    val list = when {
        exp.contains("=") -> exp.split("=")
        exp.contains(":") -> exp.split(":")
        else -> null
    }
    if (list != null && list.size > 1) {
        return list[list.size - 1]
    }
    return ""
}

/**
 * Finds the player named by the first id after player: and falls back to a player whose id equals
 * outcomeId, returning an empty string when neither matches.
 */
private fun parsePlayer(specifiers: String?, players: List<Player>, outcomeId: Long): String {
    // substringAfter returns the whole string when player: is missing, so the id then parses only
    // if the specifier or its first item is a number; a failed parse uses id 0.
    val s = specifiers?.substringAfter("player:")

    val id: Long = if (s?.contains("|") == true) {
        s.substringBefore("|").toLongOrNull() ?: 0L
    } else {
        s?.toLongOrNull() ?: 0L
    }

    val name = players.firstOrNull { it.id == id }?.name

    return if (name.isNullOrEmpty()) {
        players.firstOrNull { it.id == outcomeId }?.name ?: ""
    } else name
}

/**
 * Replaces every brace placeholder with a value looked up in the specifier map, adjusted by the
 * placeholder's first character.
 */
private fun parseName(
    name: String,
    specifiers: String,
    players: List<Player>,
    appTranslationsManager: AppTranslationsManager,
    currentLeagueName: String,
): String {
    var name = name
    val regex = "(\\{(.*?)\\})"
    val matches = regex.toRegex().findAll(name)
    // Group 1 includes the braces, so each entry is the exact text to replace. replace swaps all
    // its occurrences, so repeated placeholders are filled on the first pass.
    val list = matches.map { it.groupValues[1] }.toList()
    val map: HashMap<String, String> = parseSpecifier(specifier = specifiers, players = players)
    for (index in list.indices) {
        val key = list[index].substring(1, list[index].length - 1)
        // The specifier name is the last run of letters in the key, ignoring trailing non-letters
        val letters = key.trimEnd { !it.isLetter() }
        var start = 0
        for (i in letters.length - 1 downTo 0) {
            if (!letters[i].isLetter()) {
                start = i + 1
                break
            }
        }
        // For {+hcp} the key is +hcp and the name hcp; for {(quarternr+1)} the trailing +1) is
        // trimmed and the name is quarternr.
        val keyName = letters.substring(start)
        val value = map[keyName] ?: ""
        when {
            // A + prefix keeps the value's own sign and adds + to unsigned values: 1.5 gives +1.5,
            // and -1.5 stays -1.5.
            key.startsWith("+") -> {
                name = when {
                    value.startsWith("-") -> name.replace(list[index], "-${value.substring(1)}")
                    value.startsWith("+") -> name.replace(list[index], "+${value.substring(1)}")
                    else -> name.replace(list[index], "+$value")
                }
            }

            // A - prefix shows the negated value: 1.5 gives -1.5 and -1.5 gives +1.5.
            key.startsWith("-") -> {
                name = when {
                    value.startsWith("-") -> name.replace(list[index], "+${value.substring(1)}")
                    value.startsWith("+") -> name.replace(list[index], "-${value.substring(1)}")
                    else -> name.replace(list[index], "-$value")
                }
            }

            // A ( prefix turns a numeric value into an ordinal. The shift checks the whole name,
            // not just this placeholder, for + before -, so quarternr=2 in {(quarternr+1)} gives 3
            // with the rd suffix. A non-numeric value leaves the placeholder in place.
            key.startsWith("(") -> {
                var c = value.toIntOrNull()
                if (c != null) {
                    c = when {
                        name.contains("+") -> c + 1
                        name.contains("-") -> c - 1
                        else -> c
                    }
                    name = name.replace(list[index], addSuffix(c, appTranslationsManager))
                }
            }

            key.startsWith("\$event") -> {
                // For tournament-level specifiers the placeholder shows the current league name,
                // and only when the tournament id parses as a number. Otherwise the placeholder is
                // left in place.
                if (specifiers.contains("tournament")) {
                    val tournamentId = value.toLongOrNull()
                        ?: specifiers.substringAfter("tournament:", "").substringBefore("|").toLongOrNull()
                    if (tournamentId != null) {
                        name = name.replace(list[index], currentLeagueName)
                    }
                } else {
                    name = name.replace(list[index], value)
                }
            }

            // hcp placeholders take the value of the hcp item directly, as getMarketNameById does,
            // rather than the map entry.
            key.startsWith("hcp") -> name = name.replace(
                list[index],
                getRightValue(specifiers.split("|").firstOrNull { it.startsWith("hcp=") } ?: specifiers)
            )
            else -> name = when {
                // Placeholders mentioning inning get an ordinal suffix when their value is an
                // integer, so inningnr=2 gives 2 plus the nd text. Missing keys in these branches
                // become an empty string.
                list[index].contains("inning") -> {
                    val number = value.toIntOrNull()
                    if (number != null) name.replace(
                        list[index], addSuffix(
                            number, appTranslationsManager
                        )
                    )
                    else name.replace(list[index], value)
                }

                else -> name.replace(list[index], value)
            }
        }
    }

    // Leftover braces are only logged; the partly filled name is still returned.
    if (name.contains("{")) {
        Log.i("ParseName error", name)
    }

    return name
}

/**
 * Appends the translation of the st, nd or rd key for 1, 2 and 3, and of the th key for every
 * other number, including 0, 21 and negative values.
 */
private fun addSuffix(c: Int, appTranslationsManager: AppTranslationsManager): String {
    return when (c) {
        1 -> c.toString() + appTranslationsManager.translate("${TRANSLATED_NR}st")
        2 -> c.toString() + appTranslationsManager.translate("${TRANSLATED_NR}nd")
        3 -> c.toString() + appTranslationsManager.translate("${TRANSLATED_NR}rd")
        else -> c.toString() + appTranslationsManager.translate("${TRANSLATED_NR}th")
    }
}

/**
 * Maps each item's key to its value. A value containing a colon is treated as an id: its last part
 * is matched against players and the player's name, or an empty string, is stored, so
 * player=sr:player:42 maps to the name of player 42. Later items overwrite earlier ones with the
 * same key.
 */
private fun parseSpecifier(specifier: String, players: List<Player>): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    val list = specifier.split("|")
    list.forEach { item ->
        var temp = listOf<String>()
        if (item.contains("=")) {
            temp = item.split("=")
        }
        // Items without = leave temp empty and are skipped; for a=b=c the key is a and the value
        // c.
        if (temp.size >= 2) {
            if (temp[1].contains(":")) {
                val list = temp[1].split(":")
                if (list.isNotEmpty()) {
                    val playerId = list.last().toLongOrNull() ?: 0L
                    val playerName = players.firstOrNull { player -> player.id == playerId }?.name
                    map[temp[0]] = playerName ?: ""
                }
            } else map[temp[0]] = temp[temp.size - 1]
        }
    }
    return map
}
