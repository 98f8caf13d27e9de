/*
 * Fetches IP data from the remote repository and turns it into two records: promo-blocker flags
 * and registration IP data. It saves the promo-blocker record first, then the registration record.
 * A failed fetch is treated as null data, so both saves still run, using fallback values.
 */
package com.fenlabex.userinfo.domain.ipData.domain

import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.domain.promoBlockers.SavePromoBlockersUseCase
import com.fenlabex.domain.registrationIpData.SaveRegistrationIpDataUseCase
import com.fenlabex.network.model.response.userInfo.IPData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.userinfo.domain.common.data.IpDataRemoteRepository

internal class LoadIpDataUseCaseImpl(
    private val savePromoBlockersUseCase: SavePromoBlockersUseCase,
    private val saveRegistrationIpDataUseCase: SaveRegistrationIpDataUseCase,
    private val remoteRepository: IpDataRemoteRepository
) : LoadIpDataUseCase {

    override suspend fun execute(input: Unit) {
        // An error result becomes null instead of being rethrown, so the two mappings below decide
        // the fallback values.
        val ipData = when (val result = remoteRepository.getIpData()) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> null
        }
        savePromoBlockersUseCase.execute(ipData.toPromoBlockersModel())
        saveRegistrationIpDataUseCase.execute(ipData.toRegistrationIpDataModel())
    }

    /**
     * With no data, casino is marked blocked, while promotions and VIP stay unblocked.
     */
    private fun IPData?.toPromoBlockersModel(): PromoBlockers =
        PromoBlockers(
            isBlockedCasino = this?.internalCountry?.isBlockedCasino ?: true,
            isBlockedPromotions = this?.internalCountry?.isBlockedPromotions ?: false,
            isBlockedVip = this?.internalCountry?.isBlockedVip ?: false
        )

    /**
     * Missing strings become empty. Here casino defaults to unblocked, unlike in the promo-blocker
     * mapping. For example, blocked = 0 with provinceBlocked = true gives countryOrProvinceBlocked
     * = true, because the Elvis fallback binds tighter than ||.
     */
    private fun IPData?.toRegistrationIpDataModel(): RegistrationIpData =
        RegistrationIpData(
            countryCode = this?.countryCode.orEmpty(),
            countryName = this?.countryName.orEmpty(),
            countryPhoneCode = this?.countryCallingCode.orEmpty(),
            currency = this?.currency.orEmpty(),
            isBlockedCasino = this?.internalCountry?.isBlockedCasino ?: false,
            countryCodeIso3 = this?.countryCodeIso3 ?: "",
            countryOrProvinceBlocked = (this?.internalCountry?.blocked ?: 0) != 0 || this?.provinceBlocked ?: false
        )

}
