/*
 * A registration row that pairs a switch with a field view, and shows the field only while the
 * switch is on. Callers set a callback with setAction, then push state through setChecked, setData
 * and setError. Each of these applies its change on the main thread after 100 ms, and only
 * setChecked cancels its own earlier pending update.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.databinding.ItemRegistrationIdSwitchBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdSwitchModel : LinearLayout {

    private val binding: ItemRegistrationIdSwitchBinding

    /**
     * Pending job from the last setChecked call, kept only so the next call can cancel it.
     */
    private var checkedJob: Job? = null

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_registration_id_switch)
        binding = ItemRegistrationIdSwitchBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_registration_id_switch)
        binding = ItemRegistrationIdSwitchBinding.bind(this)
    }

    /**
     * Replaces any earlier listener. The field's visibility follows the switch first, then the
     * callback, if not null, gets the new state.
     */
    fun setAction(action: ((Boolean) -> Unit)?) = binding.idSwitch.setOnCheckedChangeListener { _, isChecked ->
        binding.fieldModel.isVisible = isChecked
        action?.invoke(isChecked)
    }

    fun setChecked(isChecked: Boolean) {
        checkedJob?.cancel()
        checkedJob = CoroutineScope(Dispatchers.Main).launch {
            // Each update waits 100 ms on the main thread before touching views; a later call
            // replaces any update still pending.
            delay(100)
            binding.fieldModel.isVisible = isChecked
            // When this changes the switch state, it fires the listener set by setAction, so the
            // callback also runs for programmatic updates.
            binding.idSwitch.isChecked = isChecked
        }
    }

    fun setData(data: RegistrationFieldModel) {
        // Not tracked or cancelled, so two quick calls both apply their data once the delay ends.
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            binding.fieldModel.updateData(data)
        }
    }

    fun setError(error: String) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            binding.fieldModel.setError(error)
        }
    }
}
