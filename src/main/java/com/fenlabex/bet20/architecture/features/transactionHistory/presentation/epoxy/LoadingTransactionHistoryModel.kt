/*
 * A loading row for the transaction history list. It is a ConstraintLayout that inflates its own
 * layout, binds to it, and switches its loader view to showing placeholders as soon as it is
 * constructed.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ViewLoaderTransactionHistoryBinding

class LoadingTransactionHistoryModel : ConstraintLayout {

    private val binding: ViewLoaderTransactionHistoryBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Inflation has to come before bind, because bind looks up the loader view inside the
        // layout this call adds.
        inflateSelf(this, R.layout.view_loader_transaction_history)
        binding = ViewLoaderTransactionHistoryBinding.bind(this)

        // Six placeholder rows while the history is loading
        binding.loaderView.init(6, resources.getDimension(R.dimen.transactionLoadersHeight).toInt())
        binding.loaderView.showLoaders(true)
    }
}
