/*
 * Holds two lists of score details, main and sub, both defaulting to empty so that either can be
 * omitted when an instance is built.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.domain

import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ScoreDetailPresentationModel

internal data class MultipleScoreDetailDto(
        val scoreDetailDTOMain: List<ScoreDetailPresentationModel.ScoreDetailDTO> = listOf(),
        val scoreDetailDTOSub: List<ScoreDetailPresentationModel.ScoreDetailDTO> = listOf(),
)
