/*
 * Loads casino categories, drops those without games and rewrites each name as a translated,
 * capitalized label. The Boolean input only picks which repository call runs.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.network.model.response.casino.CasinoCategory

class GetCasinoCategoriesUseCaseImpl(
    private val casinoRepository: CasinoRepository,
    private val appTranslationsManager: AppTranslationsManager
) : GetCasinoCategoriesUseCase {
    override suspend fun execute(input: Boolean): List<CasinoCategory> {
        // True passes the fixed arguments 1 and "mobile"; false relies on the repository's
        // defaults.
        val responseCategories = if (input) {
            casinoRepository.getCategories(1, "mobile")
        } else {
            casinoRepository.getCategories()
        }
        return updateCategories(responseCategories)
    }

    private fun updateCategories(responseCategories: List<CasinoCategory>): List<CasinoCategory> {
        return responseCategories
            .filter { (it.gameCount ?: 0L) > 0L }
            .map {
                // This mutates the objects returned by the repository rather than copies; e.g. a
                // translation "LIVE GAMES" becomes "live games", then "Live games".
                it.name = appTranslationsManager.translate(it.name).lowercase().replaceFirstChar { nameChar -> nameChar.titlecase() }
                it
            }
    }

}
