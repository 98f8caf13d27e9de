/*
 * Turns a server history page into display rows by mapping each payment's status, type and
 * direction codes to a status enum, label resource, signed amount, colour and visibility flags.
 * The derived status feeds both the sign choice and getAmountColor. A transaction canceled
 * locally, matched by id, overrides only the shown status and cancel enablement. Time is
 * reformatted with the given locale and language data.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.transactionHistory.TransactionHistoryDataModel
import java.util.Locale

/**
 * Server status codes: 0, 1 and 5 map to pending, 2 to 4 map to success, and 6 or any other value
 * maps to canceled.
 */
const val S_PENDING = "0"
const val S_ORDERED = "1"
const val S_RESOLVED = "2"
const val S_REPAID = "3"
const val S_RETURN = "4"
const val S_DURING = "5"
const val S_CANCELED = "6"

/**
 * Direction codes; any other value gives no sign and a down arrow.
 */
const val DIRECTION_MINUS = "0"
const val DIRECTION_PLUS = "1"

/**
 * Payment type codes; any other type shows R.string.unknown and takes its sign from direction.
 */
const val T_DEPOSIT = "1"
const val T_WITHDRAWAL = "2"
const val T_REFUND = "3"
const val T_BALANCE_CORRECTION = "4"
const val T_REVERSAL_DEPOSIT = "5"
const val T_REVERSAL_WITHDRAWAL = "6"
const val T_WITHHOLDING_TAX = "8"

fun mapToPresentation(
    model: TransactionHistoryDataModel?,
    canceledTransactionId: String? = null,
    applicationLanguageData: ApplicationLanguageData,
    languageLocale: Locale
): List<TransactionHistoryPresentationModel>? {
    // Returns null when the model or its payments list is null; otherwise each payment yields one
    // row, in the same order.
    return model?.payments?.map { model ->
        val isNowCanceled = model.id == canceledTransactionId

        // A locally canceled transaction only changes the shown status; sign and colors use the server status
        val status = when (model.status) {
            S_PENDING, S_ORDERED, S_DURING -> TransactionHistoryStatus.PENDING
            S_RESOLVED, S_REPAID, S_RETURN -> TransactionHistoryStatus.SUCCESS
            else -> TransactionHistoryStatus.CANCELED
        }

        val typeText = when (model.type) {
            T_DEPOSIT -> R.string.deposit
            T_REFUND -> R.string.refund
            T_WITHDRAWAL -> R.string.cashierWithdrawal
            T_BALANCE_CORRECTION -> R.string.balanceCorrect
            T_WITHHOLDING_TAX -> R.string.withholding_tax
            T_REVERSAL_DEPOSIT, T_REVERSAL_WITHDRAWAL -> R.string.reversal
            else -> R.string.unknown
        }

        // Refunds and reversals get a sign only once successful, so a pending refund shows no
        // sign; balance corrections and unknown types follow direction.
        val amountSign = when (model.type) {
            T_DEPOSIT -> "+"
            T_WITHDRAWAL -> "-"
            T_WITHHOLDING_TAX -> "-"
            T_REVERSAL_DEPOSIT -> if (status == TransactionHistoryStatus.SUCCESS) "-" else ""
            T_REVERSAL_WITHDRAWAL -> if (status == TransactionHistoryStatus.SUCCESS) "+" else ""
            T_REFUND -> if (status == TransactionHistoryStatus.SUCCESS) "+" else ""
            else -> when (model.direction) {
                DIRECTION_MINUS -> "-"
                DIRECTION_PLUS -> "+"
                else -> ""
            }
        }

        // An empty sign still leaves a leading space, and an amount that is not a number reaches
        // formatAmount as null.
        val reformattedCurrency = "$amountSign ${formatAmount(model.amount.toFloatOrNull(), model.currency)}"

        val reformattedTime = DateUtil.reformatTransactionTime(
            model.time,
            languageLocale,
            applicationLanguageData
        )

        // Enabling depends only on the ordered status, separately from whether the button is
        // shown.
        val isCancelAvailable = model.status == S_ORDERED
        // Only a cancellable payment with the hide flag off shows the button; every other
        // combination gives false.
        val showCancelBtn = when {
            model.isCancellable && model.isHideCancelWithdrawalButton -> false
            model.isCancellable && !model.isHideCancelWithdrawalButton -> true
            !model.isCancellable && !model.isHideCancelWithdrawalButton -> false
            !model.isCancellable && model.isHideCancelWithdrawalButton -> false
            else -> false
        }

        // A withholding-tax row shows its balance whatever its status, but no row shows a balance
        // when it is null.
        val showAccountBalance =
            ((status == TransactionHistoryStatus.SUCCESS) ||
                    (model.type == T_WITHHOLDING_TAX)) &&
                    model.balance != null

        // This flag is passed as isShowStatus, hiding the arrow for withholding tax.
        val showDirectionIcon = model.type != T_WITHHOLDING_TAX

        val directionIcon = getArrowImage(model.direction)
        val amountColor = getAmountColor(status, model.type, model.direction)

        // isNowCanceled does not touch showCancelBtn, so a locally canceled row can still show a
        // disabled button.
        TransactionHistoryPresentationModel(
            typeText = typeText,
            time = reformattedTime,
            id = model.id,
            details = model.paymentIqTypeName,
            amount = reformattedCurrency,
            status = if (isNowCanceled) TransactionHistoryStatus.CANCELED else status,
            cancelEnabled = if (isNowCanceled) false else isCancelAvailable,
            showCancelBtn = showCancelBtn,
            accountBalance = model.balance,
            uiConfig = TransactionHistoryUiConfig(
                isShowBalance = showAccountBalance,
                isShowStatus = showDirectionIcon,
                amountColor = amountColor,
                arrowImage = directionIcon,
            )
        )
    }
}

/**
 * Any direction other than plus, including unknown values, gets the down arrow.
 */
private fun getArrowImage(direction: String): Int {
    return if (direction == DIRECTION_PLUS) {
        R.drawable.ic_arrow_up
    } else {
        R.drawable.ic_arrow_down
    }
}

/**
 * Withholding tax is checked before status, so it is always salmon; a successful balance
 * correction is green for direction 1 and salmon otherwise, while a successful deposit or refund
 * is green.
 */
private fun getAmountColor(
    paymentStatus: TransactionHistoryStatus,
    paymentType: String,
    direction: String
): Int {
    return when {
        paymentType == T_WITHHOLDING_TAX -> R.color.salmon
        paymentStatus == TransactionHistoryStatus.SUCCESS -> when (paymentType) {
            T_WITHDRAWAL -> R.color.salmon
            T_BALANCE_CORRECTION, T_REVERSAL_DEPOSIT, T_REVERSAL_WITHDRAWAL ->
                if (direction == DIRECTION_PLUS) R.color.green else R.color.salmon

            else -> R.color.green
        }

        // Pending and canceled amounts get a fixed colour regardless of type or direction.
        paymentStatus == TransactionHistoryStatus.PENDING -> R.color.dtWhite
        paymentStatus == TransactionHistoryStatus.CANCELED -> R.color.dtGrayFont
        else -> R.color.salmon
    }
}
