/*
 * Shows a horizontal row of sports, each with an icon picked from assets by its id, and lets the
 * user pick one. The choice lives in each Sport's selected flag and is mirrored by
 * selectedPosition. A click moves the flag, redraws the old and new rows, then reports the sport's
 * id and position to the listener.
 */
package com.fenlabex.bet20.architecture.features.live.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.bet20.databinding.ItemSportMenuBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SportHorizontalMenuAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SportHorizontalMenuAdapter.ViewHolder>(), KoinComponent {

    /**
     * Replaced whole by update. Clicks flip selected on these same Sport objects, so the caller's
     * list sees the change too.
     */
    private var data = listOf<Sport>()
    /**
     * Row last picked by a click. It starts at 0 and update does not change it.
     */
    var selectedPosition = 0

    private val resourceProvider: ResourceProvider by inject()

    /**
     * Swaps in the new list and redraws every row, since no diff is computed.
     */
    fun update(sports: List<Sport>) {
        this.data = sports
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun getItemId(position: Int) = data[position].id

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        ItemSportMenuBinding.inflate(
            LayoutInflater.from(resourceProvider.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {

        val sport = data[position]

        vh.binding.apply {
            textView.text = sport.name
            // The icon path comes from the id: id 3 loads sports/3.webp.
            imageView.setAssetsImage("sports/${sport.id}.webp")

            // A selected row shows white icon and text on the menu background; other rows show
            // gray on transparent.
            if (sport.selected) {
                imageView.setImageColor(R.color.dtWhite)
                root.setBackgroundResource(R.drawable.bg_item_sportmenu)
                textView.setTextColor(resourceProvider.getColor(R.color.dtWhite))
            } else {
                imageView.setImageColor(R.color.dtGrayFont)
                root.setBackgroundResource(R.color.transparent)
                textView.setTextColor(resourceProvider.getColor(R.color.dtGrayFont))

            }

            root.setOnClickListener {
                // A click on the row that is already selected does nothing, so the listener hears
                // only of changes.
                if (sport.selected) {
                    return@setOnClickListener
                }

                // Clears the old flag and redraws the row at selectedPosition before marking the
                // new one. Moving from row 2 to row 5 redraws rows 2 and 5.
                data.firstOrNull { it.selected }?.selected = false
                notifyItemChanged(selectedPosition)

                sport.selected = true
                selectedPosition = position
                notifyItemChanged(position)

                listener.onButtonClick(sport.id, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onButtonClick(id: Long, position: Int)
    }

    class ViewHolder(val binding: ItemSportMenuBinding) : RecyclerView.ViewHolder(binding.root)
}
