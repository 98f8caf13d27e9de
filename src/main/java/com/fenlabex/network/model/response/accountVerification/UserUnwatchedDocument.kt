/*
 * Maps the JSON field item onto changedDocumentCount, which holds a nested ChangedDocumentCount
 * object.
 */
package com.fenlabex.network.model.response.accountVerification

import com.google.gson.annotations.SerializedName

data class UserUnwatchedDocument(@SerializedName("item")val changedDocumentCount: ChangedDocumentCount)
