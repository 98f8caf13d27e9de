/*
 * Adapts a key function taking an index and an item into an index-only key lookup for lazy lists.
 */
package com.fenlabex.bet20.architecture.features.migration.presentation

import com.fenlabex.network.model.response.migration.DocumentType

internal class DocumentTypesItemKey(
    private val key: (index: Int, DocumentType) -> Any,
    private val items: List<DocumentType>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
