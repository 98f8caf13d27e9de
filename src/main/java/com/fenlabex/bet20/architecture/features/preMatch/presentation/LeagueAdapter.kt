/*
 * Shows leagues in a RecyclerView, where each row has a flag image, a name and live and line event
 * counts, and a tap is passed on to an optional listener. Assigning `data` diffs the old list
 * against the new one and updates only the rows that changed. The constructor flags fix the row
 * background, the style of the count badge and whether the line count can appear. Images load
 * through a helper injected by Koin.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.databinding.ItemLobbyLeagueBinding
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeagueAdapter(
    private val displayMode: Int,
    private val isTop: Boolean = false,
    val isLive: Boolean,
) : RecyclerView.Adapter<LeagueAdapter.ViewHolder>(), KoinComponent {

    private val imageViewUtils: ImageViewUtils by inject()

    /**
     * Every assignment runs a diff, even one with an equal list. Rows match by id, so a league
     * that keeps its id but has new counts is rebound in place rather than removed and added
     * again.
     */
    var data by Delegates.observable(listOf<League>()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n ->
            o.id == n.id
        }
    }

    var sportCategories = listOf<SportCategory>()

    /**
     * The diff is computed on the calling thread, and its updates are sent to this adapter before
     * the setter returns.
     */
    private fun autoNotify(
        oldList: List<League>,
        newList: List<League>,
        compare: (League, League) -> Boolean
    ) = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            return compare(oldList[oldPos], newList[newPos])
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        // Only the three counters are compared. For example, countEvents going from 5 to 6 rebinds
        // the row, but a new name or flag URL with unchanged counts does not.
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            if (oldList[oldPos].countEvents != newList[newPos].countEvents) return false
            if (oldList[oldPos].countEventsLine != newList[newPos].countEventsLine) return false
            if (oldList[oldPos].countEventsLive != newList[newPos].countEventsLive) return false
            return true
        }
    }).dispatchUpdatesTo(this)

    var listener: OnLeagueItemClickListener? = null

    class ViewHolder(
        val binding: ItemLobbyLeagueBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLobbyLeagueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return data[position].id
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // isTop is fixed for the adapter, so every row gets the same background and a recycled
        // view never needs it reset.
        if (isTop) {
            vh.binding.rootView.setBackgroundResource(R.color.dtEvent)
        }

        // Both branches set visibility because holders are reused. With 4 leagues, only position 3
        // shows the spacer.
        if (position == data.size - 1) {
            vh.binding.spacer.visibility = View.VISIBLE
        } else {
            vh.binding.spacer.visibility = View.GONE
        }

        val item = data[position]
        imageViewUtils.loadPngOrSvgImage(
            url = item.flagURL.orEmpty(),
            imageView = vh.binding.leagueImageView,
            transformations = RoundedCornersTransformation(12f),
            loadingPlaceholderIcon = R.drawable.ic_earth,
            defaultPlaceholderIcon = R.drawable.ic_placeholder,
            errorIcon = R.drawable.ic_earth,
        )

        // displayMode applies to every row alike, so the badge style is never undone on rebind.
        if (displayMode == EventStatus.ONLINE.id) {
            vh.binding.countTextView.setBackgroundResource(R.drawable.bg_button_lightred)
            vh.binding.countTextView.setTextColor(Color.WHITE)
        }

        if (item.countEventsLive > 0) {
            vh.binding.countLiveTextView.visibility = View.VISIBLE
            vh.binding.countLiveTextView.text = item.countEventsLive.toString()
        } else {
            vh.binding.countLiveTextView.visibility = View.GONE
        }

        // Live adapters hide the line count even when it is positive. For example, countEventsLine
        // 3 with isLive true gives GONE.
        if (item.countEventsLine > 0 && !isLive) {
            vh.binding.countTextView.visibility = View.VISIBLE
            vh.binding.countTextView.text = item.countEventsLine.toString()
        } else {
            vh.binding.countTextView.visibility = View.GONE
        }

        vh.binding.nameTextView.text = item.name
        // The listener is read at click time, so it can be set after binding. While it is null,
        // taps do nothing.
        vh.binding.rootView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    interface OnLeagueItemClickListener {
        fun onItemClick(item: League)
    }
}
