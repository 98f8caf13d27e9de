/*
 * Turns decimal betting odds into display text for each OddsFormatType. The public entry points
 * accept Float or Double odds and pass them to oddsStringFormat, which picks one private converter
 * per format. Null odds become an em dash, or null in the OrNull variant. Every converter formats
 * with getFormatSymbols, so the separator is a dot whatever the locale.
 */
package com.fenlabex.core.utils

import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.extensions.toBigDecimalOrZero
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Preview odds: for example, the American format shows this value as "-111.11".
 */
const val EXAMPLE_VALUE = 1.9

fun OddsFormatType.getExampleOddString(): String =
    EXAMPLE_VALUE.oddsStringFormat( this )

fun OddsFormatType.oddsToString( odds: Float ): String =
    odds.toDouble().oddsStringFormat( this )

fun oddsToString( coeff: Float?, format: OddsFormatType ): String =
    coeff?.toDouble()?.oddsStringFormat( format ) ?: "—"

fun oddsToStringOrNull( coeff: Float?, format: OddsFormatType ): String? =
    coeff?.toDouble()?.oddsStringFormat( format )

fun oddsToString( coeff: Double?, format: OddsFormatType ): String =
    coeff?.oddsStringFormat( format ) ?: "—"

private fun Double.oddsStringFormat( format: OddsFormatType ): String =
    when ( format ) {
        OddsFormatType.ODDS_FORMAT_DECIMAL -> decimalFormat()
        OddsFormatType.ODDS_FORMAT_AMERICAN -> americanFormat()
        OddsFormatType.ODDS_FORMAT_FRACTIONAL -> fractionalFormat()
        OddsFormatType.ODDS_FORMAT_MALAYSIAN -> malaysianFormat()
        OddsFormatType.ODDS_FORMAT_INDONESIAN -> indonesianFormat()
        OddsFormatType.ODDS_FORMAT_HONG_KONG -> hongkongFormat()
    }

private fun Double.decimalFormat(): String =
    DecimalFormat( "#0.00", getFormatSymbols() ).format( toBigDecimalOrZero() )

/**
 * Hong Kong odds are the decimal odds minus one, so 1.9 gives "0.90".
 */
private fun Double.hongkongFormat(): String =
    DecimalFormat( "#0.00", getFormatSymbols() )
        .format( ( this - 1 ).toBigDecimalOrZero() )

/**
 * Below 2.0 the value is -1/(d-1), otherwise d-1. So 1.5 gives "-2.00" and 3.0 gives "+2.00". Zero
 * and negative values get no sign.
 */
private fun Double.indonesianFormat(): String {
    val value = if ( this < 2.0 )
        -1 / ( this - 1 )
    else ( this - 1 )

    val sign = if ( value > 0.0 ) "+" else ""

    val format = DecimalFormat( "#0.00", getFormatSymbols() )

    return sign + format.format( value.toBigDecimalOrZero() )
}

/**
 * Mirrors the Indonesian rule, with three decimals: 1.5 gives "+0.500" and 3.0 gives "-0.500".
 */
private fun Double.malaysianFormat(): String {
    val value = if ( this < 2.0 )
        ( this - 1 )
    else -1 / ( this - 1 )

    val sign = if ( value > 0.0 ) "+" else ""

    val format = DecimalFormat( "#0.000", getFormatSymbols() )

    return sign + format.format( value.toBigDecimalOrZero() )
}

/**
 * Below 2.0 the result is negative: 1.9 gives -100/0.9, shown as "-111.11". From 2.0 it is
 * positive: 2.5 gives "+150.00".
 */
private fun Double.americanFormat(): String {
    val value = if ( this < 2 )
        -100 / ( this - 1 )
    else ( this - 1 ) * 100

    val sign = if ( value > 0.0 ) "+" else ""

    val format = DecimalFormat( "#0.00", getFormatSymbols() )

    return sign + format.format( value.toBigDecimalOrZero() )
}

/**
 * With precision 3 the denominator is 100, so the profit part is rounded to hundredths. For 1.9,
 * |100-190|/100*100 is 90, gcd(90,100) is 10, and the result is "9/10".
 */
private fun Double.fractionalFormat( precision: Double = 3.0 ): String {
    val denominator: Double = 10.0.pow( precision ) / 10
    val numerator: Double = ( abs( ( denominator - ( this * denominator ) ) / denominator ) * denominator )
    val numeratorRoundToInt = numerator.roundToInt()
    val denominatorToInt = denominator.toInt()
    val gcd = gcdRecursiveEuclid( numeratorRoundToInt, denominatorToInt )

    return "${numeratorRoundToInt / gcd}".plus( "/" )
        .plus( "${denominatorToInt / gcd}" )
}

/**
 * Euclid's algorithm; a zero first argument returns the second. So numerator 0 (odds 1.0) gives
 * gcd 100 and the result "0/1".
 */
private fun gcdRecursiveEuclid( val1: Int, val2: Int ): Int {
    if ( val1 == 0 ) return val2
    return gcdRecursiveEuclid( val2 % val1, val1 )
}

fun getFormatSymbols() =
    DecimalFormatSymbols().apply { decimalSeparator = '.' }
