/*
 * Rewrites a document's updatedAt from the yyyy-MM-dd HH:mm:ss pattern into dd.MM.yy and copies
 * every other field into a new object.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import java.text.SimpleDateFormat
import java.util.Locale

private const val OLD_FORMAT = "yyyy-MM-dd HH:mm:ss"
private const val NEW_FORMAT = "dd.MM.yy"

fun UserDocumentDomain.mapToPresentation(): UserDocumentDomain {
    return UserDocumentDomain(
        id = id,
        uploadName = uploadName,
        status = status,
        updatedAt = if (updatedAt?.length == 8) {
            updatedAt
        } else {
            updatedAt?.let {
                val format = SimpleDateFormat(OLD_FORMAT, Locale.getDefault())
                // parse throws ParseException when the text does not fit OLD_FORMAT.
                val date = format.parse(it)
                format.applyPattern(NEW_FORMAT)
                format.format(date ?: "")
            }.orEmpty()
        },
        showLoading = showLoading,
        rejectReason = rejectReason,
        localeId = localeId
    )
}
