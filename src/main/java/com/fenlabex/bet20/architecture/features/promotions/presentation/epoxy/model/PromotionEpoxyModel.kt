/*
 * A promotion card filled from separately set properties: title, image, description, type, promo
 * code and two click handlers. Both constructors inflate the same layout, clear the background and
 * attach the shared touch listener to the card and its promo code button. An empty description,
 * type or promo code hides the matching views, and a non-empty one shows them again, because a
 * card can be reused for another promotion.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.ItemPromotionBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PromotionEpoxyModel : CardView, KoinComponent {

    /**
     * Koin resolves this lazily, on its first use in setImage.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_promotion)
        binding = ItemPromotionBinding.bind(this)
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
        binding.promocodeButton.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        inflateSelf(R.layout.item_promotion)
        binding = ItemPromotionBinding.bind(this)
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
        binding.promocodeButton.setOnTouchListener(ListenersUtil.onTouch())
    }

    private val binding: ItemPromotionBinding

    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.titlePromotion.setText(title.toString())
    }

    @ModelProp
    fun setImage(imageData: PromotionsImageData) {
        binding.bgImage.layout(0, 0, 0, 0)
        // The same event background is used for the default, error and loading images, so a
        // missing, failed or still-loading image all look alike.
        imageViewUtils.loadPngOrSvgImage(
            url = imageData.imageUrl,
            imageView = binding.bgImage,
            defaultPlaceholderIcon = R.drawable.bg_event_background,
            errorIcon = R.drawable.bg_event_background,
            loadingPlaceholderIcon = R.drawable.bg_event_background,
        )
    }

    @ModelProp
    fun setDescription(description: String?) {
        if (description.isNullOrEmpty()) {
            binding.descriptionPromotion.visibility = View.GONE
            binding.spacer.visibility = View.GONE
        } else {
            binding.descriptionPromotion.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE
            binding.descriptionPromotion.text = description
            // The text size is set to 12sp on every non-empty bind, overriding any size the layout
            // declares.
            binding.descriptionPromotion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }

    @ModelProp
    fun setType(typeName: String) {
        binding.promotionType.visibility = View.VISIBLE
        binding.promotionType.text = typeName.ifEmpty {
            // The lambda runs only for an empty name. It hides the label and yields an empty text,
            // undoing the show on the line above.
            binding.promotionType.visibility = View.GONE
            ""
        }
    }

    @TextProp
    fun setPromocode(promocode: CharSequence?) {
        if (promocode.isNullOrEmpty()) {
            binding.groupPromocode.visibility = View.GONE
        } else {
            binding.groupPromocode.visibility = View.VISIBLE
            // Codes of up to 12 characters are spread out. A 10-character code gets 0.15 em letter
            // spacing, while a 13-character one gets 0, so long codes stay compact.
            if (promocode.length <= 12) {
                binding.promocode.letterSpacing = PROMOCODE_LETTER_SPACING
            } else {
                binding.promocode.letterSpacing = PROMOCODE_LETTER_SPACING_DEFAULT
            }
            binding.promocode.text = promocode.toString()
        }
    }

    @ModelProp
    fun setClickPromotion(item: PromotionItem) {
        // Setting a listener replaces the previous one, so a reused card never fires an earlier
        // promotion's item. With a null action, the tap does nothing.
        binding.root.setOnClickListener {
            item.action?.invoke(item)
        }
    }

    @ModelProp
    fun setClickCopyBtn(item: DepositItem) {
        binding.promocodeButton.setOnClickListener {
            // The code passed on is the one captured in DepositItem, which is an empty string when
            // the promotion had no bonusId.
            item.action?.invoke(item.promocode)
        }
    }
}

private const val PROMOCODE_LETTER_SPACING = 0.15f
private const val PROMOCODE_LETTER_SPACING_DEFAULT = 0f
