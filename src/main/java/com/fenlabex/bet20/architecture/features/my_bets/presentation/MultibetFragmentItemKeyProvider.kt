/*
 * Turns a key function of index and item into a lookup that takes only the index, reading the item
 * from the captured list; an index out of range throws.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

class MultibetFragmentItemKeyProvider(
    private val key: (index: Int, MultiBetContract.MultiBetItemData) -> Any?,
    private val items: List<MultiBetContract.MultiBetItemData>
) : (Int) -> Any? {
    
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
