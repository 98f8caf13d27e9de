/*
 * Runs a screen that either changes an existing password or creates a new one, depending on a
 * boolean argument copied into ChangePasswordViewModel before any setup runs. Text watchers on the
 * new and repeat fields, and on the old field when a password exists, call the view model's
 * validators. These recolor the requirement labels and enable or disable the save button. Pressing
 * save sends the current and new passwords to the view model. An observer on its status LiveData
 * then animates the button, shows field errors, or pops back with a success snack, and other
 * statuses open an error dialog driven by a separate flow.
 */
package com.fenlabex.bet20.architecture.features.changePassword.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultErrorDialog
import com.fenlabex.bet20.architecture.core.view.utils.setColorToText
import com.fenlabex.bet20.databinding.FragmentChangePasswordBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.repeatOnLifecycle

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import kotlinx.coroutines.flow.onEach

class ChangePasswordFragment :
    BaseFragment(R.layout.fragment_change_password) {

    private val binding by viewBinding(FragmentChangePasswordBinding::bind)
    private val model by viewModel<ChangePasswordViewModel>()

    /**
     * Koin resolves this lazily on first use, passing the parent fragment as the parameter;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initializeActionBar and initView, which both branch on hasPassword;
        // missing arguments or a missing key give false, the create-password mode.
        model.hasPassword = arguments?.getBoolean("has password") ?: false
        initializeActionBar()
        initView()
        initObservers()
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = resources.getText(
                if (model.hasPassword) R.string.changePassword else R.string.create_password
            ).toString(),
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight()
        )
    }

    /**
     * fifthMust turns white when repeatValidationPasswordChange accepts the new and repeated
     * texts, grey otherwise.
     */
    private fun checkNewRepeat(newPassword: String, repeatPassword: String) {
        binding.fifthMust.setColorToText(
            if (model.repeatValidationPasswordChange(newPassword, repeatPassword))
                R.color.dtWhite else R.color.dtGrayFont
        )
    }

    /**
     * The colors are the reverse of checkNewRepeat: a passing check greys fourthMust, and a
     * failing one whitens it and also resets the old field border from an error state left by a
     * failed request.
     */
    private fun checkOldRepeat(newPassword: String, oldPassword: String) {
        if (model.repeatValidationPasswordChange(newPassword, oldPassword)) {
            binding.fourthMust.setColorToText(R.color.dtGrayFont)
        } else {
            binding.fourthMust.setColorToText(R.color.dtWhite)
            binding.oldPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
        }
    }

    private fun checkPasswordInput(newPassword: String) {
        binding.firstMust.setColorToText(
            if (model.firstValidationPasswordChange(newPassword)) R.color.dtWhite else R.color.dtGrayFont)
        binding.secondMust.setColorToText(
            if (model.secondValidationPasswordChange(newPassword)) R.color.dtWhite else R.color.dtGrayFont)
        binding.thirdMust.setColorToText(
            if (model.thirdValidationPasswordChange(newPassword)) R.color.dtWhite else R.color.dtGrayFont)
    }

    /**
     * Runs only when isClickAllowed returns true. An empty old field becomes null, so in create
     * mode, where that field is hidden, the request carries no current password; the new password
     * is sent as typed.
     */
    internal fun changePassword() {
        if (isClickAllowed()) {
            val oldPass = binding.oldPasswordEditText.text.toString()
                .ifEmpty { null }
            val newPass = binding.newPasswordEditText.text.toString()
            model.changePassword(currentPassword = oldPass, newPassword = newPass)
        }
    }

    private fun initObservers() {
        // Observed with the view lifecycle. Loading starts the button animation and clears the
        // old-field error, Error stops it and marks the old field, and Success stops it, leaves
        // the screen and shows a snack.
        model.changePasswordStateLiveData.observe(viewLifecycleOwner) {
            if (it is OperationStatus.Success) {
                binding.changeButton.endAnimation()
                navigationUtil.popBackStack()
                showSuccessBalloonSnack(R.string.passwordChanged)
            } else if (it is OperationStatus.Error) {
                binding.changeButton.endAnimation()
                binding.oldPasswordInputContainer
                    .setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
                binding.oldPasswordInputError.isVisible = true
            } else if (it is OperationStatus.Loading) {
                binding.changeButton.startAnimation()
                binding.oldPasswordInputContainer
                    .setBackgroundResource(R.drawable.bg_textinputlayout_border)
                binding.oldPasswordInputError.isVisible = false
            } else {
                // Any other status starts collecting errorMessageFlow for the view lifecycle; each
                // emission stops the animation and shows a DefaultErrorDialog, and the emitted
                // value itself is not read.
                model.errorMessageFlow.onEach {
                    binding.changeButton.endAnimation()
                    val unauthorizedErrorDialog = DefaultErrorDialog()
                    unauthorizedErrorDialog.customListener = View.OnClickListener { view ->
                        val newPassword = binding.newPasswordEditText.text.toString()
                        val oldPassword = binding.oldPasswordEditText.text.toString()
                        val repeatedPassword = binding.repeatPasswordEditText.text.toString()

                        // The dialog button retries only when validatePassword holds for both the
                        // new/repeat pair and the new/old pair; either way the dialog is
                        // dismissed, after the retry when there is one.
                        if (
                            model.validatePassword(newPassword, repeatedPassword)
                            &&
                            model.validatePassword(newPassword, oldPassword)
                        ) {
                            changePassword()
                            unauthorizedErrorDialog.dismiss()
                        } else {
                            unauthorizedErrorDialog.dismiss()
                        }
                    }
                    unauthorizedErrorDialog.show(
                        requireActivity().supportFragmentManager,
                        "LoginErrorDialog"
                    )

                }.repeatOnLifecycle(viewLifecycleOwner)
            }
        }
    }


    /**
     * Example: with hasPassword true and validatePassword(new, old) true, isValidOld is false, so
     * the button is disabled whatever the repeat field holds. With hasPassword false, the
     * old-field check is ignored and only validatePassword(new, repeat) decides.
     */
    private fun setSaveBtnState(newPassword: String, oldPassword: String, repeatPassword: String) {
        val isValidRepeat = model.validatePassword(newPassword, repeatPassword)
        val isValidOld =
            if (model.validatePassword(newPassword, oldPassword) && model.hasPassword)
                false
            else true
        if (isValidRepeat && isValidOld)
            binding.changeButton.setEnabled()
        else
            binding.changeButton.setDisabled()
    }

    private fun initView() {
        binding.changeButton.setText(com.fenlabex.bet20.R.string.save)
        // Starts disabled; only setSaveBtnState, which the watchers call on non-empty input, can
        // enable it.
        binding.changeButton.setDisabled()
        binding.changeButton.setClickListener {
            changePassword()
        }

        binding.repeatPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // fifthMust is recolored on every change, but the button state is recomputed only for
            // non-empty text, so clearing the repeat field leaves the button as it was.
            override fun onTextChanged(repeatPassword: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val newPass = binding.newPasswordEditText.text.toString()
                val oldPass = binding.oldPasswordEditText.text.toString()
                checkNewRepeat(newPass, repeatPassword.toString())
                if (repeatPassword.toString().isNotEmpty())
                    setSaveBtnState(newPass, oldPass, repeatPassword.toString())
            }
        })
        binding.newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The three rule labels and fifthMust update on every change. In create mode,
            // checkOldRepeat runs on every change against the hidden old field, and for non-empty
            // input it runs again and the button state is recomputed.
            override fun onTextChanged(newPassword: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val oldPass = binding.oldPasswordEditText.text.toString()
                val repeatPass = binding.repeatPasswordEditText.text.toString()
                checkPasswordInput(newPassword.toString())
                if (!model.hasPassword)
                    checkOldRepeat(newPassword.toString(), oldPass)
                checkNewRepeat(newPassword.toString(), repeatPass)
                if (newPassword.toString().isNotEmpty()) {
                    checkOldRepeat(newPassword.toString(), oldPass)
                    setSaveBtnState(newPassword.toString(), oldPass, repeatPass)
                }
            }
        })
        // fourthMust, the old-password field and its watcher exist only when a password is already
        // set; in create mode both views are hidden and no watcher is attached.
        if (model.hasPassword) {
            binding.fourthMust.isVisible = true
            binding.oldPasswordInputContainer.isVisible = true
            binding.oldPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Editing the old password rechecks the three rule labels for the current new
                // password; fourthMust and the button state change only for non-empty input.
                override fun onTextChanged(oldPassword: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val newPassword = binding.newPasswordEditText.text.toString()
                    val repeatPass = binding.repeatPasswordEditText.text.toString()
                    checkPasswordInput(newPassword)
                    if (oldPassword.toString().isNotEmpty()) {
                        checkOldRepeat(newPassword, oldPassword.toString())
                        setSaveBtnState(newPassword, oldPassword.toString(), repeatPass)
                    }
                }
            })
        } else {
            binding.fourthMust.isVisible = false
            binding.oldPasswordInputContainer.isVisible = false
        }
    }
}
