/*
 * Binds one casino category to an action field, showing its name and game count. A tap reports the
 * name and id to onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemActionFieldBinding
import com.fenlabex.network.model.response.casino.CasinoCategory

class CategoriesModel(
    val category: CasinoCategory,
    val onClicked: (String, Long) -> Unit,
) :
    ViewBindingKotlinModel<ItemActionFieldBinding>(R.layout.item_action_field) {

    override fun ItemActionFieldBinding.bind() {
        actionField.setUp(text = category.name) {
            // A null category id is reported as 0, so onClicked always receives a Long.
            onClicked(category.name, category.id ?: 0)
        }

        actionField.updateGrayIndicator(category.gameCount.toString())
    }
}
