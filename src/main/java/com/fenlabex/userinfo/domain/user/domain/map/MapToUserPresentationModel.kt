/*
 * Builds a UserPresentationModel from a possibly null GetInfo response and a list of countries.
 * The public extension first picks the main account. It then passes that account and the user to
 * private builders. These format the withdrawal, bonus and balance amounts in the account
 * currency, assemble contact data with a flag path, and read casino and sport com-point amounts
 * and rates keyed by the user currency. Absent values fall back through orZero, orEmpty and
 * orEuro, so a null response still yields a full model.
 */
package com.fenlabex.userinfo.domain.user.domain.map

import com.fenlabex.core.extensions.orEuro
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.core.utils.formatAmountWithoutFraction
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.userInfo.Account
import com.fenlabex.network.model.response.userInfo.Casino
import com.fenlabex.network.model.response.userInfo.ComPointAccounts
import com.fenlabex.network.model.response.userInfo.GetInfo
import com.fenlabex.network.model.response.userInfo.Redeemable
import com.fenlabex.network.model.response.userInfo.Sport
import com.fenlabex.network.model.response.userInfo.User
import com.fenlabex.userinfo.domain.user.domain.UserAvailableForWithdrawalAmount
import com.fenlabex.userinfo.domain.user.domain.UserBalanceAmount
import com.fenlabex.userinfo.domain.user.domain.UserBalanceWithBonusBalance
import com.fenlabex.userinfo.domain.user.domain.UserBonusAmounts
import com.fenlabex.userinfo.domain.user.domain.UserComPointsAmount
import com.fenlabex.userinfo.domain.user.domain.UserComPointsData
import com.fenlabex.userinfo.domain.user.domain.UserComPointsRate
import com.fenlabex.userinfo.domain.user.domain.UserContactData
import com.fenlabex.userinfo.domain.user.domain.UserCurrencyCode
import com.fenlabex.userinfo.domain.user.domain.UserDisableStatusCode
import com.fenlabex.userinfo.domain.user.domain.UserId
import com.fenlabex.userinfo.domain.user.domain.UserPresentationModel

import java.util.Locale

/**
 * The countries list is used only to resolve the phone flag, by matching each country's dial code
 * against the user prefix.
 */
fun GetInfo?.mapToPresentation(
    countries: List<Country>,
): UserPresentationModel {
    // A null receiver gives a null user, and every field below is read through safe calls so the
    // defaults apply.
    val user = this?.user

    // извлечение единственного главного аккаунта
    val account = user?.accounts?.run {
        // found records whether a main account was already seen, so account is non-null only when
        // exactly one entry has main set: mains [A] give A, [A, B] give null, and no main or a
        // null list gives null.
        var found = false
        var result: Account? = null
        this.forEach {
            if (it.main) {
                if (!found) {
                    found = true
                    result = it
                } else {
                    // A second main account makes the choice ambiguous, so the result is cleared.
                    result = null
                    // Since forEach is inline, this leaves the run block at once, and later
                    // accounts are not scanned.
                    return@run result
                }
            }
        }
        result
    }
    // The balance uses the account currency, while the com-point rates use the user currency.
    // Balance plus bonus adds the raw amount to the sports bonus sum only, with casino bonus left
    // out: 100 and 20 give 120. userHasPassword defaults to true when it is unknown.
    return UserPresentationModel(
        userAvailableForWithdrawalAmount = generateUserAvailableForWithdrawal(account),
        userBonusAmounts = generateUserBonusAmounts(account),
        userContactData = generateUserContactData(user, countries),
        userComPointsData = generateUserComPointsData(user, user?.currency.orEuro()),
        userId = UserId(
            user?.id.orZero()
        ),
        userDisableStatusCode = UserDisableStatusCode(
            disableStatusCode = user?.disabledStatusCode ?: BANNED_FALSE
        ),
        userBalanceAmount = UserBalanceAmount(
            balance = formatAmount(
                amount = account?.amount.orZero(),
                code = account?.currency.orEuro()
            )
        ),
        userBalanceWithBonusBalance = generateUserBalanceWithBonusBalance(account),
        userCurrencyCode = UserCurrencyCode(
            currency = user?.currency.orEuro()
        ),
        userCountryData = user?.country,
        userHasPassword = user?.hasPassword ?: true
    )
}

/**
 * Генерация аккаунта пользователя, доступных для вывода средств
 *
 * @param: account Аккаунт пользователя
 *
 * @return: UserAvailableForWithdrawalAmount
 * */
