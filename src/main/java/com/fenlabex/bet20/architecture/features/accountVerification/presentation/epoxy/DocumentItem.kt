/*
 * A document row in the account verification list, built as a ConstraintLayout that inflates its
 * own layout and binds it. Callers set the title, the optional update date and a
 * VerificationStatus. The status decides which action icons and the overlay are visible, plus the
 * status colour and text. Separate setters attach click callbacks, and the question icon opens a
 * tooltip balloon. The rotationAnimator field is shared by isShowAnimation and setStatus.
 * isShowAnimation starts or stops an endless rotation of the gradient view, and an ERROR status
 * also stops it.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.snacks.getTextView
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserItem
import com.fenlabex.bet20.architecture.features.accountVerification.domain.VerificationStatus
import com.fenlabex.bet20.databinding.ItemDocumentBinding
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DocumentItem : ConstraintLayout, KoinComponent {

    /**
     * Resolved through Koin on first use. It only supplies the status text for statuses other than
     * LOADING.
     */
    private val resourcesProvider: ResourceProvider by inject()
    private val binding: ItemDocumentBinding
    /**
     * Holds the running rotation so that a later stop or restart can cancel it. It is null
     * whenever no rotation is running.
     */
    private var rotationAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        // The layout must be inflated into this view before bind, because bind looks up the child
        // views inside this.
        inflateSelf(R.layout.item_document)
        binding = ItemDocumentBinding.bind(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        inflateSelf(R.layout.item_document)
        binding = ItemDocumentBinding.bind(this)
    }

    fun setTitle(title: CharSequence) {
        // Splits on the last dot. For example, "passport.scan.PDF" shows "passport.scan" with
        // ".pdf". A name with no dot gives the whole string to both parts, so "scan" shows "scan"
        // and ".scan".
        val titleDoc = title.toString().substringBeforeLast(delimiter = ".")
        val extensionDoc = title.toString().substringAfterLast(delimiter = ".")
        binding.titleDocument.text = titleDoc
        binding.extensionFile.text = buildString { append(".").append(extensionDoc.lowercase()) }

    }

    fun setUpdateAt(date: CharSequence?) {
        // Null hides the date view entirely; any non-null value, even an empty one, makes it
        // visible.
        if (date == null) binding.updateDateView.visibility = View.GONE
        else binding.updateDateView.apply {
            visibility = View.VISIBLE
            text = date
        }
    }

    fun setStatus(status: VerificationStatus) {
        // The title width is reset to wrap content on every status bind.
        setWidthWrapContent()
        // Only ERROR stops the rotation here; for other statuses the animation is left to
        // isShowAnimation.
        if (status == VerificationStatus.ERROR) setStopAnimation()
        binding.icRefreshArrow.isVisible = status.refreshIconVisibility
        binding.icTrash.isVisible = status.trashIconVisibility
        binding.icQuestionCircle.isVisible = status.questionIconVisibility
        binding.icRemoveCircle.isVisible = status.removeIconVisibility
        binding.overlay.isVisible = status.overlayVisibility
        binding.status.apply {
            setTextColor(ContextCompat.getColor(context, status.statusColor))
            // Because the upper bound of nextInt is exclusive, the percentage falls between 15%
            // and 88%, and a new value is drawn on every setStatus call.
            text = if (status == VerificationStatus.LOADING) buildString {
                // Random progress value shown while the document is loading
                val progress = Random.nextInt(15, 89)

                append(progress).append("%")
            } else resourcesProvider.getString(status.statusText)
        }
    }

    fun setClickQuestionIcon(message: String?) {
        // The listener captures this message, and each tap builds and shows a new balloon.
        binding.icQuestionCircle.setOnClickListener {
            createBalloonSnack(message)
        }
    }

    fun setClickRemoveCircle(action: (() -> Unit)?) {
        binding.icRemoveCircle.setOnClickListener {
            action?.invoke()
        }
    }

    fun setClickTrashIcon(item: UserItem) {
        binding.icTrash.setOnClickListener {
            // Passes the item's id and localId to its own callback; if action is null the tap does
            // nothing.
            item.action?.invoke(item.id, item.localId)
        }
    }

    fun setClickRefreshIcon(action: (() -> Unit)?) {
        binding.icRefreshArrow.setOnClickListener {
            action?.invoke()
        }
    }

    fun setClickDocumentItem(action: (() -> Unit)?) {
        binding.root.setOnClickListener {
            action?.invoke()
        }
        // A touch listener from ListenersUtil is installed next to the click listener on the same
        // root view.
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    fun isShowAnimation(isShow: Boolean?) {
        // Both null and false stop the rotation.
        if (isShow == true) setStartAnimation()
        else setStopAnimation()
    }

    private fun createBalloonSnack(message: String?) {
        val tooltip = Balloon.Builder(context)
            .setArrowDrawableResource(R.drawable.tooltip_arrow)
            .setMarginRightResource(R.dimen.margin05x)
            .setMarginLeftResource(R.dimen.margin4x)
            .setMarginBottomResource(R.dimen.margin3dp)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setHeight(BalloonSizeSpec.WRAP)
            .setBackgroundColorResource(R.color.transparent)
            .setLayout(R.layout.view_tooltip_acc_verification)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .run { setLifecycleOwner(lifecycleOwner) }
            .build()

        val tooltipText = tooltip.getTextView(R.id.tooltipText)
        // A null message keeps the layout's own tooltip text; the safe call also covers a missing
        // text view.
        message?.also { tooltipText?.text = it }
        // The balloon is placed above the question icon.
        tooltip.showAlignTop(binding.icQuestionCircle)
    }

    private fun setStopAnimation() {
        // INVISIBLE hides the gradient but keeps its space in the layout.
        binding.viewGradientHolder.visibility = View.INVISIBLE
        // clearAnimation does not stop an ObjectAnimator, so the running rotation is cancelled too.
        binding.viewGradient.clearAnimation()
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    private fun setStartAnimation() {
        binding.viewGradientHolder.visibility = View.VISIBLE
        // Each call cancels any running rotation and starts a new endless two-second one.
        rotationAnimator?.cancel()
        // Turns from 0 to 360 degrees at a constant rate, so each repeat joins the previous turn
        // without a visible jump.
        rotationAnimator = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
        }
        rotationAnimator?.start()
    }

    private fun setWidthWrapContent() {
        val lp = binding.titleDocument.layoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The params are assigned back so that the view requests a new layout; changing the width
        // field alone would not trigger one.
        binding.titleDocument.layoutParams = lp
    }

}
