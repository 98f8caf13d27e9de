/*
 * Binds one transaction to an item_transaction_history row. Text and colors come from the
 * transaction and its status, and uiConfig decides whether the status and balance groups are
 * visible. The cancel button shows only when the transaction allows cancelling. A tap starts the
 * button's animation and passes the transaction id to onClicked.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.architecture.core.view.utils.setColorToText
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryPresentationModel
import com.fenlabex.bet20.databinding.ItemTransactionHistoryBinding

data class TransactionHistoryEpoxyModel(
    var isAnimationPlaying: Boolean,
    val transaction: TransactionHistoryPresentationModel,
    val onClicked: (String) -> Unit,
) : ViewBindingKotlinModel<ItemTransactionHistoryBinding>(R.layout.item_transaction_history) {

    override fun ItemTransactionHistoryBinding.bind() {
        typeText.setText(transaction.typeText)
        dateText.text = transaction.time

        statusText.setText(transaction.status.statusText)
        statusText.setColorToText(transaction.status.statusColor)
        statusText.isVisible = transaction.uiConfig.isShowStatus
        statusLabel.isVisible = transaction.uiConfig.isShowStatus

        // Prefixes the raw id, so an id of 123 shows "ID 123".
        idText.text = "ID ${transaction.id}"

        amountText.text = transaction.amount
        amountText.setColorToText(transaction.uiConfig.amountColor)

        paymentMethodText.text = transaction.details

        accountBalanceText.text = transaction.accountBalance.toString()
        balanceArrowImage.setImageDrawable(
            ContextCompat.getDrawable(balanceArrowImage.context, transaction.uiConfig.arrowImage)
        )
        balanceArrowImage.isVisible = transaction.uiConfig.isShowBalance
        accountBalanceText.isVisible = transaction.uiConfig.isShowBalance
        accountBalanceLabel.isVisible = transaction.uiConfig.isShowBalance

        // Both flags must be true. For example, showCancelBtn true with cancelEnabled false hides
        // the button and sets no listener.
        if (transaction.showCancelBtn && transaction.cancelEnabled) {
            cancelButton.visibility = View.VISIBLE
            cancelButton.setText(R.string.cancelWithdrawal)
            cancelButton.setClickListener {
                isAnimationPlaying = true
                cancelButton.startAnimation()
                onClicked.invoke(transaction.id)
            }
        } else {
            cancelButton.visibility = View.GONE
        }
        // Runs on every bind, so each row is bound with its animation stopped. An animation
        // started by a tap lasts until the next bind.
        cancelButton.endAnimation()
    }
}
