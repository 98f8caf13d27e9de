/*
 * Builds a search bar that switches between a free-text search field and a casino provider area,
 * which is either a provider picker button or the chosen provider with its logo and a cancel
 * cross. init wires every listener from the caller's callbacks. Focusing the field hides the
 * provider area. Pressing Done or tapping the search cross shows it again, based on the provider
 * given to init. The search holder's end constraint and margin are layout state that
 * selectProvider, unSelectProvider, hideProvider and showProviderSection each rewrite.
 * startLoading, endLoading and onError swap the main content with two loader animations.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import coil.size.Scale
import coil.transform.CircleCropTransformation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.customViews.DebounceEditText
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.px
import com.fenlabex.bet20.databinding.ItemCasinoSearchProvidersBinding
import com.fenlabex.network.model.response.casino.CasinoProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchProvidersModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val binding: ItemCasinoSearchProvidersBinding = ItemCasinoSearchProvidersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily through Koin the first time a provider logo is loaded.
     */
    private val imageViewUtils: ImageViewUtils by inject<ImageViewUtils>()

    val search: DebounceEditText
        get() = binding.search

    val searchCross: ImageView
        get() = binding.searchCross

    /**
     * Kept so that a later init call can remove the previous watcher before adding a new one;
     * without this, watchers would pile up and onTextChanged would fire once per init.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Can be called more than once; set-style listeners replace earlier ones and the text watcher
     * is removed explicitly. The provider argument decides which provider state is restored
     * whenever search ends.
     */
    fun init(
        onProvidersClick: () -> Unit,
        onCancelProviderClick: (() -> Unit)? = null,
        onCancelSearchClick: (() -> Unit)? = null,
        onSearchDone: ((text: String) -> Unit)? = null,
        provider: CasinoProvider? = null,
        onRequestFocus: ((view: View) -> Unit)? = null,
        onTextChanged: ((String) -> Unit)? = null,
        searchDisabled: Boolean = false,
        fastBetShow: ((Boolean) -> Unit)? = null,
    ) {
        // Even when search is disabled, a tap still hides fast bet and passes the field to
        // onRequestFocus; it only focuses the field and hides the provider area when search is
        // enabled.
        binding.searchHolder.setOnClickListener {
            fastBetShow?.invoke(false)
            onRequestFocus?.invoke(binding.search)
            if (searchDisabled.not()) {
                binding.search.requestFocus()
                hideProvider()
            }
        }

        textWatcher?.let { binding.search.removeTextChangedListener(it) }
        textWatcher = null
        // Removes focus, clicks, key input and movement so nothing can be typed. In this branch no
        // editor, back, focus or text listeners are installed.
        if (searchDisabled) {
            binding.search.isFocusable = false
            binding.search.isClickable = false
            binding.search.keyListener = null
            binding.search.movementMethod = null
        } else {
            // Only IME_ACTION_DONE is consumed (true); other actions return false and keep their
            // default handling.
            binding.search.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSearchDone?.invoke(binding.search.text.toString())

                    binding.search.clearFocus()
                    fastBetShow?.invoke(true)
                    // After focus is cleared from the field, it is parked on the spacer view.
                    binding.space.requestFocus()
                    showProviderSection(onProvidersClick, provider, onCancelProviderClick)
                    true
                } else false
            }

            // Back with the keyboard open only clears focus and shows fast bet again; unlike Done,
            // it neither calls onSearchDone nor restores the provider area.
            binding.search.listener = object : DebounceEditText.OnImeBackListener {
                override fun onImeBack(editText: DebounceEditText) {

                    binding.search.clearFocus()
                    fastBetShow?.invoke(true)
                }
            }

            binding.search.setOnFocusChangeListener { v, hasFocus ->
                if (v.hasFocus()) {
                    hideProvider()
                    fastBetShow?.invoke(false)
                    onRequestFocus?.invoke(binding.search)
                }
            }

            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text is reported only while the field has focus. The cross handler clears
                    // focus before calling setText(""), so that reset neither reaches
                    // onTextChanged nor changes the cross again.
                    if (binding.search.hasFocus()) {
                        // For example, "a" shows the cross and "" hides it.
                        binding.searchCross.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                        onTextChanged?.invoke(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also { binding.search.addTextChangedListener(it) }

            // Clearing the text is the last step and happens after focus is gone, so the watcher
            // ignores it.
            binding.searchCross.setOnClickListener {
                binding.searchCross.visibility = GONE

                onCancelSearchClick?.invoke()

                binding.search.clearFocus()

                binding.space.requestFocus()

                showProviderSection(onProvidersClick, provider, onCancelProviderClick)

                binding.search.setText("")
            }
        }

        if (provider == null) {
            unSelectProvider(onProvidersClick)
        } else {
            selectProvider(onProvidersClick, provider, onCancelProviderClick)
        }
    }

    private fun showProviderSection(
        onProvidersClick: () -> Unit,
        provider: CasinoProvider? = null,
        onCancelProviderClick: (() -> Unit)? = null
    ) {
        if (provider == null) {
            unSelectProvider(onProvidersClick)
        } else {
            selectProvider(onProvidersClick, provider, onCancelProviderClick)
        }

        // Puts back the 8px-converted end margin that hideProvider sets to zero.
        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = 8.px
        }
    }

    /**
     * Does not call super, so this view's own enabled flag stays the same; only these four
     * children are toggled.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.searchHolder.isEnabled = enabled
        binding.providers.isEnabled = enabled
        binding.search.isEnabled = enabled
        binding.providerSelected.isEnabled = enabled
    }

    /**
     * Tapping the provider cross first returns to the unselected state and then notifies the
     * caller; tapping the chip opens the picker again through onProvidersClick.
     */
    private fun selectProvider(
        onProvidersClick: () -> Unit,
        provider: CasinoProvider,
        onCancelProviderClick: (() -> Unit)? = null
    ) {
        binding.providers.visibility = GONE
        binding.providerSelected.visibility = VISIBLE

        binding.providerCross.setOnClickListener {
            unSelectProvider(onProvidersClick)
            onCancelProviderClick?.invoke()
        }

        binding.providerSelected.setOnClickListener {
            onProvidersClick()
        }

        binding.providerName.setText(provider.title)
        // The logo is cropped to a circle, and the dice icon is shown both while loading and on
        // error.
        imageViewUtils.loadPngOrSvgImage(
            url = provider.logoUrl,
            imageView = binding.image,
            transformations = CircleCropTransformation(),
            loadingPlaceholderIcon = R.drawable.ic_dices_provider,
            errorIcon = R.drawable.ic_dices_provider,
            scale = Scale.FIT
        )

        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToStart = binding.space.id
        }
    }

    private fun unSelectProvider(onProvidersClick: () -> Unit) {
        binding.providers.visibility = VISIBLE
        binding.providerSelected.visibility = GONE
        binding.providers.setOnClickListener {
            onProvidersClick()
        }
        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToStart = binding.providers.id
        }
    }

    /**
     * With both provider views gone and the margin at zero, the search holder can use the freed
     * width.
     */
    private fun hideProvider() {
        binding.providerSelected.visibility = GONE
        binding.providers.visibility = GONE
        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = 0.px
            endToStart = binding.providers.id
        }
    }

    fun startLoading() {
        binding.mainHolder.visibility = GONE
        binding.loadersHolder.visibility = View.VISIBLE
        binding.loaderView1.playAnimation()
        binding.loaderView2.playAnimation()
    }

    fun endLoading() {
        binding.loaderView1.cancelAnimation()
        binding.loaderView2.cancelAnimation()
        binding.mainHolder.visibility = View.VISIBLE
        binding.loadersHolder.visibility = GONE
    }

    /**
     * After endLoading shows the main content, it is hidden again, so neither the content nor the
     * loaders are visible.
     */
    fun onError() {
        endLoading()
        binding.mainHolder.visibility = GONE
    }
}
