package com.fenlabex.bet20.architecture.features.migration.presentation

import com.fenlabex.network.model.response.migration.DocumentType

internal class DocumentTypesItemContentType(private val items: List<DocumentType>) :
    (Int) -> Any? {
    // All items share the same (null) content type
    override fun invoke(index: Int): Any? {
        // Touches the item only to throw on an invalid index; null means one shared content type.
        items[index]
        return null
    }
}
