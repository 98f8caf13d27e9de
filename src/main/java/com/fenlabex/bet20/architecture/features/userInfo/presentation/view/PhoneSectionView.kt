/*
 * Shows a phone number field with a country prefix and flag, plus an optional SMS code field with
 * a send button, all set up by setData from a PhoneData. setData picks which parts are visible and
 * installs one text watcher per field. Each watcher passes edits to a PhoneData callback only
 * while that field has focus, cuts input that is too long, and enables the send button when the
 * phone length is in range. The watchers are kept in fields so the next setData call can swap them
 * out. After 100 ms a main-thread coroutine fills in the stored phone and sets the hints and input
 * types.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.setTextInputLayoutHintColor
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.databinding.ItemUserInfoPhoneBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The class is open and binding is protected, so subclasses can reach the inflated views directly.
 */
open class PhoneSectionView : LinearLayout, KoinComponent {
    /**
     * Both dependencies are looked up through Koin the first time they are used.
     */
    private val validationsProvider: ValidationsProvider by inject()
    private val imageViewUtils: ImageViewUtils by inject()
    private var smsWatcher: TextWatcher? = null
    private var phoneWatcher: TextWatcher? = null

    protected val binding: ItemUserInfoPhoneBinding
    val phoneHolder: LinearLayout

