/*
 * A custom search bar that sits beside a provider picker. It switches between shimmer loaders and
 * the main content. It also switches between a generic providers button and a chip for a chosen
 * provider. bindListeners wires the text field: gaining focus hides both provider controls and
 * widens the field. Losing focus or pressing the search key restores the provider control through
 * setProvider. Each state moves the search holder's end constraint to the control that stays
 * visible. This assumes the holder's parent is a ConstraintLayout.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import coil.compose.AsyncImage
import com.fenlabex.bet20.architecture.core.view.customViews.DebounceEditText
import com.fenlabex.bet20.databinding.ItemCasinoSearchProvidersBinding
import com.fenlabex.network.model.response.casino.CasinoProvider
import dimens.px
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.ImageViewUtils

class SearchProvidersModel(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), KoinComponent {

    private val imageViewUtils by inject<ImageViewUtils>()

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout when it is constructed.
     */
    val binding = ItemCasinoSearchProvidersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposed so callers can work with the text field and its clear icon directly.
     */
    val search: DebounceEditText get() = binding.search
    val searchCross: ImageView get() = binding.searchCross

    /**
     * Only the four inner controls are toggled. super.setEnabled is not called, so this view's own
     * enabled flag keeps its earlier value.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.searchHolder.isEnabled = enabled
        binding.providers.isEnabled = enabled
        binding.search.isEnabled = enabled
        binding.providerSelected.isEnabled = enabled
    }

    /**
     * The shimmers start once the loader holder is visible; showMain stops them before hiding it
     * again.
     */
    fun showLoaders() {
        binding.mainHolder.isVisible = false
        binding.loadersHolder.isVisible = true

        binding.providersShimmer.startShimmer()
        binding.searchShimmer.startShimmer()
    }

    fun showMain() {
        binding.providersShimmer.stopShimmer()
        binding.searchShimmer.stopShimmer()

        binding.mainHolder.isVisible = true
        binding.loadersHolder.isVisible = false
    }

    /**
     * The field's end is tied to the providers button's start, so the field ends where the button
     * begins.
     */
    fun showProviders(onProvidersClick: () -> Unit) {
        binding.providers.isVisible = true
        binding.providerSelected.isVisible = false
        binding.providers.setOnClickListener { onProvidersClick() }

        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToStart = binding.providers.id
        }
    }

    fun showProviderSelected(onProvidersClick: () -> Unit, provider: CasinoProvider, onSearchAction: (() -> Unit)?) {
        binding.providers.isVisible = false
        binding.providerSelected.isVisible = true
        // Clearing only switches the view back to the generic button and then runs onSearchAction;
        // dropping the chosen provider is left to the caller.
        binding.providerClear.setOnClickListener {
            showProviders(onProvidersClick)
            onSearchAction?.invoke()
        }
        binding.providerSelected.setOnClickListener { onProvidersClick() }
        binding.providerTitle.text = provider.title

        // The logo content is set again on each call, so a rebind shows the newest provider's
        // logo.
        binding.providerLogo.setContent {
            AsyncImage(
                model = provider.logoUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        // Tied to the barrier rather than the chip itself, so the field ends at the barrier.
        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToStart = binding.providerBarrier.id
        }
    }

    /**
     * Both provider controls are hidden and the end margin is set to 0. The end constraint still
     * refers to the providers button's id.
     */
    fun showSearch() {
        binding.providerSelected.isVisible = false
        binding.providers.isVisible = false
        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = 0.px
            endToStart = binding.providers.id
        }
    }

    /**
     * Shows the chip for a non-null provider, or the generic button for null, then restores the
     * 8.px margin.
     */
    fun setProvider(
        onProvidersClick: () -> Unit,
        provider: CasinoProvider?,
        onSearchAction: (() -> Unit)?
    ) {
        provider?.let { showProviderSelected(onProvidersClick, it, onSearchAction) } ?: kotlin.run {
            showProviders(onProvidersClick)
        }

        // Neither showProviders nor showProviderSelected touches marginEnd, so this step undoes
        // the zero margin that showSearch set.
        binding.searchHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = 8.px
        }
    }

    fun bindListeners(
        onProvidersClick: () -> Unit,
        onSearchAction: (() -> Unit)? = null,
        onCrossClick: (() -> Unit)? = null,
        onSearchClick: (() -> Unit)? = null,
        provider: CasinoProvider? = null,
        onFocusChanged: ((Boolean) -> Unit)? = null,
        onTextChanged: ((String?) -> Unit)? = null,
        readOnly: Boolean = false,
        onFocus: ((Boolean) -> Unit)? = null,
        keepFocus: Boolean? = null
    ) {
        // In read-only mode a tap only reports focus to the caller; otherwise it moves focus into
        // the field.
        binding.searchHolder.setOnClickListener {
            if (readOnly) {
                onFocusChanged?.invoke(true)
            } else {
                binding.search.requestFocus()
                onFocus?.invoke(true)
            }
        }

        // Read-only mode turns off focus, clicks, key input and cursor movement, and none of the
        // editing listeners below are attached.
        if (readOnly) {
            binding.search.apply {
                isFocusable = false
                isClickable = false
                keyListener = null
                movementMethod = null
            }
        } else {
            // Only the IME search action is consumed; returning false for other actions leaves
            // them to default handling.
            binding.search.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        onSearchClick?.invoke()
                        // Clearing focus also runs the focus listener below, so setProvider can
                        // run twice. It only sets visibility and layout, so the second run gives
                        // the same result.
                        binding.search.clearFocus()
                        setProvider(onProvidersClick, provider, onSearchAction)
                        onFocus?.invoke(false)
                        true
                    }
                    else -> false
                }
            }

            binding.search.setListener {
                onFocus?.invoke(binding.search.hasFocus())
            }

            // With keepFocus true, losing focus keeps the search layout; a null keepFocus behaves
            // like false.
            binding.search.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showSearch()
                } else if (keepFocus != true) {
                    setProvider(onProvidersClick, provider, onSearchAction)
                }

                onFocus?.invoke(hasFocus)
                onFocusChanged?.invoke(hasFocus)
            }

            // The text is passed on as a String, or as null when the editable is null.
            binding.search.doAfterTextChanged { text ->
                onTextChanged?.invoke(text?.toString())
            }

            binding.searchCross.setOnClickListener {
                onCrossClick?.invoke()
            }
        }

        // Sets the starting provider control without calling setProvider, so the 8.px margin is
        // not applied until a search ends.
        provider?.let {
            showProviderSelected(onProvidersClick, it, onSearchAction)
        } ?: kotlin.run {
            showProviders(onProvidersClick)
        }
    }
}
