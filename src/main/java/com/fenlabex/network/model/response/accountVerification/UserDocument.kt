/*
 * Wraps a single verification document entry, which may be absent.
 */
package com.fenlabex.network.model.response.accountVerification

data class UserDocument(val item: UserDocumentItem?)
