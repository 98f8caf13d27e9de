/*
 * Checks the registration form rules and the country-driven field setup against a
 * ValidationsProvider built on Robolectric's application resources. The password test calls each
 * condition method on its own, so a failure points at one rule and not only at the combined
 * result. validateFields is given a step and a map of fields, and only fields of that step are
 * judged. The country test passes a configuration map and a list of allowed countries to
 * UpdateRegistrationFieldsForCountryUseCaseImpl, then reads the fields, required age and phone
 * flag it returns.
 */
package com.fenlabex.bet20.architecture.features.start.registration

import org.robolectric.RuntimeEnvironment
import com.fenlabex.bet20.architecture.core.common.utlis.MyResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.data.models.FIELD_TYPE_INPUT
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsForCountryUseCaseImpl
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.network.model.response.common.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationValidationRulesTest {

    private val validations = ValidationsProvider(MyResourceProvider(RuntimeEnvironment.getApplication()))

    /**
     * The hint copies the id and the type is always FIELD_TYPE_INPUT, so each call names only the
     * text, step and minimum length that matter to the test.
     */
    private fun field(id: String, text: String?, step: Int = 1, minLength: Int? = null) =
        RegistrationFieldModel(id = id, hint = id, text = text, step = step, minLength = minLength, fieldType = FIELD_TYPE_INPUT)

    @Test
    fun passwordNeedsLengthDigitAndTwoCharacterClassesAndAMatchingRepeat() {
        // "Abc12345" has eight characters, a digit and both letter cases, and its repeat is
        // identical, so the combined check succeeds.
        assertEquals(ValidationResult.Success, validations.validatePasswords("Abc12345", "Abc12345"))
        // Each condition reports its own error text, compared here. "Ab1" has every kind of
        // character but only three of them.
        assertEquals(ValidationResult.Error("1"), validations.firstPasswordConditionValid("Ab1"))
        // "Abcdefgh" is long enough but has no digit.
        assertEquals(ValidationResult.Error("2"), validations.secondPasswordConditionValid("Abcdefgh"))
        // "abc12345" differs from the passing "Abc12345" only in its lower-case first letter.
        assertEquals(ValidationResult.Error("3"), validations.thirdPasswordConditionValid("abc12345"))
        // The repeat differs only in its last digit, so only the matching condition fails.
        assertEquals(ValidationResult.Error("4"), validations.fourthPasswordConditionValid("Abc12345", "Abc12346"))
    }

    @Test
    fun formStepReportsEmptyShortAndMalformedFieldsOnly() {
        // The step argument limits the check to step-1 fields, so postcode (step 2, null text) is
        // not expected among the errors.
        val errors = validations.validateFields(
            hashMapOf(
                "name" to field("name", ""),
                "city" to field("city", "A", minLength = 2),
                "postcode" to field("postcode", null, step = 2),
                "latvianPersonalID" to field("latvianPersonalID", "123")
            ),
            step = 1
        )
        // name is empty and city has one character against a minLength of 2. latvianPersonalID is
        // expected to be absent here, even though the next line shows latvianIdValid rejecting
        // "123" on its own.
        assertEquals(setOf("name", "city"), errors.keys)
        assertTrue(validations.latvianIdValid("123") is ValidationResult.Error)
        assertTrue(validations.emailValid("user@example.com") is ValidationResult.Success)
        assertTrue(validations.emailValid("user@") is ValidationResult.Error)
    }

    @Test
    fun countryFieldsFollowTheSingleAllowedCountryAndItsAge() {
        // dateData is cleared, so dob starts with text but no parsed date.
        val dob = field("dob", "01.01.2000").apply { dateData = null }
        val fields = hashMapOf("dob" to dob, "iban" to field("iban", "LV00"), "phone" to field("phone", null))
        // "ee" has no key in the configuration and is not an allowed country. The expected result
        // follows the only allowed country, Latvia with code "lv", instead.
        val result = UpdateRegistrationFieldsForCountryUseCaseImpl().updateRegistrationFieldsForCountry(
            countryCode = "ee",
            fieldsConfiguration = hashMapOf("lv" to listOf("dob", "phone"), "default" to listOf("iban")),
            fields = fields,
            allowedCountries = listOf(Country("Latvia", "LV", "371", 1L, "lv", 21, null)),
            previousRequiredAge = 18
        )
        // 21 comes from the Latvian country entry and replaces previousRequiredAge 18.
        assertEquals(21, result.requiredAge)
        // The dob text is expected to be cleared, phone to be enabled because "lv" lists it, and
        // iban to be disabled because only the "default" list names it.
        assertNull(result.fields["dob"]?.text)
        assertTrue(result.phoneFieldEnabled)
        assertFalse(result.fields["iban"]!!.enabled)
    }
}
