/*
 * Returns null for every index after reading items[index], which throws when the index is outside
 * the list.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

class MultibetFragmentItemContentTypeProvider(
    private val items: List<MultiBetContract.MultiBetItemData>
) : (Int) -> Any? {
    
    override fun invoke(index: Int): Any? {
        // Items share no content type
        items[index]
        return null
    }
}
