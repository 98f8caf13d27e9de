/*
 * Defines odds display formats, each with a numeric id and short name, and resolves an id to a
 * format by linear search or through IdMap.
 */
package com.fenlabex.core.domain.enums

enum class OddsFormatType(val id: Int, val typeName: String) {
    ODDS_FORMAT_DECIMAL(1, "decimal"),
    ODDS_FORMAT_AMERICAN(2, "american"),
    ODDS_FORMAT_FRACTIONAL(3, "fraction"),
    ODDS_FORMAT_MALAYSIAN(4, "malaysian"),
    ODDS_FORMAT_INDONESIAN(5, "indo"),
    ODDS_FORMAT_HONG_KONG(6, "hongkong");

    companion object {
        fun findById(
            id: Int,
            default: OddsFormatType = ODDS_FORMAT_DECIMAL,
        ): OddsFormatType {
            for (member in values()) {
                if (member.id == id) return member
            }
            // Reached when no id matches: id 9 returns ODDS_FORMAT_DECIMAL unless the caller
            // passes another default.
            return default
        }
    }

    object IdMap : Map<Int, OddsFormatType> by values().associateBy(OddsFormatType::id)
}
