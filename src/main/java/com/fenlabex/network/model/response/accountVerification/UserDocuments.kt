/*
 * Holds the list of document items in a mutable, non-null list.
 */
package com.fenlabex.network.model.response.accountVerification

data class UserDocuments(val items: MutableList<UserDocumentItem>)
