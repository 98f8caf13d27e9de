/*
 * Drives the migration form. Field views are bound to the view model's field data through shared
 * string ids, a Compose dialog inside dialogHolder picks the document type, and the continue
 * button validates input locally before sending a MigrationRequest. The model's migrationState
 * then ends the button animation and does one of three things: opens the lobby, shows a snack, or
 * puts server errors on fields by the same ids. The selected type is kept in the model, while the
 * dialog's visibility is kept in this fragment. Document types are requested last in
 * onViewCreated.
 */
package com.fenlabex.bet20.architecture.features.migration.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.migration.domain.MigrationState
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.databinding.FragmentMigrationBinding
import com.fenlabex.network.model.request.migration.MigrationRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Account migration (navigationMigrationFragment, opened by the "send document" button of
 * RegistrationCompleteFragment with asMigration): the user gives e-mail, residence address,
 * document type and document number, and the migration is completed on the server. Written from
 * its callers: the nav graphs, FragmentMigrationBinding, MigrationViewModel and
 * DocumentTypesDialog.
 */
class MigrationFragment : BaseFragment(R.layout.fragment_migration) {

    private val binding by viewBinding(FragmentMigrationBinding::bind)
    private val model by viewModel<MigrationViewModel>()
    /**
     * Built with the parent fragment, so this fragment must be hosted as a child fragment;
     * otherwise requireParentFragment throws on first use.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    /**
     * A Compose state, so changing it recomposes dialogHolder and shows or hides the dialog. It is
     * a plain field and is not saved, so after recreation the dialog starts closed.
     */
    private val documentTypesDialogShown = mutableStateOf(false)

    /**
     * Field views by the ids of MigrationViewModel.filedData, which are also the server's error keys.
     */
    private val fieldViews
        get() = mapOf(
            "email" to binding.emailField,
            "street" to binding.residenceField,
            "type of document" to binding.typeField,
            "docNumber" to binding.documentField
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusBarLine.setGuidelineBegin(getStatusBarHeight())

        // The dialog opens only once a non-empty type list has loaded; a tap before
        // getDocumentTypes returns, or after it returns nothing, changes nothing.
        model.filedData["type of document"]?.onClick = { documentTypesDialogShown.value = !model.documentTypes.value.isNullOrEmpty() }
        // Pushes each field's data into its view; an id with no entry in filedData is skipped.
        fieldViews.forEach { (id, fieldView) -> model.filedData[id]?.let { fieldView.updateData(it) } }

        // The dialog is composed only while the flag is true; both picking a type and dismissing
        // set the flag back to false.
        binding.dialogHolder.setContent {
            if (documentTypesDialogShown.value) {
                DocumentTypesDialog(
                    type = model.selectedType,
                    documentTypes = model.documentTypes.value.orEmpty(),
                    onTypeSelected = { type ->
                        model.selectedType = type
                        model.filedData["type of document"]?.let {
                            // The field shows only the type's name. The chosen type itself is kept
                            // in model.selectedType, which completeMigration later reads for the
                            // request id.
                            it.text = type.name
                            binding.typeField.updateData(it)
                        }
                        documentTypesDialogShown.value = false
                    },
                    onDismissRequest = { documentTypesDialogShown.value = false }
                )
            }
        }

        binding.nextButton.setText(R.string.continueR)
        binding.nextButton.setClickListener { completeMigration() }
        binding.notNowButton.setText(R.string.notNow)
        // "Not now" only pops the back stack; nothing is sent to the server.
        binding.notNowButton.setOnClickListener { navigationUtil.popBackStack() }

        // Every state ends the button animation that completeMigration started. The FieldsError
        // keys use the same ids as fieldViews, and a key with no matching view is ignored.
        model.migrationState.observe(viewLifecycleOwner) { state ->
            binding.nextButton.endAnimation()
            when (state) {
                is MigrationState.Success -> openLobby()
                is MigrationState.BaseError -> showErrorBalloonSnack(state.error)
                is MigrationState.FieldsError -> state.errorData.forEach { (id, error) -> fieldViews[id]?.setError(error) }
            }
        }
        // Loads the list that both the type field's click and the dialog read from
        // model.documentTypes.
        model.getDocumentTypes()
    }

    private fun completeMigration() {
        // All four checks run together, and only failures are kept as id-to-message pairs, so
        // every invalid field is marked in one pass. Example: a valid e-mail, an empty street and
        // no type chosen give two errors, one for "street" and one for "type of document".
        val validations = model.validations()
        val errors = mapOf(
            "email" to validations.emailValid(binding.emailField.input),
            "street" to validations.notEmptyValid(binding.residenceField.input),
            "type of document" to validations.notEmptyValid(model.selectedType?.name),
            "docNumber" to validations.minLengthValid(binding.documentField.input, model.filedData["docNumber"]?.minLength)
        ).mapNotNull { (id, result) -> (result as? ValidationResult.Error)?.let { id to it.error } }
        errors.forEach { (id, error) -> fieldViews[id]?.setError(error) }
        val type = model.selectedType
        // The type is copied into a local so the null check smart-casts it for type.id below. Any
        // validation error stops the request before it is sent.
        if (errors.isNotEmpty() || type == null) return

        // Only the migrationState observer stops this animation, so the model must post a state
        // for every request or the button keeps animating.
        binding.nextButton.startAnimation()
        model.completeMigration(
            MigrationRequest(
                email = binding.emailField.input,
                street = binding.residenceField.input,
                docTypeId = type.id,
                docNumber = binding.documentField.input
            )
        )
    }

    /**
     * The same way on as RegistrationCompleteFragment's "later" button.
     */
    private fun openLobby() {
        // Inside HomeActivity the lobby is reached by navigation. From any other activity,
        // HomeActivity is started and the current activity is finished, so Back does not return to
        // this form.
        if (activity is HomeActivity) {
            navigationUtil.navigateToLobbyFragment()
        } else {
            openActivity(HomeActivity::class.java)
            finish()
        }
    }
}
