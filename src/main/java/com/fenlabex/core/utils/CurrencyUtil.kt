/*
 * Formats numbers as currency text in the default locale. It swaps the locale's currency symbol
 * for the one named by an ISO code, or drops the symbol when no code is given. formatAmount and
 * formatAmountWithoutFraction both go through one private formatter, which sets the fraction
 * digits before it rewrites the symbol.
 */
package com.fenlabex.core.utils

import timber.log.Timber
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

const val DEFAULT_CURRENCY = "EUR"

/**
 * Returns null instead of throwing when the code is not a known currency.
 */
fun getCurrencySymbol( code: String? ) = try {
    Currency.getInstance( code ).symbol
} catch ( e: Exception ) {
    null
}

fun formatAmount( amount: Any?, code: String? = null ): String {
    val result = formatAmountWithCustomFraction( amount, code, 2, 2 )
    val separator = DecimalFormatSymbols( Locale.getDefault() ).decimalSeparator

    // Removes every separator-plus-00 pair, so a whole amount loses its fraction: "12.00 €"
    // becomes "12 €".
    return if ( result.contains( "$separator".plus( "00" ) ) ) {
        result.replace( "$separator".plus( "00" ), "" )
    } else result
}

fun formatAmountWithoutFraction( amount: Any?, code: String ) =
    formatAmountWithCustomFraction( amount, code, 0 )

private fun formatAmountWithCustomFraction(
    amount: Any?,
    currency: String?,
    maximumFractionDigits: Int? = null,
    minimumFractionDigits: Int? = null
): String {
    if ( amount != null && amount !is Number )
        throw IllegalArgumentException( "ожидается число, а получено иное" )

    val format = NumberFormat.getCurrencyInstance( Locale.getDefault() )
    val currencyFormat = format.currency?.symbol
    // Used when the code is missing or unknown, so a bad code still shows a euro sign.
    var currencySymbol = "€"

    try {
        currencySymbol = Currency.getInstance( currency ).symbol
    } catch ( e: Exception ) {
        // unknown or missing currency code: keep the euro sign
    }

    if ( maximumFractionDigits != null )
        format.maximumFractionDigits = maximumFractionDigits

    if ( minimumFractionDigits != null )
        format.minimumFractionDigits = minimumFractionDigits

    return try {
        var result = format.format( amount )

        result = if ( currencyFormat != null ) when {
                result.contains( "\u00A4" ) && currency != null ->
                    result.replace( "\u00A4", currencySymbol )

                result.contains( currencyFormat ) && currency != null ->
                    result.replace( currencyFormat, currencySymbol )

                result.contains( "\u00A4" ) && currency == null ->
                    result.replace( "\u00A4", "" )

                result.contains( currencyFormat ) && currency == null ->
                    result.replace( currencyFormat, "" )

                else -> result
            } else result

        result
    } catch ( e: Exception ) {
        Timber.e( e )

        ""
    }
}

@Suppress( "ConstantLocale" )
fun formatNumberByLocale( number: Any ): String {
    if ( number !is Number )
        throw IllegalArgumentException( "ожидается число, а получено иное" )

    // Always gives two decimals with the locale separator, for example 3.5 becomes "3.50" or
    // "3,50".
    val bd = BigDecimal( number.toString() )

    return String.format( Locale.getDefault(), "%.2f", bd.toDouble() )
}
