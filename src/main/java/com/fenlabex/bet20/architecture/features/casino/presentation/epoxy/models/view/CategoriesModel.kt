/*
 * Epoxy model showing one casino category as an action field. The title is the category name and
 * the subtitle is its game count; a tap reports the title and id to onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import casinomodels.CasinoCategory
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemActionFieldBinding
import com.tonybet.R

class CategoriesModel(
    val category: CasinoCategory,
    val onClicked: (String, Long) -> Unit,
) : ViewBindingKotlinModel<ItemActionFieldBinding>(R.layout.item_action_field) {

    override fun ItemActionFieldBinding.bind() {
        actionField.setActionField(
            title = category.title,
            listener = {
                category.run {
                    // A null id is passed on as 0, so the callback cannot tell a missing id from
                    // an id of 0.
                    onClicked(title, id ?: 0)
                }
            }
        )
        actionField.setSubTitle(category.gamesCount.toString())
    }
}
