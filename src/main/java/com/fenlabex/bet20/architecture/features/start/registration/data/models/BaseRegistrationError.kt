/*
 * Carries an error's optional status, numeric code and message.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

class BaseRegistrationError (val status: String?, val code: Int?, val message: String?)
