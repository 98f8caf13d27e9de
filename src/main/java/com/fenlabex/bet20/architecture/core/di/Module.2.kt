package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.accountVerification.presentation.AccountVerificationViewModel
import com.fenlabex.bet20.architecture.features.bet_share.BetShareViewModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.share_code.CouponByShareCodeViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoriesViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoryViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoGameViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoProvidersViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoSharedViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoViewModel
import com.fenlabex.bet20.architecture.features.changePassword.presentation.ChangePasswordViewModel
import com.fenlabex.bet20.architecture.features.events.presentation.EventsViewModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.ForecastViewModel
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventViewModel
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.FullLeagueViewModel
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.language.presentation.LanguageViewModel
import com.fenlabex.bet20.architecture.features.live.presentation.LiveViewModel
import com.fenlabex.bet20.architecture.features.lobby.presentation.LobbyViewModel
import com.fenlabex.bet20.architecture.features.migration.presentation.MigrationViewModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.BettersTournamentStartsViewModel
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.presentation.ComPointExchangeViewModel
import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreViewModel
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipCasino.VipCasinoViewModel
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipSport.VipSportViewModel
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetComposeViewModel
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MyBetsComposeViewModel
import com.fenlabex.bet20.architecture.features.pay_session.PaySessionLoaderViewModel
import com.fenlabex.bet20.architecture.features.personalDetails.PersonalDetailsViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.PreMatchLeaguesViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.PrematchViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExSharedViewModel
import com.fenlabex.bet20.architecture.features.profile.presentation.UserProfileViewModel
import com.fenlabex.bet20.architecture.features.promotions.presentation.PromotionsViewModel
import com.fenlabex.bet20.architecture.features.search.presentation.SearchViewModel
import com.fenlabex.bet20.architecture.features.settings.presentation.SettingsViewModel
import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdViewModel
import com.fenlabex.bet20.architecture.features.start.login.presentation.LoginViewModel
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation.PasswordRecoveryViewModel
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation.SelectPrefixViewModel
import com.fenlabex.bet20.architecture.features.start.pin.presentation.PinViewModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.RegistrationViewModel
import com.fenlabex.bet20.architecture.features.start.splash.presentation.SplashViewModel
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivityViewModel
import com.fenlabex.bet20.architecture.features.start.updateapp.presentation.NeedUpdateViewModel
import com.fenlabex.bet20.architecture.features.start.verification.presentation.VerificationViewModel
import com.fenlabex.bet20.architecture.features.stories.presentation.FullStoryViewModel
import com.fenlabex.bet20.architecture.features.transactionHistory.presentation.TransactionHistoryViewModel
import com.fenlabex.bet20.architecture.features.userInfo.presentation.UserInfoViewModel
import com.fenlabex.bet20.architecture.features.videoIntegration.presentation.VideoViewModel
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentViewModel
import org.koin.dsl.module

/**
 * Koin module that registers every screen's view model. Each binding is a factory, so every
 * resolution builds a new instance and Koin keeps no reference to it. Sharing state between
 * screens must therefore come from the scope the caller resolves into, not from these definitions.
 */
val viewModelModule = module {
    // Every constructor here takes no arguments, so none of these view models pulls dependencies
    // through the Koin graph at construction time. A constructor that gains a parameter needs its
    // lambda updated to pass it, for example with get().
    factory { SplashViewModel() }
    // The name suggests shared state, yet this is still a factory, just like the list model below
    // it. Two independent resolutions give two separate objects, so only a caller resolving both
    // from the same owner gets one instance.
    factory { SportExSharedViewModel() }
    factory { SportExListViewModel() }
    factory { TransactionHistoryViewModel() }
    factory { MyBetsComposeViewModel() }
    factory { MultiBetComposeViewModel() }
    factory { BetShareViewModel() }
    factory { CouponByShareCodeViewModel() }
    factory { FullEventViewModel() }
    factory { LiveViewModel() }
    factory { LobbyViewModel() }
    factory { BetViewModel() }
    factory { EventsViewModel() }
    factory { SearchViewModel() }
    // Registered alongside SplashViewModel as a separate definition. Each type is keyed by its own
    // class, so the two never resolve to each other.
    factory { StartActivityViewModel() }
    factory { HomeViewModel() }
    factory { SettingsViewModel() }
    factory { RegistrationViewModel() }
    factory { SelectPrefixViewModel() }
    factory { LoginViewModel() }
    factory { PinViewModel() }
    factory { ChangePasswordViewModel() }
    factory { VideoViewModel() }
    factory { AccountVerificationViewModel() }
    factory { PasswordRecoveryViewModel() }
    factory { CasinoCategoryViewModel() }
    factory { CasinoProvidersViewModel() }
    factory { CasinoViewModel() }
    factory { CasinoCategoriesViewModel() }
    factory { CasinoGameViewModel() }
    // CasinoSharedViewModel is also a factory. Any sharing between casino screens relies on the
    // resolving owner, not on this binding.
    factory { CasinoSharedViewModel() }
    factory { MoreViewModel() }
    factory { VipCasinoViewModel() }
    factory { BettersTournamentStartsViewModel() }
    factory { ForecastViewModel() }
    factory { WebContentViewModel() }
    factory { PaySessionLoaderViewModel() }
    factory { FullStoryViewModel() }
    factory { LanguageViewModel() }
    factory { VerificationViewModel() }
    factory { FullLeagueViewModel() }
    factory { PromotionsViewModel() }
    factory { UserInfoViewModel() }
    factory { UserProfileViewModel() }
    factory { VipSportViewModel() }
    factory { ComPointExchangeViewModel() }
    factory { PersonalDetailsViewModel() }
    factory { PreMatchLeaguesViewModel() }
    factory { PrematchViewModel() }
    factory { NeedUpdateViewModel() }
    factory { SmartIdViewModel() }
    // Definitions are keyed by type, so order in this block has no effect on resolution. Declaring
    // the same type twice would be a duplicate definition, which Koin rejects or overrides
    // depending on its override setting. Keep each view model listed once.
    factory { MigrationViewModel() }
}
