/*
 * Fetches the payment session for a cash type through WebContentUseCase and publishes it on
 * cashUrlLiveData. Whatever status the use case returns is posted unchanged.
 */
package com.fenlabex.bet20.architecture.features.pay_session

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.domain.PaymentSessionStatus
import com.fenlabex.bet20.architecture.features.web.domain.WebContentUseCase
import kotlinx.coroutines.launch

class PaySessionLoaderViewModel(
    private val webContentUseCase: WebContentUseCase
) : BaseArcViewModel() {

    /**
     * Created on first access, so the fragment's observer and getCashInfo share one instance.
     */
    val cashUrlLiveData: MutableLiveData<PaymentSessionStatus> by lazy { MutableLiveData() }

    fun getCashInfo(paymentType: CashType) {
        coroutineScope.launch {
            // postValue allows posting from a non-main thread; if several posts land before the
            // main thread runs, the observer sees only the last.
            cashUrlLiveData.postValue(
                webContentUseCase.getCashInfo(paymentType)
            )
        }
    }
}
