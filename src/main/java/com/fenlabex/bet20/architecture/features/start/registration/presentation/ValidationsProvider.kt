/*
 * Checks registration form input and password rules, turning each failed rule into a localized
 * message fetched through the ResourceProvider. validateFields is the entry point for a form step:
 * it picks the fields that apply to that step, runs the general checks in a fixed order, and keeps
 * one message per field id. It then adds a personal-ID or email check for fields with those ids.
 * Passwords take a separate path, where validatePasswords combines four condition methods. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import org.koin.core.component.KoinComponent
import java.util.regex.Pattern

/**
 * Every check returns ValidationResult.Success or an Error carrying display text, and empty or
 * null input passes most format checks so that notEmptyValid alone reports it.
 */
class ValidationsProvider(
    private val resourceProvider: ResourceProvider
) : KoinComponent {
    /**
     * Returns a map from field id to its error message, where an empty map means the step is
     * valid; fields with step 0 are checked on every step, and disabled fields are skipped.
     */
    fun validateFields(
        fields: HashMap<String, RegistrationFieldModel>,
        step: Int,
    ): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            fields.values.forEach { field ->
                if ((field.step == step || field.step == 0) && field.enabled) {
                    // Optional fields skip every check, even when filled with text that would fail
                    // the format rules.
                    if (field.optional) return@forEach
                    // run the common validators; the first error found is stored for the field.
                    val validators = listOf(
                        notEmptyValid(field.text),
                        minLengthValid(field.text, field.minLength),
                        notOnlyNumbersValid(field.text, field.onlyNumbersForbidden),
                        notOnlyLettersValid(field.text, field.onlyLettersForbidden),
                        charactersValid(field.text, field.allowSpecialCharacters, field.id),
                        notOnlySpacesValid(field.text)
                    )
                    // The list is built eagerly, so all six checks run and fetch their strings,
                    // but only the first Error in list order is stored; for example, an empty
                    // required field reports the cantBeEmpty message rather than a minimum-length
                    // one.
                    for (validator in validators) {
                        if (validator is ValidationResult.Error) {
                            put(field.id, validator.error)
                            break
                        }
                    }
                    // isEmpty() tests the whole result map, not just this field, so the ID and
                    // email checks run only while no field handled earlier in the loop has an
                    // error.
                    if (isEmpty()) {
                        if (field.id == "latvianPersonalID") {
                            val latvianElement = latvianIdValid(field.text)
                            if (latvianElement is ValidationResult.Error) put(
                                field.id, latvianElement.error
                            )
                        } else if (field.id == "email") {
                            val emailElement = emailValid(field.text)
                            if (emailElement is ValidationResult.Error) put(
                                field.id, emailElement.error
                            )
                        }
                    }
                } else return@forEach
            }
        }
    }

    fun notOnlySpacesValid(input: String?): ValidationResult {
        // trim() strips characters up to and including the space character, so text made only of
        // spaces or tabs fails here.
        return if (input != null && input.trim().isEmpty()) {
            ValidationResult.Error(resourceProvider.getString(R.string.onlySpacesForbidden))
        } else ValidationResult.Success
    }

    /**
     * Unlike notOnlySpacesValid, isBlank also treats the empty string as blank and returns an
     * Error for "".
     */
    fun notFieldIsBlank(input: String?): ValidationResult {
        return if (input != null && input.isBlank()) ValidationResult.Error(
            resourceProvider.getString(
                R.string.onlySpacesForbidden
            )
        )
        else ValidationResult.Success
    }


    fun notOnlyLettersValid(input: String?, onlyLettersForbidden: Boolean): ValidationResult {
        return if (onlyLettersForbidden) {
            // The pattern must match the whole string, so "abc" is flagged while "abc1" passes;
            // null is matched as "" and then excused by the emptiness test.
            val result = Pattern.compile("[a-zA-Z]*").matcher(input ?: "").matches()
            if (!input.isNullOrEmpty() && result) ValidationResult.Error(resourceProvider.getString(R.string.onlySpacesForbidden)) else ValidationResult.Success
        } else ValidationResult.Success
    }

    fun minLengthValid(input: String?, minLength: Int?): ValidationResult {
        return if (input != null && minLength != null && input.length < minLength) {
            // The limit is appended to the message, so minLength 3 with input "ab" yields the
            // minimumLength text followed by " 3".
            ValidationResult.Error(resourceProvider.getString(R.string.minimumLength) + " " + minLength)
        } else ValidationResult.Success
    }

    fun notEmptyValid(input: String?): ValidationResult {
        return if (input.isNullOrEmpty()) ValidationResult.Error(resourceProvider.getString(R.string.cantBeEmpty)) else ValidationResult.Success
    }

    fun emailValid(input: String?): ValidationResult {
        return if (input != null) {
            val result =
                Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
                    .matcher(input).matches()

            if (input.isNotEmpty() && !result) ValidationResult.Error(resourceProvider.getString(R.string.emailNotValid)) else ValidationResult.Success
        } else {
            ValidationResult.Success
        }
    }

    fun latvianIdValid(input: String?): ValidationResult {
        // Only the length is checked: any 12-character string, such as "123456-12345", passes
        // whatever its characters.
        return if (input != null && input.isNotEmpty() && input.length != 12) {
            ValidationResult.Error(resourceProvider.getString(R.string.personalCodeInvalid))
        } else {
            ValidationResult.Success
        }
    }

    fun notOnlyNumbersValid(input: String?, onlyNumbersForbidden: Boolean): ValidationResult {
        return if (onlyNumbersForbidden) {
            // "[0-9]+" must cover the whole input, so "12345" fails and "12a45" passes.
            val result = Pattern.compile("[0-9]+").matcher(input ?: "").matches()
            if (!input.isNullOrEmpty() && result) ValidationResult.Error(resourceProvider.getString(R.string.onlyNumbersForbidden)) else ValidationResult.Success
        } else ValidationResult.Success
    }

    fun maxLengthValid(input: String, maxLength: Int?, id: String? = null): ValidationResult {
        return if (maxLength != null) {
            if (input.length > maxLength) {
                // A too-long personal ID gets its own message, while other fields get the
                // maximumLength text followed by the limit.
                if (id == "latvianPersonalID") ValidationResult.Error(resourceProvider.getString(R.string.personalCodeConsists))
                else ValidationResult.Error(resourceProvider.getString(R.string.maximumLength) + " " + maxLength)
            } else ValidationResult.Success
        } else ValidationResult.Success
    }

    fun hasOnlyLettersAndNumbersValid(input: String): ValidationResult {
        // The star allows zero characters, so an empty string passes.
        val hasOnlyLettersAndNumbers = input.matches(Regex("[a-zA-Z0-9]*"))
        return if (hasOnlyLettersAndNumbers) ValidationResult.Success else ValidationResult.Error(
            resourceProvider.getString(R.string.mustContainEither)
        )
    }

    fun charactersValid(input: String?, allowSpecialCharacters: Boolean, id: String): ValidationResult {
        // Empty input and fields that allow special characters skip all three patterns.
        if (input.isNullOrEmpty() || allowSpecialCharacters) return ValidationResult.Success
        val lettersAndNumbers = Pattern.compile("[\\p{Alnum}\\s-]*").matcher(input).matches()
        val onlyWantedCharacters =
            Pattern.compile("[a-zA-Z0-9\\s-#,/]*").matcher(input).matches()
        val onlyNotCyrillicCharacters =
            Pattern.compile("[a-zA-Z0-9\\s-]*").matcher(input).matches()

        return when (id) {
            "street" -> {
                // For street, text that passes the broad class must also pass the ASCII-only
                // class; text that fails it may still pass if it keeps to letters, digits,
                // whitespace and the extra characters in onlyWantedCharacters.
                return if (lettersAndNumbers) {
                    if (onlyNotCyrillicCharacters) ValidationResult.Success
                    else ValidationResult.Error(resourceProvider.getString(R.string.mustContainEither))
                } else {
                    if (onlyWantedCharacters) ValidationResult.Success
                    else ValidationResult.Error(resourceProvider.getString(R.string.enteringSpecialCharacters))
                }
            }

            "postcode", "post_code" -> {
                // Postcodes are held to the narrowest class only, whichever of the two id
                // spellings is used.
                return if (onlyNotCyrillicCharacters) {
                    ValidationResult.Success
                } else {
                    ValidationResult.Error(resourceProvider.getString(R.string.mustContainEither))
                }
            }

            else -> {
                if (lettersAndNumbers) ValidationResult.Success else ValidationResult.Error(resourceProvider.getString(R.string.mustContainEither))
            }
        }
    }


    /**
     * All four conditions are computed, but only the combined "error" text is returned, so callers
     * needing to know which rule failed must call the condition methods directly.
     */
    fun validatePasswords(new: String, repeat: String): ValidationResult {
        val firstCondition = firstPasswordConditionValid(new)
        val secondCondition = secondPasswordConditionValid(new)
        val thirdCondition = thirdPasswordConditionValid(new)
        val fourthCondition = fourthPasswordConditionValid(new, repeat)

        return if (firstCondition == ValidationResult.Success && secondCondition == ValidationResult.Success
            && thirdCondition == ValidationResult.Success && fourthCondition == ValidationResult.Success
        ) {
            ValidationResult.Success
        } else {
            ValidationResult.Error("error")
        }
    }

    fun firstPasswordConditionValid(input: String): ValidationResult {
        // The range is inclusive: 8 and 20 characters pass, while 7 or 21 give Error("1").
        return if (input.length in 8..20) {
            ValidationResult.Success
        } else {
            ValidationResult.Error("1")
        }
    }

    fun hasNoOtherLanguageLetters(input: String): Boolean {
        val lettersAndNumbers =
            Pattern.compile("[a-zA-Z0-9\\s-#,/~`'!@$%^&*()_+={}|;<>.?:\"\\[\\]\\\\]*").matcher(input)
                .matches()
        return lettersAndNumbers
    }

    fun secondPasswordConditionValid(input: String): ValidationResult {
        val containsNumber = input.any { it.isDigit() }
        val isNotOnlyNumber = !input.all { it.isDigit() }
        // The name aside, this fails on any whitespace at all, so "Pass 1234" gives Error("2").
        val isNotOnlySpace = !input.contains(Regex("\\s+"))
        // Combined with the digit checks, "12345678" fails for being all digits and "abcdefgh"
        // fails for having none.
        val noOtherLanguage: Boolean = hasNoOtherLanguageLetters(input)

        return when {
            containsNumber && isNotOnlyNumber && isNotOnlySpace && noOtherLanguage -> ValidationResult.Success
            else -> ValidationResult.Error("2")
        }
    }

    fun thirdPasswordConditionValid(input: String): ValidationResult {
        val containsNumber = input.any { it.isDigit() }
        val containsUpperCase = input.any { it.isUpperCase() }
        val containsLowerCase = input.any { it.isLowerCase() }
        val containsSpecialChar =
            input.contains(Regex("[!@#$%^&*()_+\\-|~`{}\\[\\]:;<>,.?/]"))
        // A digit is always required, plus two of uppercase, lowercase and special; for example
        // "abc12345" has no uppercase or special character and gives Error("3"), while "Abc12345"
        // passes on the first branch.
        return when {
            containsNumber && containsUpperCase && containsLowerCase -> ValidationResult.Success
            containsNumber && containsSpecialChar && containsUpperCase -> ValidationResult.Success
            containsNumber && containsSpecialChar && containsLowerCase -> ValidationResult.Success
            else -> ValidationResult.Error("3")
        }
    }

    fun fourthPasswordConditionValid(new: String, repeat: String): ValidationResult {
        // Two empty strings are equal, so the isNotEmpty test is what rejects an empty pair with
        // Error("4").
        return if (new == repeat && repeat.isNotEmpty()) {
            ValidationResult.Success
        } else {
            ValidationResult.Error("4")
        }
    }
}
