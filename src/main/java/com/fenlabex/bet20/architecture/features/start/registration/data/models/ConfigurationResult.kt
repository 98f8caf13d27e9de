/*
 * Collects registration settings: a mutable map of field models keyed by string, plus feature
 * flags and a minimum age.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

/**
 * Every property is a var with a default, so a bare instance has an empty map, all flags false and
 * requiredAge 18, and can be filled in place.
 */
data class ConfigurationResult (var  fields: HashMap<String, RegistrationFieldModel> = HashMap(),
                                var bonusesEnabled: Boolean = false,
                                var promotionsEnabled: Boolean = false,
                                var smsFieldEnabled: Boolean = false,
                                var phoneFieldEnabled: Boolean = false,
                                var passwordSectionEnabled: Boolean = false,
                                var nationalitySwitchEnabled : Boolean = false,
                                var requiredAge : Int = 18,
                                var emailFieldEnabled: Boolean = false,
                                var emailCodeFieldEnabled: Boolean = false)
