/*
 * Turns a nullable VipWidgetResponse into the text and icon URLs for the sport and casino VIP
 * widgets, and loads level icons into an ImageView. Both public mappers share private helpers.
 * setCurrentLevel picks the level label. The next-level helpers each find the next level as the
 * last entry in levels whose min equals the current level's max. Sport shows that level's comp
 * points. Casino shows its free spins or, if there are none, its bonus money in the user's
 * currency.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.presentation

import android.widget.ImageView
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipCasinoWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipSportWidgetData
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse

fun mapVipSportToPresentation(
    vipWidgetResponse: VipWidgetResponse?,
    resourceProvider: ResourceProvider
): VipSportWidgetData {
    return VipSportWidgetData(
        currentLevel = setCurrentLevel(vipWidgetResponse, resourceProvider),
        currentComPoint = "${vipWidgetResponse?.progress}",
        minComPoint = "${vipWidgetResponse?.currentLevel?.min}",
        maxComPoint = "${vipWidgetResponse?.currentLevel?.max}",
        vipSportRewards = resourceProvider.getString(
            R.string.vip_sport_reward,
            getVipSportRewards(vipWidgetResponse)
        ),
        currentLevelIcon = vipWidgetResponse?.currentLevel?.icon,
        nextLevelIcon = getNextLevelIcon(vipWidgetResponse)
    )
}

fun mapVipCasinoDataToPresentation(
    vipWidgetResponse: VipWidgetResponse?,
    resourceProvider: ResourceProvider,
    userCurrencyCode: String
): VipCasinoWidgetData {
    return VipCasinoWidgetData(
        currentLevel = setCurrentLevel(vipWidgetResponse, resourceProvider),
        currentComPoint = "${vipWidgetResponse?.progress}",
        minComPoint = "${vipWidgetResponse?.currentLevel?.min}",
        maxComPoint = "${vipWidgetResponse?.currentLevel?.max}",
        currentLevelIcon = vipWidgetResponse?.currentLevel?.icon,
        nextLevelIcon = getNextLevelIcon(vipWidgetResponse),
        vipCasinoRewards = getVipCasinoRewards(vipWidgetResponse, resourceProvider, userCurrencyCode),
    )
}

fun ImageView.setLevelIcon(
    levelIconUrl: String?,
    defIcon: Int,
    imageViewUtils: ImageViewUtils
) {
    // A null or empty URL skips loading, and the default drawable is then set as the background,
    // not as the image source.
    if (!levelIconUrl.isNullOrEmpty()) {
        imageViewUtils.loadPngOrSvgImage(
            url = levelIconUrl,
            imageView = this,
            transformations = RoundedCornersTransformation(1f),
            loadingPlaceholderIcon = defIcon
        )
    } else {
        setBackgroundResource(defIcon)
    }
}

private fun getNextLevelIcon(vipWidgetResponse: VipWidgetResponse?): String? {
    // Example: levels with min 0, 100 and 500 and a current max of 100 give the min-100 level. If
    // several levels share that min, findLast takes the last one. If none match, the icon is null.
    val nextLevelObject = vipWidgetResponse?.levels?.findLast {
        it.min == vipWidgetResponse.currentLevel?.max
    }

    return nextLevelObject?.icon
}

private fun getVipSportRewards(vipWidgetResponse: VipWidgetResponse?): String {
    val nextLevelBonusMoney = vipWidgetResponse?.levels?.findLast {
        it.min == vipWidgetResponse.currentLevel?.max
    }

    // Nullable toString returns "null" when no next level is found, and that text is formatted
    // into the reward string.
    return nextLevelBonusMoney?.compoints.toString()
}

private fun getNextLevelFreeSpins(vipWidgetResponse: VipWidgetResponse?): Int {
    val nextLevelFreeSpins = vipWidgetResponse?.levels?.findLast {
        it.min == vipWidgetResponse.currentLevel?.max
    }

    return nextLevelFreeSpins?.freespins ?: 0
}

private fun getNextLevelBonusMoney(vipWidgetResponse: VipWidgetResponse?): Float {
    val nextLevelBonusMoney = vipWidgetResponse?.levels?.findLast {
        it.min == vipWidgetResponse.currentLevel?.max
    }

    return nextLevelBonusMoney?.bonusMoney ?: 0f
}

private fun getVipCasinoRewards(
    vipWidgetResponse: VipWidgetResponse?,
    resourceProvider: ResourceProvider,
    userCurrencyCode: String
): String {
    // Free spins win whenever they are non-zero, so 10 spins give the casino reward text with
    // "10". Zero spins fall back to bonus money, which is 0f when no next level exists.
    return if (getNextLevelFreeSpins(vipWidgetResponse) != 0) {
        resourceProvider.getString(
            R.string.vip_casino_reward,
            getNextLevelFreeSpins(vipWidgetResponse).toString()
        )
    } else {
        formatAmount(getNextLevelBonusMoney(vipWidgetResponse), userCurrencyCode)
    }
}

private fun setCurrentLevel(
    vipWidgetResponse: VipWidgetResponse?,
    resourceProvider: ResourceProvider
): String {
    val currentLevel = vipWidgetResponse?.currentLevel?.level
    // The maximum is the level of the last entry in levels, so the order of the list decides it.
    val leveMax = vipWidgetResponse?.levels?.lastOrNull()?.level

    // Equal values select the maximum-level text, including when both are null because the
    // response or levels are absent.
    return if (currentLevel == leveMax) {
        resourceProvider.getString(R.string.maximum_level)
    } else {
        // A missing current level is shown as level 0.
        resourceProvider.getString(R.string.level, vipWidgetResponse?.currentLevel?.level ?: 0)
    }
}
