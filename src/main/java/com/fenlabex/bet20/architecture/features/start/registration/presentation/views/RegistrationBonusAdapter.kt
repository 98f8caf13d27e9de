/*
 * Shows registration bonuses as RecyclerView rows, with each row drawing a Compose
 * RegistrationBonusItem inside its regBonusView. The adapter and its rows share selectedBonus,
 * which holds a bonus id rather than a list position. Tapping a row stores that row's id, runs the
 * bonus's optional callback and rebinds every row, so only the matching row draws shadows. The
 * title string and the inflation context both come from a ResourceProvider injected through Koin.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationBonus
import com.fenlabex.bet20.databinding.ItemRegistrationBonusBinding
import com.fenlabex.core_ui.presentation.components.items.RegistrationBonusItem
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegistrationBonusAdapter(
    private val bonuses: List<RegistrationBonus>
) : RecyclerView.Adapter<RegistrationBonusAdapter.ViewHolder>(), KoinComponent {

    private val resourceProvider: ResourceProvider by inject()

    /**
     * This is matched against bonus.id, not the position. Because it starts at 0, a bonus whose id
     * is 0 is highlighted before any tap.
     */
    var selectedBonus: Int = 0

    inner class ViewHolder(val binding: ItemRegistrationBonusBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bonus: RegistrationBonus) = with(binding) {
            regBonusView.setContent {
                SoftLabTheme {
                    RegistrationBonusItem(
                        icBonus = bonus.bonusIcon,
                        textBonusTitle = resourceProvider.getString(bonus.titleResource),
                        textBonusDetails = bonus.detailsText,
                        bgBonus = bonus.bonusBackground,
                        isNeedShadows = bonus.id == selectedBonus
                    )
                }
            }

            root.setOnClickListener {
                selectedBonus = bonus.id
                bonus.onBonusClick?.invoke()

                // Every row is rebound so that the old highlighted row loses its shadows. Without
                // this call, no row would be recomposed, not even the one that was tapped.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRegistrationBonusBinding.inflate(LayoutInflater.from(resourceProvider.context), parent, false)
    )

    override fun getItemCount(): Int = bonuses.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bonuses[position])
    }
}
