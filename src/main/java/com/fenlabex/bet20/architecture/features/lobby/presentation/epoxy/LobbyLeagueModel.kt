/*
 * Shows one league row in the lobby with a title, an icon loaded from a URL, a count label, a live
 * count label and an optional bottom spacer. Counts arrive as text and are parsed to integers.
 * setTotalCount and setLineCount share totalCount and countLine and together decide which number
 * the count label shows. Taps go either to a plain listener on rootView or, through
 * setClickAction, hand the stored navigation data to a lambda.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.features.lobby.presentation.LobbyViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ItemLobbyLeagueBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LobbyLeagueModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in setIcon.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    private var totalCount: Int = 0
    private var countLine: Int = 0
    private var countLive: Int = 0
    /**
     * The listener from setClickAction reads this when the click happens, not when the listener is
     * set.
     */
    private var callbackData: LobbyViewModel.Navigation.NavToEventsFragment? = null

    private val viewBinding: ItemLobbyLeagueBinding

    init {
        inflateSelf(R.layout.item_lobby_league)
        viewBinding = ItemLobbyLeagueBinding.bind(this)
        // This is the same colour as the non-lobby branch of setDataOwnership.
        viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
    }

    fun setTitle(title: CharSequence) {
        viewBinding.nameTextView.text = title
    }

    fun setTotalCount(count: CharSequence) {
        // The total is always stored but written only while the stored line count is 0, so a
        // line count that was set earlier keeps the label.
        // Throws NumberFormatException if the text is not a plain integer.
        this.totalCount = count.toString().toInt()
        if(countLine == 0){
            viewBinding.countTextView.visibility = View.VISIBLE
            viewBinding.countTextView.text = count
        }
    }

    fun setDataOwnership(dataOwnership: CharSequence) {
        // Only the exact text lobby swaps the two backgrounds. Any other value restores the
        // colours set in init.
        if (dataOwnership == "lobby"){
            viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtBackground))
            viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtEvent))
        }else{
            viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
            viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtBackground))
        }
    }

    /**
     * A positive line count wins, and otherwise a stored positive total is shown. For example,
     * with totalCount 5, setLineCount("0") shows 5. setLineCount("3") shows 3, and a later
     * setTotalCount("10") leaves it at 3. Text that is not an integer throws
     * NumberFormatException.
     */
    fun setLineCount(count: CharSequence){
        this.countLine = count.toString().toInt()
        if(count.toString().toInt() > 0){
            this.viewBinding.countTextView.visibility = View.VISIBLE
            this.viewBinding.countTextView.text = count
        }else if(totalCount > 0){ //если есть общий каунтер то показываем
            this.viewBinding.countTextView.visibility = View.VISIBLE
            this.viewBinding.countTextView.text = totalCount.toString()
        }else{
            // Keeping countLine at 0 lets a later setTotalCount still write the label.
            this.countLine = 0
            this.viewBinding.countTextView.visibility = View.GONE
        }
    }
    fun setLiveCount(count: CharSequence){
        this.countLive = count.toString().toInt()
        if(count.toString().toInt() > 0){
            this.viewBinding.countLiveTextView.visibility = View.VISIBLE
            this.viewBinding.countLiveTextView.text = count
        }else{
            this.countLive = 0
            this.viewBinding.countLiveTextView.visibility = View.GONE
        }
    }

    /**
     * A null listener is ignored, so any earlier listener on rootView stays. This method targets
     * rootView, while setClickAction targets root.
     */
    fun clickItem(listener: OnClickListener?) {
        if(listener != null)
            viewBinding.rootView.setOnClickListener(listener)
    }

    fun setCallbackData(data: LobbyViewModel.Navigation.NavToEventsFragment) {
        callbackData = data
    }

    /**
     * Without callback data the click does nothing, so setCallbackData can be called before or
     * after this.
     */
    fun setClickAction(action: ((data: LobbyViewModel.Navigation.NavToEventsFragment) -> Unit)?) =
        viewBinding.root.setOnClickListener {
            callbackData?.run {
                action?.invoke(this)
            }
        }

    /**
     * The corners are rounded by 12, and ic_earth is shown while loading and on error.
     */
    fun setIcon(icon: CharSequence) {
        imageViewUtils.loadPngOrSvgImage(
            url = icon.toString(),
            imageView = viewBinding.leagueImageView,
            transformations = RoundedCornersTransformation(12f),
            loadingPlaceholderIcon = R.drawable.ic_earth,
            errorIcon = R.drawable.ic_earth,
            defaultPlaceholderIcon = R.drawable.ic_placeholder
        )
    }

    fun setShowBotSpacer(showSpacer: Boolean){
        if(showSpacer){
            viewBinding.spacer.visibility = View.VISIBLE
        }else{
            viewBinding.spacer.visibility = View.GONE
        }
    }

}
