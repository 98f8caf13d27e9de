/*
 * Loads and saves promo blocker data by delegating each suspend call to the promo DAO taken from
 * the database provider.
 */
package com.fenlabex.data

import com.fenlabex.database.AppDataBaseProvider
import com.fenlabex.database.entities.PromoBlockers

class UserPromoBlockersLocalRepository(private val dataBase: AppDataBaseProvider) {
    private val promoDao = dataBase.db.promoDao()

    suspend fun getPromoBlockers(): PromoBlockers? {
        return promoDao.getPromo()
    }

    suspend fun savePromoBlockers(promoBlockers: PromoBlockers) {
        promoDao.setPromo(promoBlockers)
    }

}
