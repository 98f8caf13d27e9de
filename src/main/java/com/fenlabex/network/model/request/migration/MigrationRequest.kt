/*
 * Groups an email, street, document type id and document number, none of them nullable.
 */
package com.fenlabex.network.model.request.migration

data class MigrationRequest(
    val email: String,
    val street: String,
    val docTypeId: Int,
    val docNumber: String,
)
