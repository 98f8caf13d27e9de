/*
 * Shows the row that starts a document upload. Both constructors inflate item_upload_documents
 * into this view and then bind it. setClickUploadAction attaches the caller's callback to the
 * choose-file control and adds a touch listener from ListenersUtil. A null action leaves a tap
 * with no effect.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.ItemUploadDocumentsBinding

class UploadDocumentsEpoxyModel : ConstraintLayout {

    private val binding: ItemUploadDocumentsBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_upload_documents)
        binding = ItemUploadDocumentsBinding.bind(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        inflateSelf(R.layout.item_upload_documents)
        binding = ItemUploadDocumentsBinding.bind(this)
    }

    fun setClickUploadAction(action: (() -> Unit)?) {
        binding.chooseFile.setOnClickListener {
            action?.invoke()
        }
        binding.chooseFile.setOnTouchListener(ListenersUtil.onTouch())
    }

}
