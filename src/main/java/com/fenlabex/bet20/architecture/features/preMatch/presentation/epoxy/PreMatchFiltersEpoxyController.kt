/*
 * Turns a PreMatchFiltersPresentationModel into horizontally scrolling filter rows: a row of ten
 * placeholder chips while loading, or, on success, a row of the given filters followed by a second
 * row holding the secondary filters of the selected main filter. Each row is an EpoxyModelGroup
 * that wraps one NestedScrollCarousel, and createNestedScrollCarousel pads every carousel with a
 * margin item at each end. Chip clicks are routed back through the model's clickFilterAction. Any
 * other screen state, or null data, builds no models.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.epoxy.NestedScrollCarouselModel_
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItem
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilter
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterType
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.PreMatchFiltersPresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState

/**
 * All ten loader placeholders are built with this id, each paired with its own index.
 */
private const val PRE_MATCH_LOADER_FILTERS_ID = 6

private const val PRE_MATCH_MAIN_FILTERS_ID = 0
private const val PRE_MATCH_SECONDARY_FILTERS_ID = 1

private const val NESTED_SCROLL_CAROUSEL_ID = 3

private const val UNIVERSAL_MARGIN_ID = 2

private const val FILTERS_CAROUSEL_GROUP = 4
private const val FILTERS_LOADERS_CAROUSEL_GROUP = 5


private const val COUNT_LOADERS_VIEW = 10

internal class PreMatchFiltersEpoxyController :
    TypedEpoxyController<PreMatchFiltersPresentationModel>() {


    /**
     * Reaching the SUCCESS branch means data is non-null, because a null data would make
     * screenState null and fall into the else branch.
     */
    override fun buildModels(data: PreMatchFiltersPresentationModel?) {
        when (data?.screenState) {
            ScreenState.LOADING -> {
                EpoxyModelGroup(
                    R.layout.prematch_filters_group,
                    buildFiltersLoaders()
                ).id(FILTERS_LOADERS_CAROUSEL_GROUP, 1)
                    .addTo(this)
            }

            ScreenState.SUCCESS -> {

                EpoxyModelGroup(
                    R.layout.prematch_filters_group,
                    buildFilters(data.filters, data.clickFilterAction)
                ).id(
                    FILTERS_CAROUSEL_GROUP,
                    1
                ).addTo(this)


                // Only the first selected filter's secondaries get a second row. A null or empty
                // secondary list adds nothing. The second group keeps the same group constant, but
                // its second id part is 2, so its id differs from the first row's.
                data.filters.firstOrNull { it.isSelected }?.let { mainFilter ->
                    mainFilter.secondaryFilters?.let { secondary ->
                        if (secondary.isNotEmpty()) {
                            EpoxyModelGroup(
                                R.layout.prematch_filters_group,
                                buildFilters(secondary, data.clickFilterAction)
                            ).id(
                                FILTERS_CAROUSEL_GROUP,
                                2
                            ).addTo(this)
                        }
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Yields one carousel holding 12 models: the 10 loader chips plus the two edge margins.
     */
    private fun buildFiltersLoaders() = buildList<EpoxyModel<*>> {
        repeat(COUNT_LOADERS_VIEW) {
            add(
                PreMatchFilterLoaderItemEpoxyModelModel_().id(PRE_MATCH_LOADER_FILTERS_ID, it)
            )
        }
    }.let(::createNestedScrollCarousel)

    private fun buildFilters(
        filtersList: List<PreMatchFilter>,
        actionClick: ((Int, PreMatchMode, PreMatchFilterType, PreMatchFilterNameData) -> Unit)?
    ) =
        buildList<EpoxyModel<*>> {
            // Each id pairs the filter's type constant with its list position, so a main and a
            // secondary chip at the same index stay distinct; for example, index 0 gives (0, 0)
            // for main and (1, 0) for secondary.
            filtersList.forEachIndexed { index, filter ->
                when (filter.type) {
                    PreMatchFilterType.MAIN -> {
                        add(
                            PreMatchFilterMainItemEpoxyModelModel_()
                                .id(PRE_MATCH_MAIN_FILTERS_ID, index)
                                .isSelected(filter.isSelected)
                                .text(filter.nameData)
                                .clickListener {
                                    // Tapping a filter that is already selected does nothing. For
                                    // a main filter with no secondaries, its own mode must be
                                    // non-null here, or the !! throws.
                                    if (!filter.isSelected) {


                                        // In the secondary branch, the main filter's index, type
                                        // and nameData are sent together with the secondary's
                                        // mode. The action fires once per selected secondary: if
                                        // none is selected it never fires, and if two are selected
                                        // it fires twice.
                                        if (filter.secondaryFilters.isNullOrEmpty()){
                                            actionClick?.invoke(
                                                index,
                                                filter.mode!!,
                                                filter.type,
                                                filter.nameData,
                                            )
                                        } else {
                                            // Re-apply the currently selected secondary mode under this main filter
                                            filter.secondaryFilters.forEach { secondary ->

                                                if (secondary.isSelected) {
                                                    actionClick?.invoke(
                                                        index,
                                                        secondary.mode!!,
                                                        filter.type,
                                                        filter.nameData
                                                    )
                                                }

                                            }
                                        }

                                    }
                                }
                        )
                    }

                    PreMatchFilterType.SECONDARY -> {
                        add(
                            PreMatchFilterSecondaryItemEpoxyModelModel_()
                                .id(PRE_MATCH_SECONDARY_FILTERS_ID, index)
                                .isSelected(filter.isSelected)
                                .isEnable(filter.isEnable)
                                .text(filter.nameData)
                                .clickListener {
                                    // A disabled or already selected secondary chip ignores taps;
                                    // it is still drawn with its isEnable state.
                                    if (!filter.isSelected && filter.isEnable) {
                                        actionClick?.invoke(
                                            index,
                                            filter.mode!!,
                                            filter.type,
                                            filter.nameData
                                        )
                                    }
                                }
                        )
                    }


                }
            }
        }.let(::createNestedScrollCarousel)


    /**
     * Both margins use ViewSize(2, 0) and share UNIVERSAL_MARGIN_ID, with id parts 1 and 2 so they
     * don't clash within the carousel. Every carousel gets the same NESTED_SCROLL_CAROUSEL_ID,
     * which works because each one sits inside its own group.
     */
    private fun createNestedScrollCarousel(models: List<EpoxyModel<*>>) =
        NestedScrollCarouselModel_().id(NESTED_SCROLL_CAROUSEL_ID).models(
            buildList<EpoxyModel<*>> {
                add(
                    UniversalMarginViewItemModel_().id(
                        UNIVERSAL_MARGIN_ID,
                        1
                    )
                        .size(UniversalMarginViewItem.ViewSize(2, 0))
                )

                addAll(models)

                add(
                    UniversalMarginViewItemModel_().id(
                        UNIVERSAL_MARGIN_ID,
                        2
                    )
                        .size(UniversalMarginViewItem.ViewSize(2, 0))
                )
            }
        )
}
