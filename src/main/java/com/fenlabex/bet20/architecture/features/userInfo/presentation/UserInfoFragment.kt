/*
 * Shows the user profile form, fills it from field models held by the view model, validates the
 * input and submits it after a confirmation dialog. onViewCreated maps keys such as "first_name"
 * to field views in layoutFields. Observers then fill those views and show or hide them, and turn
 * save results into field errors, balloons or a success dialog. Saving runs hasErrors, then
 * showSaveDialog, then generateSaveRequestBody, which waits for the login configuration before the
 * view model builds the request. The view model is shared, and its wasSuccessfulSend flag gates
 * both the success dialog and the draft save in onDestroyView.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.core.view.customViews.EmptyDataView
import com.fenlabex.bet20.architecture.core.view.dialogs.WarningDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldModel
import com.fenlabex.bet20.architecture.features.userInfo.domain.SaveUserInfoState
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.UserInfoFieldView
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.databinding.FragmentUserInfoBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.preferences.data.DateData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar

class UserInfoFragment : BaseFragment(R.layout.fragment_user_info) {

    private val binding: FragmentUserInfoBinding by viewBinding(FragmentUserInfoBinding::bind)
    private val viewModel: UserInfoViewModel by sharedViewModel()
    /**
     * The value is resolved lazily on first use, so requireParentFragment only runs then, and it
     * throws if this fragment has no parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject() { parametersOf(requireParentFragment()) }

    /**
     * Keys must match the keys of the view model's field map and of the server error map, because
     * initFields and setErrorsToFields look up views by them.
     */
    private var layoutFields: HashMap<String, UserInfoFieldView> = HashMap()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Loading restarts only when no fields are cached, so a recreated view reuses the fields
        // that onDestroyView last pushed into fieldsLiveData.
        viewModel.clearUserInfoFlow()
        if (viewModel.fieldsLiveData.value?.fields.isNullOrEmpty()) {
            viewModel.restartLoading()
        }
        initLoaders()
        initActionBar()
        layoutFields = hashMapOf(
            "first_name" to binding.nameField,
            "last_name" to binding.surnameField,
            "personalCode" to binding.personalCodeField,
            "email" to binding.emailField,
            "currency" to binding.currencyField,
            "birthday" to binding.birthField,
            "country" to binding.countryField,
            "city" to binding.cityField,
            "street" to binding.addressField,
            "post_code" to binding.zipField,
            "iban" to binding.ibanField,
        )
        // A picked birthday updates only its own view, without rebuilding every field through the
        // fieldsLiveData observer.
        viewModel.birthdayLiveData.observe(viewLifecycleOwner){
            layoutFields["birthday"]?.setData(it)
        }
        // Every emission hides the skeleton loaders; a null model or an empty field map shows the
        // retry view instead of the form.
        viewModel.fieldsLiveData.observe(viewLifecycleOwner) { fieldModel ->
            binding.loaderList.showLoaders(false)
            binding.loaderList.visibility = View.GONE
            if (fieldModel?.fields.isNullOrEmpty()) {
                showEmptyError()
            } else {
                binding.errorView.visibility = View.GONE
                // specially hardcoded: date picker model
                (fieldModel.fields["birthday"] as? UserInfoFieldModel.UsualField)?.let { dateField ->
                    if (dateField.isEnabled) {
                        // The handler is put on the model before initFields passes the model to
                        // the view, so the view gets it through setData; a disabled field gets
                        // null, so tapping it does nothing.
                        dateField.onClick = {
                            openDateDialog()
                        }
                    } else {
                        dateField.onClick = null
                    }
                }
                // specially hardcoded: currency picker model
                setCurrencyOnClick(fieldModel)
                initFields(fieldModel)
                if (viewModel.wasSuccessfulSend) {
                    setUiIfAllSet(fieldModel.isAllSet)
                }
                // Runs on every non-empty emission, so the hint card, save button and
                // change-request button always follow the latest isAllSet.
                setUiIfAllSet(fieldModel.isAllSet)
            }
        }
        viewModel.saveUserInfoStateLiveData.observe(viewLifecycleOwner) {
            // Any save state stops the button animation that the click listener started.
            binding.saveButton.endAnimation()
            when (it) {
                is SaveUserInfoState.DefaultError -> {
                    setErrorSnack(null)
                }

                is SaveUserInfoState.ErrorWithFields -> {
                    setErrorsToFields(it.errors)
                }

                is SaveUserInfoState.ErrorWithMessage -> {
                    setErrorSnack(it.message)
                }

                SaveUserInfoState.Success -> {
                    // LiveData hands its last value to a new observer, so a recreated view would
                    // see Success again; the flag keeps the success UI and dialog to one showing.
                    if (!viewModel.wasSuccessfulSend) {
                        updateUiWithSuccess()
                        setSuccessSnack()
                    }
                }

                else -> {}
            }
        }
        binding.saveButton.setText(R.string.save)
        binding.saveButton.setClickListener {
            // If any visible field fails validation, nothing is sent and the button keeps its
            // normal state.
            if (!hasErrors()) {
                hideKeyboard()
                binding.saveButton.startAnimation()
                showSaveDialog()
            }
        }
    }

    /**
     * When isAllSet is true the form is read-only, so the hint and save button hide and the
     * change-request button appears; otherwise the reverse.
     */
    private fun setUiIfAllSet(isAllSet: Boolean) {
        binding.hintCard.visibility =
            if (isAllSet) View.GONE else View.VISIBLE
        binding.saveButton.visibility =
            if (isAllSet) View.GONE else View.VISIBLE
        binding.requestToChangeDataButton.visibility =
            if (!isAllSet) View.GONE else View.VISIBLE
        // The touch and click listeners are attached only in the all-set case, since the button is
        // hidden otherwise.
        if (isAllSet) {
            binding.requestToChangeDataButton.setOnTouchListener(ListenersUtil.onTouch())
            binding.requestToChangeDataButton.setOnClickListener {
                openSupportWindow()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fields of a completed profile are disabled first and then refreshed, so nothing is
        // editable while the refresh runs.
        if (viewModel.fieldsLiveData.value?.isAllSet == true) {
            viewModel.disableAllFields()
            viewModel.refreshUserFields()
        }
    }

    private fun setCurrencyOnClick(fieldModel: FieldsPresentationModel) {
        (fieldModel.fields["currency"] as? UserInfoFieldModel.UsualField)?.let { currencyField ->
            if (currencyField.isEnabled) {
                // Currency is not typed in; tapping opens the detail screen to choose it.
                currencyField.onClick = {
                    navigationUtil.navigateToUserInfoDetailFragment()
                }
            } else {
                currencyField.onClick = null
            }
        }
    }

    private fun showEmptyError() {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.showError(
            actionText = R.string.tryAgain,
        )
        // Retry reloads; when the observer later gets non-empty fields it hides this error view.
        binding.errorView.actionButtonClickListener = (object : EmptyDataView.ActionButtonClickListener {
            override fun onClick() {
                viewModel.restartLoading()
            }
        })
    }

    private fun showSaveDialog() {
        hideKeyboard()
        WarningDialog(
            dialogModel = DefaultDialogModel(
                mainTextResource = R.string.isAllDataCorrect,
                descriptionTextResource = DescriptionText.DescriptionTextResource(R.string.isAllDataCorrectDescription),
                cancelButton = ButtonParameters(
                    nameResource = R.string.cancel,
                    onClick = {
                        binding.saveButton.endAnimation()
                    },
                ),
                confirmButton = ButtonParameters(
                    nameResource = R.string.confirm,
                    onClick = { generateSaveRequestBody() },
                ),
            ),
        ).show(
            requireActivity().supportFragmentManager,
            "WarningDialog",
        )
    }

    /**
     * Both filters run over every visible field without stopping at the first failure, so each
     * invalid field is checked; a true result from validateWithExistingText counts as an error.
     */
    private fun hasErrors(): Boolean {
        return layoutFields
            .filter { it.value.isVisible() }
            .filter { it.value.validateWithExistingText(it.key) }
            .keys.isNotEmpty()
    }

    private fun generateSaveRequestBody() {
        // The texts are captured once, at confirm time, and the observer below builds the body
        // from this snapshot.
        val list = layoutFields.map {
            it.key to it.value.getFieldText()
        }
        // The body is built only when a Success configuration is delivered, including the current
        // value if one is already set; an Error value shows the wrongData1 balloon.
        viewModel.loginConfigurationLiveData.observe(viewLifecycleOwner) {
            if (it is OperationStatus.Success) {
                val body = list.toMap()
                viewModel.generateSaveRequestBody(body, it.data)
            } else if (it is OperationStatus.Error) {
                showErrorBalloonSnack(R.string.wrongData1)
            }
        }
    }

    private fun initActionBar() {
        binding.actionBar.init(
            title = getString(R.string.userInfo),
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight(),
        )
    }

    /**
     * Error keys with no matching view are skipped, and a null message is passed on to setError as
     * is.
     */
    private fun setErrorsToFields(errors: Map<String, String?>) {
        errors.forEach {
            layoutFields[it.key]?.setError(error = it.value)
        }
    }

    /**
     * Values entered in the views are written into the fields LiveData first, then the fields are
     * locked and the saved draft is cleared.
     */
    private fun updateUiWithSuccess() {
        viewModel.updateFieldsLiveData(collectDataFromFields())
        viewModel.disableAllFields()
        viewModel.clearSavedData()
    }

    private fun setSuccessSnack() {
        hideKeyboard()
        // Once the dialog has been shown, the flag set at the end of this method makes later calls
        // return here.
        if (viewModel.wasSuccessfulSend) {
            return
        }
        val dialog = WarningDialog(
            DefaultDialogModel(
                mainTextResource = R.string.successful,
                descriptionTextResource = DescriptionText.DescriptionTextResource(R.string.nowYouCanMakeARequestForTheWithdrawal),
                animationResource = R.raw.event_completed_cropped_anim,
                cancelButton = ButtonParameters(R.string.cancel),
                confirmButton = ButtonParameters(R.string.goToWithdrawal, onClick = {
                    navigationUtil.openPaySessionLoader(CashType.WITHDRAWAL)
                }),
            ),
        )
        dialog.show(
            requireActivity().supportFragmentManager,
            "WarningDialog",
        )
        viewModel.wasSuccessfulSend = true
    }

    /**
     * DefaultError and ErrorWithMessage both end here and show the same wrongData1 balloon.
     */
    private fun setErrorSnack(message: String?) {
        showErrorBalloonSnack(R.string.wrongData1)
    }

    /**
     * For each key, a visible model shows its view and a UsualField also fills it; a missing or
     * hidden model hides the view. For example, no "iban" entry hides the IBAN field.
     */
    private fun initFields(mainData: FieldsPresentationModel) {
        layoutFields.forEach { (key, field) ->
            val fieldData = mainData.fields[key]
            if (fieldData != null && fieldData.isVisible) {
                field.visibility = View.VISIBLE
                if (fieldData is UserInfoFieldModel.UsualField) {
                    field.setData(fieldData)
                }
            } else {
                field.visibility = View.GONE
            }
        }
        setPhoneData(mainData)
    }

    /**
     * The phone is not in layoutFields because it uses a PhoneField model, so its section is
     * handled here; any other model type under "phone" hides the section.
     */
    private fun setPhoneData(data: FieldsPresentationModel) {
        val phoneField = data.fields.entries.firstOrNull {
            it.key == "phone"
        }?.value
        if (phoneField !is UserInfoFieldModel.PhoneField) {
            binding.phoneSection.visibility = View.GONE
        } else if (phoneField.isVisible) {
            binding.phoneSection.setData(phoneField.phoneData)
            binding.phoneSection.setEnabled(phoneField.isEnabled)
            // A visible phone section is always drawn at half opacity, whether or not it is
            // enabled.
            binding.phoneSection.alpha = 0.5F
            binding.phoneSection.phoneHolder.alpha = 0.5F
        } else {
            binding.phoneSection.visibility = View.GONE
        }
    }

    internal fun openDateDialog() {
        hideKeyboard()
        // A stored birthday opens the picker on that date; otherwise the picker opens eighteen
        // years before today.
        val dateData = (viewModel.fieldsLiveData.value?.fields?.get("birthday") as? UserInfoFieldModel.UsualField)?.dateData
        // without a saved birthday the picker starts 18 years back
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18)
        val currentYear = if (dateData != null) dateData.year else calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, and DateData gets monthOfYear from the picker unchanged,
        // so a stored month can be passed straight back.
        val currentMonth = if (dateData != null) dateData.month else calendar.get(Calendar.MONTH)
        val currentDay = if (dateData != null) dateData.day else calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DataPickerDialog,
            { _, year, monthOfYear, dayOfMonth ->
                val data = viewModel.getStringDateFromDataPicker(
                    year = year,
                    month = monthOfYear,
                    day = dayOfMonth,
                )
                viewModel.updateDate(
                    DateData(
                        day = dayOfMonth,
                        month = monthOfYear,
                        year = year,
                        stringDate = data,
                    ),
                )
            },
            currentYear,
            currentMonth,
            currentDay,
        )
        // The view model's maxDate sets the latest date the picker allows.
        datePickerDialog.datePicker.maxDate = viewModel.maxDate
        datePickerDialog.show()
    }

    /**
     * Values are text except the birthday, which is kept as DateData, so the map holds mixed
     * types.
     */
    private fun collectDataFromFields(): MutableMap<String, Any?> {
        val map = layoutFields.map {
            if (it.key == "birthday") {
                "birthday" to (viewModel.fieldsLiveData.value?.fields?.get("birthday") as? UserInfoFieldModel.UsualField)?.dateData
            } else {
                it.key to it.value.getFieldText()
            }
        }.toMap().toMutableMap()
        // A date picked in this session is in birthdayLiveData and overrides the date from the
        // field model.
        viewModel.birthdayLiveData.value?.dateData?.let {dateData ->
            map["birthday"] = dateData
        }
        return map
    }

    private fun initLoaders() {
        // Ten placeholder rows, each 56 converted by toPix, stand in for the form until the first
        // fields emission hides them.
        binding.loaderList.init(
            count = 10,
            itemHeight = 56.toPix(),
        )
        binding.loaderList.showLoaders(true)
    }

    override fun onDestroyView() {
        // Values are collected before super.onDestroyView, while the views can still be read.
        val map = collectDataFromFields()
        // The draft is saved only if the form has not been sent successfully; the fields LiveData
        // is always updated, so a recreated view shows what was typed.
        if (!viewModel.wasSuccessfulSend) {
            viewModel.save(map)
        }
        viewModel.updateFieldsLiveData(map)
        super.onDestroyView()
    }
}
