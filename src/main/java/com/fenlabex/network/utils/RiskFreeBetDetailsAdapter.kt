/*
 * Builds a RiskFreeBetDetails from a JSON object of risk-free bet conditions using Gson's
 * streaming reader. read walks the object's keys once. Id arrays go through readListLong. Each
 * known rule key goes through readRiskFreeBetRule, with the value type set by the variable it is
 * assigned to, and every unknown key becomes a string rule in otherRules. readRiskFreeBetRuleValue
 * picks a parser from the reified type and turns a malformed value into null, leaving the reader
 * just past that value.
 */
package com.fenlabex.network.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetDetails
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetRule

class RiskFreeBetDetailsAdapter : TypeAdapter<RiskFreeBetDetails>() {

    override fun write(out: JsonWriter, value: RiskFreeBetDetails?) {}

    override
    /**
     * A JSON null gives a null result, and the null token must be consumed so the enclosing reader
     * stays aligned.
     */
    fun read(inReader: JsonReader): RiskFreeBetDetails? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }

        // A key missing from the JSON leaves its variable null, and a key that appears twice keeps
        // its last value.
        var sportIds: List<Long>? = null
        var leagueIds: List<Long>? = null
        var eventIds: List<Long>? = null
        var minOutcomes: RiskFreeBetRule<String>? = null
        var minOddsReqS: RiskFreeBetRule<String>? = null
        var minOddsReqM: RiskFreeBetRule<String>? = null
        var maxOddsReqS: RiskFreeBetRule<String>? = null
        var maxOddsReqM: RiskFreeBetRule<String>? = null
        var returnPercentage: RiskFreeBetRule<String>? = null
        var matchAll: RiskFreeBetRule<Boolean>? = null
        var returnType: RiskFreeBetRule<RiskFreeBetReturnType>? = null
        var marketTypes: RiskFreeBetRule<HashMap<String, Boolean>>? = null
        var betType: RiskFreeBetRule<List<String>>? = null
        var availableTill: RiskFreeBetRule<Long>? = null
        // Rules under unmatched keys are collected here in the order they appear.
        val marketRules = arrayListOf<RiskFreeBetRule<String>>()

        inReader.beginObject()

        while (inReader.hasNext()) {
            // The JSON key "state" fills marketTypes, read as a map of names to booleans, and is
            // passed on as state.
            when (inReader.nextName()) {
                "sportId" -> sportIds = readListLong(inReader)
                "leagueId" -> leagueIds = readListLong(inReader)
                "eventId" -> eventIds = readListLong(inReader)
                "minOutcomes" -> minOutcomes = readRiskFreeBetRule(inReader)
                "minOddsReqS" -> minOddsReqS = readRiskFreeBetRule(inReader)
                "minOddsReqM" -> minOddsReqM = readRiskFreeBetRule(inReader)
                "maxOddsReqS" -> maxOddsReqS = readRiskFreeBetRule(inReader)
                "maxOddsReqM" -> maxOddsReqM = readRiskFreeBetRule(inReader)
                "returnPercentage" -> returnPercentage = readRiskFreeBetRule(inReader)
                "matchAll" -> matchAll = readRiskFreeBetRule(inReader)
                "returnType" -> returnType = readRiskFreeBetRule(inReader)
                "state" -> marketTypes = readRiskFreeBetRule(inReader)
                "betType" -> betType = readRiskFreeBetRule(inReader)
                "availableTill" -> availableTill = readRiskFreeBetRule(inReader)
                // Any other key is read as a rule with a string value
                else -> marketRules.add(readRiskFreeBetRule(inReader))
            }
        }

        inReader.endObject()

        return RiskFreeBetDetails(
            sportId = sportIds,
            leagueId = leagueIds,
            eventId = eventIds,
            matchAll = matchAll,
            state = marketTypes,
            betType = betType,
            minOddsReqS = minOddsReqS,
            maxOddsReqS = maxOddsReqS,
            minOddsReqM = minOddsReqM,
            maxOddsReqM = maxOddsReqM,
            minOutcomes = minOutcomes,
            returnType = returnType,
            returnPercentage = returnPercentage,
            availableTill = availableTill,
            otherRules = marketRules
        )
    }

    /**
     * Reads an array of numbers. Any other token, including null, makes the reader throw, and
     * nothing here catches it, so the whole read fails.
     */
    private fun readListLong(inReader: JsonReader): List<Long> {
        val result = arrayListOf<Long>()
        inReader.beginArray()
        while (inReader.hasNext()) {
            val value = inReader.nextLong()
            result.add(value)
        }
        inReader.endArray()

        return result
    }

    /**
     * Because T is reified, the type inferred from the call site's target variable reaches
     * readRiskFreeBetRuleValue (for example Boolean for matchAll), so the value is parsed as that
     * type. Keys other than title, type and value are skipped.
     */
    private inline fun <reified T> readRiskFreeBetRule(inReader: JsonReader): RiskFreeBetRule<T> {
        inReader.beginObject()

        var title: String? = null
        var type: String? = null
        var value: T? = null

        while (inReader.hasNext()) {
            when (inReader.nextName()) {
                "title" -> title = inReader.nextString()
                "type" -> type = inReader.nextString()
                "value" -> value = readRiskFreeBetRuleValue<T>(inReader)
                else -> inReader.skipValue()
            }
        }

        inReader.endObject()

        // A missing title becomes an empty string, while a missing type or a missing or unparsable
        // value stays null.
        return RiskFreeBetRule(
            title = title ?: "",
            value = value,
            type = type
        ) as RiskFreeBetRule<T>
    }

    private inline fun <reified T> readRiskFreeBetRuleValue(inReader: JsonReader): T? {
        var result: Any? = null
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }

        // Saved so the catch block can tell whether a list or map had been opened before the
        // failure.
        val startPath = inReader.path
        try {
            // Only the raw class is compared, so any List has its elements read as strings and any
            // HashMap as string-to-boolean.
            when (T::class) {
                List::class -> result = readListString(inReader)
                HashMap::class -> result = readHashMapStringBoolean(inReader)
                String::class -> result = inReader.nextString()
                Long::class -> result = inReader.nextLong()
                Boolean::class -> result = inReader.nextBoolean()
                Int::class -> result = inReader.nextInt()
                Double::class -> result = inReader.nextDouble()
                RiskFreeBetReturnType::class -> {
                    val number = inReader.nextInt()
                    // Integers absent from IdMap map to UNKNOWN rather than null.
                    result = RiskFreeBetReturnType.IdMap[number] ?: RiskFreeBetReturnType.UNKNOWN
                }
            }
        } catch (e: Exception) {
            // If the token does not fit T, the value is skipped, along with the rest of any list or
            // map already opened, so the reader moves on to the next name, and the rule's value
            // stays null.
            result = null
            // An unchanged path means the failing token was not consumed, so skipping it is
            // enough.
            if (inReader.path == startPath) {
                inReader.skipValue()
            } else {
                // With T a List and value ["a", {"b": 1}, "c"], nextString fails on the object at
                // path ...value[1]. This loop skips the object and "c", and then endArray closes
                // the list.
                while (inReader.hasNext()) inReader.skipValue()
                if (inReader.peek() == JsonToken.END_ARRAY) inReader.endArray() else inReader.endObject()
            }
        }

        return result as T?
    }

    /**
     * nextString returns numbers as their text. An object, array, boolean or null element throws,
     * and readRiskFreeBetRuleValue catches it.
     */
    private fun readListString(inReader: JsonReader): List<String> {
        val result = arrayListOf<String>()
        inReader.beginArray()
        while (inReader.hasNext()) {
            val value = inReader.nextString()
            result.add(value)
        }
        inReader.endArray()
        return result
    }

    /**
     * Each entry must hold a boolean. Otherwise nextBoolean throws, and the caller skips the rest
     * of the map.
     */
    private fun readHashMapStringBoolean(inReader: JsonReader): HashMap<String, Boolean> {
        val result = hashMapOf<String, Boolean>()
        inReader.beginObject()
        while (inReader.hasNext()) {
            val key = inReader.nextName()
            val value = inReader.nextBoolean()
            result[key] = value
        }
        inReader.endObject()
        return result
    }
}
