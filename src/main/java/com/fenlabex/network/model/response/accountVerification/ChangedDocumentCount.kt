/*
 * Reads the JSON field changedDocumentCount into count through the Gson rename annotation.
 */
package com.fenlabex.network.model.response.accountVerification

import com.google.gson.annotations.SerializedName

data class ChangedDocumentCount(@SerializedName("changedDocumentCount")val count: Int)