private fun generateUserAvailableForWithdrawal(
    account: Account?
) = UserAvailableForWithdrawalAmount(
    availableForWithdrawalAmount = formatAmount(
        amount = account?.availableForWithdrawal.orZero(),
        code = account?.currency.orEuro()
    )
)

/**
 * Генерация объекта бонусов пользователя
 *
 * @param: account Аккаунт для получения данных о бонусах
 *
 * @return UserBonusAmounts Объект бонусов пользователя
 * */
private fun generateUserBonusAmounts(
    account: Account?
): UserBonusAmounts {
    // Both bonus sums are formatted without a fraction in the account currency, and the counts
    // stay raw numbers that default to zero.
    return UserBonusAmounts(
        sportBonusAmount = formatAmountWithoutFraction(
            amount = account?.sportsBonusSum.orZero(),
            code = account?.currency.orEuro()
        ),
        sportBonusCount = account?.sportBonusCount.orZero(),
        casinoBonusAmount = formatAmountWithoutFraction(
            amount = account?.casinoBonusSum.orZero(),
            code = account?.currency.orEuro()
        ),
        casinoBonusCount = account?.casinoBonusCount.orZero()
    )
}

/**
 * Генерация контактных данных пользователя
 *
 * @param: countries Список стран для определения иконки страны по телефонному коду
 * */
private fun generateUserContactData(
    user: User?,
    countries: List<Country>
) = UserContactData(
    email = user?.email.orEmpty(),
    phoneFlagPath = countries.filter {
        // A null user or prefix compares against null, so it matches only countries whose dialCode
        // is also null.
        it.dialCode == user?.prefix
    }.let { list ->
        if (list.size == 1) {
            "countries/${list.first().alpha2.lowercase(Locale.getDefault())}.svg"
        } else {
            // There is no flag when no country, or more than one, has the dial code: two countries
            // with dialCode 1 give null. Exactly one match gives countries/ followed by its
            // lower-case alpha2 and .svg.
            null
        }
    },
    phonePrefix = "+${user?.prefix}",
    phone = user?.phone.orEmpty(),
    birthday = user?.birthday.orEmpty(),
    countryName = user?.country?.name.orEmpty(),
    city = user?.city.orEmpty(),
    street = user?.street.orEmpty(),
    postCode = user?.postCode.orEmpty(),
    firstName = user?.firstName.orEmpty(),
    lastName = user?.lastName.orEmpty(),
    fullName = "${user?.firstName.orEmpty()} ${user?.lastName.orEmpty()}",
    personalCode = user?.personalCode.orEmpty()
)

/**
 * Генерация данных компойнтов пользователя
 *
 * @param: currency Текущая валюта пользователя
 * */
private fun generateUserComPointsData(
    user: User?,
    currency: String
) = UserComPointsData(
    userComPointsAmount = UserComPointsAmount(
        comPointCasinoAmount = if (
            user != null &&
            user.comPointAccounts != null &&
            user.comPointAccounts?.casino != null &&
            user.comPointAccounts?.casino?.redeemable != null
        ) {
            // Every link was checked for null above, so orZero here only covers a null amount.
            user.comPointAccounts?.casino?.redeemable?.amount.orZero()
        } else {
            // This is zero when the user, the com-point accounts, casino or its redeemable part is
            // missing, and sport gets the same result through a safe-call chain. Rates are looked
            // up by currency in the redeemable rates map, and a missing map or key becomes 0.
            0
        },
        comPointSportAmount = user?.comPointAccounts?.sport?.redeemable?.amount.orZero()
    ),
    userComPointsRate = UserComPointsRate(
        comPointCasinoRate = user?.mapCurrenciesCasinoRate(currency).orZero(),
        comPointSportRate = user?.mapCurrenciesSportRate(currency).orZero()
    )
)

/**
 * Генерация баланс пользователя с бонусным счетом
 *
 * @param: account Аккаунт пользователя
 * */
private fun generateUserBalanceWithBonusBalance(
    account: Account?
) = UserBalanceWithBonusBalance(
    balancePlusBonusBalance = account?.amount.orZero().plus(account?.sportsBonusSum.orZero())
)

/**
 * Мапинг вылют для спорт компойнтов
 *
 * @param: currency - Валюта
 * */
private fun User.mapCurrenciesSportRate(
    currency: String
) = this.comPointAccounts?.sport?.redeemable?.rates.orEmpty()[currency]

/**
 * Мапинг вылют для casino компойнтов
 *
 * @param: currency - Валюта
 * */
private fun User.mapCurrenciesCasinoRate(
    currency: String
) = this.comPointAccounts?.casino?.redeemable?.rates.orEmpty()[currency]

/**
 * This is the disable status code applied when the user has none.
 */
const val BANNED_FALSE = 0
