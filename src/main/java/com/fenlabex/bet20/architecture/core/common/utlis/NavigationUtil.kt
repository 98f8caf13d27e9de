/*
 * Wraps the NavController of one NavHostFragment so callers open each screen of the app through a
 * named method instead of raw destination ids and argument keys. Most public methods pack their
 * arguments into a Bundle under fixed string keys and pick one of the shared NavOptions animation
 * sets or none. They hand both to the private navigateTo, which first tries to pop back to an
 * existing entry for the destination and only navigates when nothing was popped. The string keys
 * are the only contract with the receiving screens, so a key renamed on one side reaches the other
 * as a missing argument. The bet share path also logs an analytics event through a helper injected
 * by Koin before navigating.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.bet_share.domain.model.BetShareConfig
import com.fenlabex.bet20.architecture.features.more.vipProgram.VipProgramType
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements
import com.fenlabex.bet20.architecture.features.start.splash.data.UpdateAppPackage
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import java.io.Serializable
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the NavHostFragment for its whole lifetime and calls findNavController on it at every
 * navigation instead of caching the controller, so each call reaches whatever controller that
 * fragment currently holds.
 */
class NavigationUtil(private val navHostFragment: NavHostFragment) : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, and only navigationBetShareDialog uses it. Koin must
     * have an AmplitudeUtils definition by then or that call throws.
     */
    private val amplitudeUtils: AmplitudeUtils by inject()

    /**
     * Uses the same enter animation for push and pop enter, and the same exit animation for exit
     * and pop exit, so switching bottom bar tabs looks identical in both directions.
     */
    private val navAnimationOptionsBottomBar = NavOptions.Builder()
        .setEnterAnim(R.anim.anim_for_bottom_bar_elements_enter)
        .setExitAnim(R.anim.anim_for_bottom_bar_elements_exit)
        .setPopEnterAnim(R.anim.anim_for_bottom_bar_elements_enter)
        .setPopExitAnim(R.anim.anim_for_bottom_bar_elements_exit)
        .build()

    /**
     * Used for most pushed sub-screens. The screen underneath gets slide_no_change on exit and pop
     * enter, so only the new screen moves in and out.
     */
    private val navAnimationOptionsSubs = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_out_right)
        .setExitAnim(R.anim.slide_no_change)
        .setPopEnterAnim(R.anim.slide_no_change)
        .setPopExitAnim(R.anim.slide_in_left)
        .build()

    /**
     * Used only by navigateToCountryBlocked: the new screen fades in and out over a screen that
     * stays still.
     */
    private val navAnimationOptionsFade = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.slide_no_change)
        .setPopEnterAnim(R.anim.slide_no_change)
        .setPopExitAnim(R.anim.fade_out)
        .build()

    /**
     * For modal-style screens such as login, registration, the bet slip and the update prompts:
     * slide_up on open and slide_down on back.
     */
    private val navAnimationOptionsModal = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_up)
        .setExitAnim(R.anim.slide_no_change)
        .setPopEnterAnim(R.anim.slide_no_change)
        .setPopExitAnim(R.anim.slide_down)
        .build()

    private val navAnimationOptionsStoryFragment = NavOptions.Builder()
        .setEnterAnim(R.anim.zoom_in)
        .setExitAnim(R.anim.slide_no_change)
        .setPopEnterAnim(R.anim.zoom_in)
        .setPopExitAnim(R.anim.zoom_out)
        .build()

    /**
     * popBackStack with inclusive false removes every entry above an existing entry for
     * destinationId and leaves that entry on top. When that happens, the screen keeps the
     * arguments it was first opened with, and the new bundle and navOptions are dropped. For
     * example, opening the full event screen for event 7 while an earlier full event screen for
     * event 3 sits lower in the stack returns to event 3. Only when nothing is popped does it
     * navigate.
     */
    private fun navigateTo(
        destinationId: Int,
        bundle: Bundle? = null,
        navOptions: NavOptions? = null,
        withAnimation: Boolean = true
    ) {
        val isFragmentInBackStack =
            navHostFragment.findNavController().popBackStack(destinationId, false)
        if (!isFragmentInBackStack)
            // With withAnimation false the whole NavOptions is dropped, not just its animations,
            // so any popUpTo in it is lost too. navigateToShareCodeInputDialog never passes false,
            // so its popUpTo survives.
            if (withAnimation) navHostFragment.findNavController()
                .navigate(destinationId, bundle, navOptions)
            else navHostFragment.findNavController().navigate(destinationId, bundle)
    }

    private fun NavController.isFragmentInBackStack(destinationId: Int) = try {
        getBackStackEntry(destinationId)
        true
    } catch (e: Exception) {
        false
    }

    fun navigateToCountryBlocked() = navigateTo(
        destinationId = R.id.navigationCountryBlockedFragment,
        navOptions = navAnimationOptionsFade
    )

    fun navigateToRegistrationDetails(detailsType: Int) = navigateTo(
        R.id.navigationSelectRegistrationDetailFragment,
        Bundle().apply { putInt("type", detailsType) },
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToLobbyFragment(withAnimation: Boolean = true) = navigateTo(
        R.id.navigationLobby,
        navOptions = navAnimationOptionsBottomBar,
        withAnimation = withAnimation
    )

    /**
     * Every bottom bar tab goes through the same pop-or-navigate path. Returning to a tab already
     * in the stack pops the screens above it instead of adding another copy.
     */
    fun navigateToLiveFragment() = navigateTo(
        R.id.navigationLive,
        navOptions = navAnimationOptionsBottomBar
    )

    fun navigateToMoreFragment() = navigateTo(
        R.id.navigationMore,
        navOptions = navAnimationOptionsBottomBar
    )

    fun navigateToMyBetsFragment() = navigateTo(
        R.id.navigationMyBets,
        navOptions = navAnimationOptionsBottomBar
    )

    fun navigateToUserProfileFragment() = navigateTo(
        R.id.navigationUserProfile,
        navOptions = navAnimationOptionsBottomBar
    )

    fun navigateToFullEventFragment(
        fabIsVisible: Boolean,
        eventId: Long,
        broadcastLink: String? = null,
        isTop: Boolean? = null
    ) =  navigateTo(
        R.id.navigationFullEvent,
        Bundle().apply {
            putBoolean("hideFAB", fabIsVisible)
            putLong("eventId", eventId)
            // The link and the is_top flag are written only when given. When they are omitted, the
            // receiver sees a missing key rather than null or false.
            broadcastLink?.let { putString("linkBroadcast", it) }
            isTop?.let { putBoolean("is_top", it) }
        },
        navOptions = navAnimationOptionsSubs
    )

    fun openWebView(
        url: String? = null,
        title: String,
        type: String? = null,
        useToken: Boolean = false,
        isStory: Boolean = false,
        langAtEnd: Boolean = false,
        webContentType: WebContentType = WebContentType.OTHER,
        showSnackSuccess: Boolean = false
    ) = navigateTo(
        R.id.navigationWebView,
        Bundle().apply {
            // url is stored even when null, so the key exists with a null value. The receiver has
            // to handle both a null url and the optional keys below being absent.
            putString("url", url)
            putString("title", title)
            putBoolean("useToken", useToken)
            type?.let { putString("type", type) }
            // These three flags are written only when true, so a receiver that defaults a missing
            // boolean to false reads the same value either way. The key lang at end contains
            // spaces and must be matched exactly.
            if (isStory) putBoolean("story", true)
            if (langAtEnd) putBoolean("lang at end", true)
            if (showSnackSuccess) putBoolean("show_snack_success", true)
            // Always present, stored as a Serializable enum and defaulting to OTHER.
            putSerializable("webContentType", webContentType)
        },
        navOptions = navAnimationOptionsSubs
    )

    fun openPaySessionLoader(
        cashType: CashType = CashType.DEPOSIT,
    ) = navigateTo(
        R.id.navigationPaySessionLoaderFragment,
        Bundle().apply { putSerializable("cashType", cashType) }
    )

    fun navigateToPrematchFragment(isTopEventsTabVisible: Boolean? = null) = navigateTo(
        R.id.navigationPrematchFragment,
        isTopEventsTabVisible?.let {
            Bundle().apply {
                putBoolean("is_top_events_tab_visibility", it)
            }
        }
    )

    fun navigateToEventsFragment(
        displayMode: Int,
        title: String?,
        sportId: Long,
        leagueArray: LongArray,
        preMatchMode: Serializable? = null,
        date: Date? = null,
        subTitle: String? = null
    ) = navigateTo(
        R.id.navigationEventsFragment,
        Bundle().apply {
            putInt("mode", displayMode)
            putString("title", title)
            putLong("sportId", sportId)
            putLongArray("leagueArray", leagueArray)
            // prematch_mode is written even when null. The ARG_SUBTITLE and date keys are shared
            // with navigationToPreMatchLeaguesFragment.
            putSerializable("prematch_mode", preMatchMode)
            date?.let { putSerializable("date", it) }
            subTitle?.let { putString("ARG_SUBTITLE", it) }
        },
        navOptions = navAnimationOptionsSubs
    )

    fun navigationToPreMatchLeaguesFragment(
        displayMode: Int,
        title: String?,
        leagueArray: java.util.ArrayList<out Parcelable>,
        preMatchMode: PreMatchMode?,
        date: Date?,
        subTitle: String?,
        isTop: Boolean
    ) = navigateTo(
        R.id.navigationPreMatchLeaguesFragment,
        Bundle().apply {
            putInt("mode", displayMode)
            putString("title", title)
            // The leagues travel here as a Parcelable list, while navigateToEventsFragment sends a
            // LongArray under the same leagueArray key. Each receiving screen must read the type
            // its own caller stores.
            putParcelableArrayList("leagueArray", leagueArray)
            putSerializable("prematch_mode", preMatchMode)
            date?.let { putSerializable("date", it) }
            subTitle?.let { putString("ARG_SUBTITLE", it) }
            // Always written here, unlike navigateToFullEventFragment, where is_top is added only
            // when given.
            putBoolean("is_top", isTop)
        },
        navOptions = navAnimationOptionsSubs,
    )

    fun navigateToSettingsFragment() = navigateTo(
        destinationId = R.id.navigationSettingsFragment,
        navOptions = navAnimationOptionsSubs
    )

    /**
     * From the odds-change dialog of the bet slip: the settings screen holds the odds-change
     * choice.
     */
    fun navigateToSettingsChangeCoeff() = navigateToSettingsFragment()

    /**
     * No NavOptions, so the picker opens without any of this class's animation sets; the same
     * holds for the other destinations opened with only an id.
     */
    fun navigationOddsFormatPicker() = navigateTo(R.id.navigationOddsFormatPicker)

    fun navigationBetShareDialog(betShareConfig: BetShareConfig) {
        // Logs before navigating, so the event fires even when navigateTo only pops back to a
        // share dialog already in the stack. Both coupon variants report an opening from the bet
        // slip. MultiBetCoupon is matched with == and the others with is. Any other config logs
        // nothing but still navigates.
        when {
            betShareConfig == BetShareConfig.MultiBetCoupon -> amplitudeUtils.betShareMenuOpenFromBetSlip()
            betShareConfig is BetShareConfig.SingleBetCoupon -> amplitudeUtils.betShareMenuOpenFromBetSlip()
            betShareConfig is BetShareConfig.MyBets -> amplitudeUtils.betShareMenuOpenFromMyBets()
        }
        navigateTo(
            R.id.navigationBetShareDialog,
            Bundle().apply {
                putSerializable("betShareConfig", betShareConfig)
            }
        )
    }

    fun navigationRiskFreeBetRules(riskFreeBetRequirements: RiskFreeBetRequirements) {
        // Repeats navigateTo's pop-or-navigate logic inline with no NavOptions, so it behaves like
        // navigateTo with withAnimation false. A rules screen already in the stack is reused with
        // the requirements it was first given.
        val isFragmentInBackStack =
            navHostFragment.findNavController()
                .popBackStack(R.id.navigationRiskFreeBetRules, false)
        if (!isFragmentInBackStack)
            navHostFragment.findNavController().navigate(
                R.id.navigationRiskFreeBetRules,
                Bundle().apply {
                    putSerializable("riskFreeBetRequirements", riskFreeBetRequirements)
                }
            )
    }

    fun navigateToAboutApplicationFragment() = navigateTo(
        R.id.navigationAboutApplicationFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToTransactionHistoryFragment() = navigateTo(
        R.id.navigationTransactionHistoryFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToChangePasswordFragment(hasPassword: Boolean) = navigateTo(
        R.id.navigationChangePasswordFragment,
        Bundle().apply { putBoolean("has password", hasPassword) },
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToLanguageFragment() = navigateTo(
        R.id.navigationLanguageFragment,
        navOptions = navAnimationOptionsSubs
    )

    /**
     * With withAnimation false, navigateTo navigates with no NavOptions, so the screen appears
     * without the sub-screen slide.
     */
    fun navigateToSearchFragment(withAnimation: Boolean) = navigateTo(
        R.id.navigationSearchFragment,
        navOptions = navAnimationOptionsSubs,
        withAnimation = withAnimation
    )

    fun navigateToMultibetFragment(transferObject: MultiBetContract.MultiBetsData) = navigateTo(
        R.id.navigationMultibet,
        Bundle().apply { putParcelable("multibetData", transferObject) },
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToBetSlipFragment() = navigateTo(
        R.id.navigationBetSlip,
        navOptions = navAnimationOptionsModal
    )

    fun navigateToCasinoFragment() = navigateTo(R.id.navigationCasinoFragment)

    fun navigateToCasinoCategoriesFragment(slotsType: String, isOpenedFromMore: Boolean? = null) = navigateTo(
        R.id.navigationCategoriesFragment,
        Bundle().apply {
            putString("casino type", slotsType)
            // Written only when given, so the key opened from more is absent otherwise while
            // casino type is always present.
            isOpenedFromMore?.let { putBoolean("opened from more",it) }
        },
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToCasinoProvidersFragment(providerType: String? = null) = navigateTo(
        R.id.navigationProvidersFragment,
        providerType?.let { Bundle().apply { putString("provider type", it) } },
        navOptions = navAnimationOptionsModal
    )

    fun navigateToCasinoCategoryFragment(
        categoryId: Long?,
        asSearch: Boolean,
        casinoType: String? = null,
        title: String,
        withAnimation: Boolean,
        devId: String? = null
    ) = navigateTo(
        R.id.navigationCategoryFragment,
        Bundle().apply {
            // category id, casino type and dev id are omitted when null, while as search and title
            // are always written.
            categoryId?.let { putLong("category id", it) }
            putBoolean("as search", asSearch)
            casinoType?.let { putString("casino type", it) }
            putString("title", title)
            devId?.let { putString("dev id", it) }
        },
        navOptions = navAnimationOptionsSubs,
        withAnimation = withAnimation
    )

    fun navigateToAccountVerificationFragment() = navigateTo(
        R.id.navigationAccountVerificationFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToInfoFragment(locale: Locale) = navigateTo(
        R.id.navigationInfoFragment,
        bundleOf("languageLocale" to locale),
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToPromotionsFragment() = navigateTo(
        R.id.navigationPromotionsFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToForecastFragment() = navigateTo(
        R.id.navigationForecastFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToFullLeagueFragment(outrightId: Long) = navigateTo(
        R.id.navigationFullLeagueFragment,
        bundleOf("outrightId" to outrightId),
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToPaymentPermissionDialog(errorMessage: String, title: String) = navigateTo(
        R.id.navigationPaymentPermissionDialog,
        bundleOf("paymentErrorMessage" to errorMessage, "paymentTitle" to title),
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToUserInfoFragment() = navigateTo(
        R.id.navigationUserInfoFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToKeyboardTypeFragment(isFromSettings: Boolean? = null, isAfterRegistration: Boolean? = null) = navigateTo(
        R.id.navigationKeyboardTypeFragment,
        Bundle().apply {
            // Either flag is omitted when null, so the screen can tell an unset flag from an
            // explicit false.
            isFromSettings?.let { putBoolean("from settings", it) }
            isAfterRegistration?.let { putBoolean("arg_after_reg", it) }
        },
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToUserInfoDetailFragment() = navigateTo(
        R.id.navigationUserInfoDetailFragment,
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToExchangeFragmentDialog(type: VipProgramType) = navigateTo(
        destinationId = R.id.navigationExchangeDialog,
        bundle = Bundle().apply { putString("vipType", type.name) },
        navOptions = navAnimationOptionsModal
    )

    fun navigateToChangePin() = navigateTo(R.id.navigationChangePinFragment)

    fun navigateToComboBoostInfo() = navigateTo(R.id.navigationComboBoostInfoFragment)

    fun navigateToShareCodeInputDialog() = navigateTo(
        destinationId = R.id.navigationShareCodeInputDialog,
        navOptions = NavOptions.Builder().setPopUpTo(R.id.navigationBetShareDialog, true).build()
    )

    fun navigateToSelectPrefix() = navigateTo(R.id.navigationSelectPrefixFragment, navOptions = navAnimationOptionsSubs)

    fun navigateToForgotPassword(recoveryToken: String? = null) = navigateTo(
        R.id.navigationForgotPasswordFragment,
        recoveryToken?.let { Bundle().apply { putString("recovery token", it) } },
        navOptions = navAnimationOptionsModal
    )

    fun navigateToLogin(
        password: String? = null,
        username: String? = null,
        phone: String? = null,
        isUpdateFailed: Boolean? = null,
        tokenValid: Int? = null,
        continueAsGuest: Boolean? = null
    ) = navigateTo(
        R.id.navigationLoginFragment,
        Bundle().apply {
            // These three strings are written even when null, so their keys exist with null
            // values. The three optional values below are added only when non-null.
            putString("password", password)
            putString("username", username)
            putString("phone", phone)
            isUpdateFailed?.let { putBoolean("update failed", it) }
            tokenValid?.let { putInt("token valid", it) }
            continueAsGuest?.let { putBoolean("continueAsGuest", it) }
        },
        navOptions = navAnimationOptionsModal
    )

    fun navigateToNeedUpdate(updateAppUrl: String) = navigateTo(
        R.id.navigationNeedUpdateFragment,
        Bundle().apply { putString("url", updateAppUrl) },
        navOptions = navAnimationOptionsModal
    )

    fun navigationDeprecatedAppFragment(updateAppPackageType: UpdateAppPackage?) = navigateTo(
        R.id.navigationDeprecatedAppFragment,
        updateAppPackageType?.let {  Bundle().apply { putSerializable("updateAppPackage", it) } },
        navOptions = navAnimationOptionsModal
    )


    fun navigateToRegistration() = navigateTo(
        R.id.navigationRegistrationFragment,
        navOptions = navAnimationOptionsModal
    )

    fun navigateToEnvironment() = navigateTo(
        R.id.navigationEnvironmentFragment,
        navOptions = navAnimationOptionsModal
    )

    fun navigateToPin(
        isFromResume: Boolean? = null,
        isUpdateFailed: Boolean? = null,
        tokenValid: Int? = null,
        registrationType: Int? = null,
        token: String? = null
    ) = navigateTo(
        R.id.navigationPinFragment,
        Bundle().apply {
            // Every argument is optional and written only when non-null. The update failed and
            // token valid keys match those used by navigateToLogin.
            isFromResume?.let { putBoolean("from resume", it) }
            isUpdateFailed?.let { putBoolean("update failed", it) }
            tokenValid?.let { putInt("token valid", it) }
            registrationType?.let { putInt("registrationType", it) }
            token?.let { putString("token", it) }
        },
        navOptions = navAnimationOptionsSubs
    )

    fun navigateToVerification(beforeInputPin: Boolean, verificationAuthType: Int) = navigateTo(
        R.id.navigationVerificationFragment,
        Bundle().apply {
            // Both values are always written, with no defaults on this side.
            putBoolean("beforeInputPin", beforeInputPin)
            putInt("verificationAuthType",verificationAuthType)
        },
        navOptions = navAnimationOptionsModal
    )

    fun navigateToRegistrationComplete(
        showKeyboardTypeSnack: Boolean = false,
        asMigration: Boolean = false
    ) = navigateTo(
        R.id.navigationRegistrationCompleteFragment,
        Bundle().apply {
            // Both flags are always written and default to false.
            putBoolean("arg_show_success_snack", showKeyboardTypeSnack)
            putBoolean("asMigration", asMigration)
        },
        navOptions = navAnimationOptionsModal
    )

    fun navigateToAccountBlockedId() = navigateTo(
        R.id.navigationAccountBlockedIdFragment,
        navOptions = navAnimationOptionsModal
    )

    fun navigateToMigration() = navigateTo(
        R.id.navigationMigrationFragment,
        navOptions = navAnimationOptionsModal
    )

    fun navigationBetLimitsPicker() = navigateTo(R.id.navigationBetLimitsPicker)

    /**
     * From registration: the picker of the allowed bet limits.
     */
    fun openAllowedBedLimitDialog() = navigationBetLimitsPicker()

    /**
     * Pops only the top entry and returns whether anything was popped. It bypasses navigateTo and
     * its pop-to-destination logic.
     */
    fun popBackStack() = navHostFragment.findNavController().popBackStack()

    /**
     * Null while the controller's back stack is empty, such as before a graph is set.
     */
    fun getCurrentDestination(): NavDestination? = navHostFragment.findNavController().currentDestination
}
