/*
 * Custom row view for one league, built on a ConstraintLayout: both constructors inflate
 * item_lobby_league through inflateSelf, bind it with ItemLobbyLeagueBinding and set the dtEvent
 * background. Setters fill in the title, icon, line and live counts, colours and bottom spacer.
 * setTotalCount stores a total that setLineCount falls back to, so the order of those calls
 * matters. Clicks go either to a plain listener on the inner rootView or to a callback on the root
 * that receives the stored navigation data. The image loader is injected through Koin.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel
import com.fenlabex.bet20.databinding.ItemLobbyLeagueBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrematchLeagueModel : ConstraintLayout, KoinComponent {
    private val imageViewUtils : ImageViewUtils by inject()

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_lobby_league)
        viewBinding = ItemLobbyLeagueBinding.bind(this@PrematchLeagueModel)
        viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateSelf(R.layout.item_lobby_league)
        viewBinding = ItemLobbyLeagueBinding.bind(this@PrematchLeagueModel)
        viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
    }

    private val viewBinding : ItemLobbyLeagueBinding
    private var countLine : Int = 0
    private var countLive : Int = 0
    private var callbackData : SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague? = null
    private var totalCount : Int =0

    fun setTitle(title: CharSequence) {
        viewBinding.nameTextView.setText(title)
    }

    fun setTotalCount(count: CharSequence) {

        if(countLine==0&&countLive==0) {
            viewBinding.countTextView.visibility = VISIBLE
            viewBinding.countTextView.setText(count)
            // Parsed with toInt, so text that is not a whole number throws NumberFormatException;
            // the stored value lets setLineCount keep the counter visible later.
            totalCount = count.toString().toInt()
        }
    }

    fun setDataOwnership(count: CharSequence) {

        // The value "lobby" puts dtBackground on the outer root and dtEvent on the inner rootView;
        // any other value reverses the two colours.
        if(count=="lobby"){
            viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtBackground))
            viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtEvent))

        }else{
            viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
            viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtBackground))

        }

    }

    fun setLineCount(count: CharSequence) {

        if(count.toString().toInt()>0){
            viewBinding.countTextView.visibility = VISIBLE
            viewBinding.countTextView.setText(count)

        }else if(totalCount>0){
            viewBinding.countTextView.visibility = VISIBLE

        }else{
            countLine=0
            viewBinding.countTextView.visibility = GONE
        }

    }
    fun setLiveCount(count: CharSequence) {

        if(count.toString().toInt()>0){
            viewBinding.countLiveTextView.visibility = VISIBLE
            viewBinding.countLiveTextView.setText(count)
        }else{
            countLive=0
            viewBinding.countLiveTextView.visibility = GONE
        }

    }

    fun clickItem(listener: OnClickListener?) {
        // A null listener leaves any listener already set on rootView in place.
        if (listener != null)
            viewBinding.rootView.setOnClickListener(listener)
    }

    fun setCallbackData(data: SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague){
        callbackData = data
    }

    fun setClickAction(onClick : ((SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague) ->Unit)?) {
        val listener = OnClickListener {
            // The data is read at click time, so setCallbackData may run before or after this
            // call; nothing happens while the data or onClick is null.
            callbackData?.let { data -> onClick?.invoke(data) }
        }
        viewBinding.root.setOnClickListener(listener)

    }
    fun setIcon(icon: CharSequence){

        // Shows the earth icon on error or when no image is given, and a placeholder while
        // loading; corners are rounded by 12.
        imageViewUtils.loadPngOrSvgImage(
            url = icon.toString(),
            imageView = viewBinding.leagueImageView,
            RoundedCornersTransformation(12f),
            errorIcon = R.drawable.ic_earth,
            defaultPlaceholderIcon = R.drawable.ic_earth,
            loadingPlaceholderIcon = R.drawable.ic_placeholder
        )


    }

    fun setShowBotSpacer(showSpacer: Boolean) {
        if (showSpacer) viewBinding.spacer.visibility = VISIBLE
        else viewBinding.spacer.visibility = GONE
    }


}
