/*
 * Lets through at most one odd per userAddedNewOutcome call, because the next emitOdd clears that
 * flag. The model is emitted if its odd exceeds 1 and is not below the last collected odd,
 * otherwise null. Collectors never see the null, but onEach records it, which clears the
 * remembered odd.
 */
package com.fenlabex.bet20.architecture.features.comboboost

import com.fenlabex.core.extensions.orZero

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class ComboBoostOddManagerImpl : ComboBoostOddManager {

    private var lastShowedOdd: Float? = null

    private val _oddFlow = MutableStateFlow<ComboBoostOddManager.ComboBoostOdd?>(null)
    override val oddFlow: Flow<ComboBoostOddManager.ComboBoostOdd>
        get() = _oddFlow
            .onEach { odd ->
                lastShowedOdd = odd?.odd
            }.filterNotNull()

    private var isUserAddNewOutcome = AtomicBoolean(false)

    override fun emitOdd(model: ComboBoostOddManager.ComboBoostOdd) {
        if (isUserAddNewOutcome.get()) {
            isUserAddNewOutcome.set(false)

            // E.g. after 2.5 was collected, an odd of 2.4 emits null, while 2.6 is emitted.
            if (model.odd > 1f && model.odd >= lastShowedOdd.orZero()) {
                _oddFlow.tryEmit(model)
            } else {
                _oddFlow.tryEmit(null)
            }
        }
    }

    override fun userAddedNewOutcome() {
        isUserAddNewOutcome.set(true)
    }
}