    /**
     * Both constructors repeat the same inflate, bind and touch-listener steps, so a change to one
     * must also go into the other.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_user_info_phone)
        binding = ItemUserInfoPhoneBinding.bind(this)
        binding.phoneFlagHolder.setOnTouchListener(ListenersUtil.onTouch())
        binding.sendButton.setOnTouchListener(ListenersUtil.onTouch())
        phoneHolder = binding.phoneHolder
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_user_info_phone)
        binding = ItemUserInfoPhoneBinding.bind(this)
        binding.phoneFlagHolder.setOnTouchListener(ListenersUtil.onTouch())
        binding.sendButton.setOnTouchListener(ListenersUtil.onTouch())
        phoneHolder = binding.phoneHolder
    }

    /**
     * Only the phone input and the prefix holder change enabled state here. The SMS field and the
     * send button keep theirs, while the whole root is dimmed to half alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.phoneView.inputText.isEnabled = enabled
        binding.phoneFlagHolder.isEnabled = enabled
        binding.root.alpha = if(!enabled) 0.5f else 1.0f
    }

    fun setData(data: PhoneData) {
        // An early return leaves any watchers from an earlier call attached.
        if(!data.phoneFieldEnabled) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        if(data.smsFieldEnabled) {
            // The send button starts disabled and is switched on later only by the phone watcher.
            binding.sendButton.disableSendBtnState()
            binding.smsView.root.visibility = VISIBLE
            binding.sendButton.visibility = VISIBLE
            binding.sendButton.setClickListener(data.onSendButtonClick, data.timer)
            // Like the phone watcher, this listener replaces the one added by an earlier setData
            // call with SMS enabled.
            smsWatcher?.let { binding.smsView.inputText.removeTextChangedListener(it) }
            smsWatcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val value = text.toString()
                    // The callback needs input focus, so text set in code, such as the delayed
                    // fill, is not reported.
                    if (binding.smsView.inputText.hasFocus()) {
                        data.onSmsCodeChanged?.invoke(value)
                    }

                    val valid = validationsProvider.maxLengthValid(value, 6)

                    // hasFocus() here is the whole section's, which is true when any child field
                    // has focus.
                    binding.smsView.inputLayout.setTextInputLayoutHintColor(
                        if (value.isNotEmpty() && hasFocus()) R.color.dtGrayFont else R.color.dtWhite
                    )
                    // Removing one character calls setText, which runs this watcher again inside
                    // itself. A pasted 9-digit code is cut to 8, then 7, then 6 before it passes.
                    // The inner call clears the error first, and the outer call then sets it.
                    // While focused, the callback also receives each longer value along the way.
                    if (valid is ValidationResult.Error) {
                        binding.smsView.inputText.setText(value.substring(0, value.length - 1))
                        // setText puts the cursor at the start, so it is moved back to the end.
                        binding.smsView.inputText.setSelection(binding.smsView.inputText.length()) // move the cursor to end of the text.
                        setSmsError(valid.error)
                    } else if (binding.smsView.inputText.hasFocus()) {
                        binding.smsView.inputError.text = ""
                        binding.smsView.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                    }
                }
                override fun afterTextChanged(p0: Editable?) {}
            }.also { binding.smsView.inputText.addTextChangedListener(it) }
        } else {
            binding.smsView.root.visibility = GONE
            binding.sendButton.visibility = GONE
        }

        // The flag needs both an icon path and a prefix. Without them the whole image holder is
        // hidden, and phoneFlag itself is left as it was.
        if(data.svgPath.isNotEmpty() && data.prefix?.isNotEmpty() == true) {
            binding.imageViewPhoneHolder.visibility = VISIBLE
            binding.phoneFlag.visibility = VISIBLE
            setPhoneFlag(data.svgPath)
        } else {
            binding.imageViewPhoneHolder.visibility = GONE
        }

        if (data.prefix?.isNotEmpty() == true) {
            // A prefix without a plus gets one added, so "44" shows as "+44", while "+44" stays as
            // it is.
            binding.phoneCode.text = if (data.prefix?.contains("+") == true) data.prefix else "+${data.prefix}"
            binding.phoneFlagHolder.visibility = VISIBLE
            binding.phoneFlagAction.visibility = GONE
        } else {
            // With no prefix, a separate action view is shown in place of the holder, and it opens
            // the prefix picker.
            binding.phoneFlagAction.visibility = VISIBLE
            binding.phoneFlagHolder.visibility = GONE
            binding.phoneFlagAction.setOnClickListener {
                data.onPrefixClick?.invoke()
            }
        }
        binding.phoneFlagHolder.isEnabled = data.prefixEnabled
        binding.phoneFlagHolder.alpha = if(data.prefixEnabled) 1f else 0.5f
        // When prefixEnabled is false, no new listener is set, and the holder is disabled and
        // dimmed.
        if(data.prefixEnabled) {
            binding.phoneFlagHolder.setOnClickListener {
                data.onPrefixClick?.invoke()
            }
        }
        // setData replaces the watcher added by an earlier call, so each edit runs only the
        // latest watcher.
        phoneWatcher?.let { binding.phoneView.inputText.removeTextChangedListener(it) }
        phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val value = text.toString()
                if (binding.phoneView.inputText.hasFocus()) {
                    data.onPhoneChanged?.invoke(value)
                }

                val valid = validationsProvider.maxLengthValid(value, 20)
                // isMinValid is true when the minimum-length check returns Error, meaning the
                // phone has fewer than 5 characters.
                val isMinValid = validationsProvider.minLengthValid(value, 5) is ValidationResult.Error

                if(data.smsFieldEnabled) {
                    // The send button is enabled only when the text is non-empty and neither
                    // length check failed.
                    if (valid is ValidationResult.Error || isMinValid ||text.isNullOrEmpty()) binding.sendButton.disableSendBtnState() else binding.sendButton.enableSendBtnState()
                }

                binding.phoneView.inputLayout.setTextInputLayoutHintColor(
                    if (value.isNotEmpty() && hasFocus()) R.color.dtGrayFont else R.color.dtWhite
                )
                // Going past 20 characters triggers the same step-by-step trimming through nested
                // watcher calls as the SMS field does at 6.
                if (valid is ValidationResult.Error) {
                    binding.phoneView.inputText.setText(value.substring(0, value.length - 1))
                    binding.phoneView.inputText.setSelection(binding.phoneView.inputText.length()) // move the cursor to end of the text.
                    setPhoneError(valid.error ?: "")
                } else if (binding.phoneView.inputText.hasFocus()) {
                    binding.phoneView.inputError.text = ""
                    binding.phoneView.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        }.also { binding.phoneView.inputText.addTextChangedListener(it) }
        // The text set here goes through the phone watcher installed just above, so the send
        // button state already matches the stored phone. A null phone clears the field.
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            binding.phoneView.inputText.setText(data.phone ?: "")
            binding.smsView.inputLayout.setHint(R.string.smsCode)
            binding.smsView.inputText.inputType = InputType.TYPE_CLASS_NUMBER
            binding.phoneView.inputLayout.setHint(R.string.phoneNumber)
            binding.phoneView.inputText.inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    private fun setPhoneFlag(flagUrl: String) {
        // While the image loads, a placeholder is shown; if loading fails, the earth icon is
        // shown. Corners are rounded with a radius of 2.
        imageViewUtils.loadPngOrSvgImage(
            url = flagUrl,
            imageView = binding.phoneFlag,
            transformations = RoundedCornersTransformation(2f),
            loadingPlaceholderIcon = R.drawable.ic_placeholder,
            errorIcon = R.drawable.ic_earth
        )
    }

    /**
     * The error text and red border set here stay until the field has focus and the next edit
     * passes the max-length check.
     */
    fun setPhoneError(error: String) {
        binding.phoneView.inputError.text = error
        binding.phoneView.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
    }

    /**
     * The SMS watcher uses this on overflow, and callers can use it to show server errors. The
     * error is cleared the same way as the phone error.
     */
    fun setSmsError(error: String) {
        binding.smsView.inputError.text = error
        binding.smsView.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
    }

}
