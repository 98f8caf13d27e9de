package com.fenlabex.bet20.architecture.core.di

import androidx.work.ListenableWorker
import com.fenlabex.bet20.architecture.core.common.managers.GetAppsFlyerGaidUseCase
import com.fenlabex.bet20.architecture.core.common.managers.SaveAppsFlyerGaidUseCase
import com.fenlabex.bet20.architecture.core.common.managers.SaveUserTokenUseCase
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyCreatePinUseCase
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInUseCase
import com.fenlabex.bet20.architecture.core.common.workers.RefreshTokenWorker
import com.fenlabex.bet20.architecture.core.common.workers.WorkerRepository
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserDocumentsUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.LoadUserUnwatchedDocumentsCountUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.ResetUserUnwatchedDocumentsCountUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserDocumentUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.SendUserMultiDocumentUseCase
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserDocumentsManager
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserUnwatchedDocumentsManager
import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerRepository
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerConversionUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerLoadUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerPropertiesUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerSetCustomerUserIdUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerStorage
import com.fenlabex.bet20.architecture.features.bet_duration.data.BetDurationRepository
import com.fenlabex.bet20.architecture.features.bet_duration.domain.CreateBetDurationMetricUseCase
import com.fenlabex.bet20.architecture.features.bet_duration.domain.SaveBetDurationToRemoteUseCase
import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitConfigurationsRepository
import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitPeriodsRepository
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitConfigurationsUseCase
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitPeriodsUseCase
import com.fenlabex.bet20.architecture.features.bet_share.domain.usecase.MyBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.CouponBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.GetRiskFreeBetsUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.map.RiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.betslip.domain.map.SportRulesRiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.CasinoCreateSessionUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesByCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesPaginatedUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoPopularGamesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoProducersUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.ProvideGamesWithImagesUseCase
import com.fenlabex.bet20.architecture.features.changePassword.data.ChangePasswordRepository
import com.fenlabex.bet20.architecture.features.changePassword.domain.ChangePasswordUseCase
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.configuration.data.LoadConfigRepository
import com.fenlabex.bet20.architecture.features.configuration.data.LoadLoginConfigurationRepository
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadConfigurationUseCase
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadLoginConfigurationUseCase
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.currencies.data.CurrenciesRepository
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCase
import com.fenlabex.bet20.architecture.features.deep_links.HandleDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.deep_links.SavePendingDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.EventsRepository
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.data.ShakeManager
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadEventListFromForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastHistoryUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.MakeForecastUseCase
import com.fenlabex.bet20.architecture.features.fullEvent.domain.FullEventUseCase
import com.fenlabex.bet20.architecture.features.fullLeague.data.FullLeagueRepository
import com.fenlabex.bet20.architecture.features.fullLeague.domain.FullLeagueUseCase
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.home.domain.SportManager
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeState
import com.fenlabex.bet20.architecture.features.language.data.AppSupportLanguagesRepository
import com.fenlabex.bet20.architecture.features.language.data.AppTranslationsRepository
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.language.domain.LoadAppLanguageUseCase
import com.fenlabex.bet20.architecture.features.language.domain.LoadAppTranslationsUseCase
import com.fenlabex.bet20.architecture.features.latrobet_session_id.data.LoadLatrobetSessionIdRepository
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManager
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LoadLatrobetSessionIdUseCase
import com.fenlabex.bet20.architecture.features.live.data.LiveRepository
import com.fenlabex.bet20.architecture.features.live.domain.LiveUseCase
import com.fenlabex.bet20.architecture.features.lobby.domain.LobbyLoaderManager
import com.fenlabex.bet20.architecture.features.market.data.MarketDescriptionRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketGroupSortingRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketSortingOrderRepository
import com.fenlabex.bet20.architecture.features.market.data.MatchStatusesRepository
import com.fenlabex.bet20.architecture.features.market.data.OutcomesDescriptionRepository
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepository
import com.fenlabex.bet20.architecture.features.migration.domain.CompleteMigrationUseCase
import com.fenlabex.bet20.architecture.features.migration.domain.LoadDocumentTypesUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheIsNeedJoinBtn
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.GetBettorTournamentCacheByIdUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetActiveTournamentsUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetBettorTournamentsWithVipWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain.ChangeParticipationUseCase
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.data.ExchangeRepository
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangeUseCase
import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreFragment
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepository
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipCasinoUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipSportUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipCasinoWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipSportWidgetUseCase
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets.MyBetsUseCase
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.SubmitCashoutUseCase
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchRepository
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.bet20.architecture.features.promotions.data.PromotionsRepository
import com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData.LoadPromotionsDataUseCase
import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepository
import com.fenlabex.bet20.architecture.features.settings.domain.GetRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.LoadUserRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveUserOddFormatUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.settings.presentation.IsFastBetEnabledUseCase
import com.fenlabex.bet20.architecture.features.settings.presentation.SetFastBetEnabledUseCase
import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.bet20.architecture.features.smart_id.domain.AuthBySmartIdUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.GetSmartIdDataUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.StartSmartIdSessionUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.data.SportMenuRepository
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.data.EparakstsRepository
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.SendEparakstsAuthUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.CatchAuthErrorsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoadDefaultOddFormatUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LogoutUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.CheckRecoveryTokenUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.PasswordRecoveryUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.SendResetLinkUseCase
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationConfigurationCache
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationRepository
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.RegistrationPreferences
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsForCountryUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.LoadRegistrationConfigUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashRepository
import com.fenlabex.bet20.architecture.features.start.splash.domain.SplashUseCase
import com.fenlabex.bet20.architecture.features.start.verification.data.SendVerificationRepository
import com.fenlabex.bet20.architecture.features.start.verification.domain.SendVerificationUseCase
import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.bet20.architecture.features.stories.domain.FullStoryUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.bet20.architecture.features.transactionHistory.data.TransactionHistoryRepository
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryUseCase
import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository
import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase
import com.fenlabex.bet20.architecture.features.userInfo.utils.UserInfoPreferences
import com.fenlabex.bet20.architecture.features.web.data.WebContentRepository
import com.fenlabex.bet20.architecture.features.web.domain.WebContentUseCase
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin evaluates each lambda lazily, on the first request for its type. A `single` keeps one
 * instance for the life of the Koin container, while a `factory` builds a new instance on every
 * `get()`. Each `get()` is resolved by parameter type at that moment, so a missing or duplicated
 * unqualified definition only fails when the owning definition is first requested, not at startup.
 */
val domainModule = module {
        // Splash objects are factories, so each splash run gets its own repository and use case.
        factory { SplashRepository(get(), get(), get()) }
        factory { SplashUseCase(get()) }

        // Because this is a single, anything it receives through `get()` is captured once and kept
        // for the whole process. If a dependency is registered as a `factory`, this holder still
        // never sees a fresh instance of it.
        single { PreMatchRepository(get(), get(), get(), get(), get()) }
        single { PreMatchUseCase(get(), get(), get()) }

        single { EventListRepository(get(), get(), get(), get()) }
        // A new use case is built on each request, but all of them share the single
        // `EventListRepository` above, so any state they keep lives in the repository.
        factory { EventListUseCase(get()) }

        single { LiveRepository(get(), get(), get()) }
        single { LiveUseCase(get(), get(), get()) }

        single { TransactionHistoryRepository(get(), get(), get()) }
        single { TransactionHistoryUseCase(get(), get(), get(), get(), get()) }

        factory { FullEventUseCase(get(), get()) }

        // The fourth argument is resolved by the `RISK_FREE_BETS` qualifier, not by type. Removing
        // or renaming that named definition breaks only this line, and only when a `BetUseCase` is
        // first requested.
        factory { BetUseCase(get(), get(), get(), get(named(RISK_FREE_BETS))) }
        factory {
            GetRiskFreeBetsUseCase(
                get(),
                get()
            )
        }

        // Both mappers take the drawable resolved under `IC_FREE_MARK_PRIMARY`, so changing that
        // one qualified definition changes the mark in both.
        factory { RiskFreeBetUIMapper(get(named(IC_FREE_MARK_PRIMARY))) }
        factory { SportRulesRiskFreeBetUIMapper(get(), get(named(IC_FREE_MARK_PRIMARY))) }

        factory { SavePendingDeepLinkUseCase(get()) }
        factory { HandleDeepLinkUseCase(get(), get(), get()) }

        // WorkerRepository is a single, so every `RefreshTokenWorker` built below can share it.
        single { WorkerRepository(get(), get(), get()) }
        // The worker is qualified by its own class name and also bound to `ListenableWorker`, so
        // it can be resolved either by that qualifier or by the base worker type. It must stay a
        // `factory`, because WorkManager needs a new worker object for each run and rejects a
        // reused one.
        factory(named<RefreshTokenWorker>()) { RefreshTokenWorker(get(), get(), get(), get()) } bind ListenableWorker::class

        single { CouponRepository(get(), get(), get(), get()) }
        single { CouponUseCase(get(), get()) }

        factory { RegistrationRepository(get()) }
        factory { RegistrationUseCase(get(), get()) }
        // `segregatedSharedPreferences` is passed directly, not through `get()`, so this
        // preference holder does not depend on Koin's graph for its storage. It is a single so
        // that all readers see the same instance.
        single { RegistrationPreferences(segregatedSharedPreferences) }
        factory { ValidationsProvider(get(), get()) }

        single { SettingsRepository(get(), get(), get(), get()) }
        single { SettingsUseCase(get(), get(), get(), get()) }
        single { SaveRemotePreferencesUseCase(get()) }
        single { GetRemotePreferencesUseCase(get()) }

        factory { AccountVerificationRepository(get(), get()) }
        // This use case has no constructor dependencies, so each factory call is cheap.
        factory { LoadUserUnwatchedDocumentsCountUseCase() }
        factory { ResetUserUnwatchedDocumentsCountUseCase(get()) }
        factory { UserUnwatchedDocumentsManager(get(), get()) }
        factory { LoadUserDocumentsUseCase(get(), get(), get()) }
        factory { UserDocumentsManager(get(), get()) }
        factory { SendUserDocumentUseCase(get(), get()) }
        factory { SendUserMultiDocumentUseCase(get()) }

        single { CasinoRepository(get(), get(), get(), get()) }
        single { ProvideGamesWithImagesUseCase(get()) }
        single { GetCasinoPopularGamesUseCase(get(), get()) }
        single { CasinoCreateSessionUseCase(get()) }
        single { GetCasinoCategoriesUseCase(get()) }
        single { GetCasinoGamesByCategoriesUseCase(get(), get()) }
        single { GetCasinoGamesPaginatedUseCase(get(), get()) }
        single { GetCasinoProducersUseCase(get()) }

        single { ForecastRepository(get(), get(), get(), get()) }
        single { ForecastCacheManager(get(), get()) }
        factory { LoadForecastActiveUseCase(get(), get(), get()) }
        factory { LoadForecastHistoryUseCase(get()) }
        factory { MakeForecastUseCase(get()) }
        factory { LoadEventListFromForecastActiveUseCase(get()) }

        single { WebContentRepository(get(), get(), get()) }
        factory { WebContentUseCase(get()) }

        single { MarketSortingOrderRepository(get(), get(), get(), get(), get()) }
        single { MarketGroupSortingRepository(get(), get(), get(), get()) }
        single { MarketDescriptionRepository(get(), get(), get(), get()) }
        single { MatchStatusesRepository(get(), get(), get(), get()) }
        single { OutcomesDescriptionRepository(get(), get(), get(), get()) }
        single { MarketUseCase(get(), get()) }

        factory { AppSupportLanguagesRepository(get(), get(), get()) }
        factory { AppTranslationsRepository(get(), get()) }
        // The language and translations managers are singles, so the whole app shares one current
        // language and translation set. The repositories they wrap are factories, and each manager
        // keeps the instance it got at creation.
        single { AppLanguageManager(get(), get(), get()) }
        single { AppTranslationsManager(get(), get(), get()) }
        single { LoadAppLanguageUseCase(get()) }
        single { LoadAppTranslationsUseCase(get()) }

        factory { GetBackgroundTimeState(get()) }
        factory { BackgroundTimeManager(get(), get(), get()) }

        single { FirebaseTokenUseCase(get(), get()) }

        single { PasswordRecoveryRepository(get(), get()) }
        single { PasswordRecoveryUseCase(get()) }
        factory { SendResetLinkUseCase(get()) }
        factory { CheckRecoveryTokenUseCase(get()) }

        single { ChangePasswordRepository(get(), get()) }
        factory { ChangePasswordUseCase(get()) }

        single { FullStoryUseCase(get(), get()) }

        factory { LoginUseCase(get(), get()) }
        factory { LoadDefaultOddFormatUseCase(get()) }

        factory { SendVerificationRepository(get()) }
        factory { SendVerificationUseCase(get(), get()) }


        // FullLeagueRepository takes six dependencies by type. Its parameter order must keep
        // matching the constructor, because every argument is a bare `get()`.
        single { FullLeagueRepository(get(), get(), get(), get(), get(), get()) }
        single { FullLeagueUseCase(get(), get()) }

        single { PromotionsRepository(get(), get()) }
        single { LoadPromotionsDataUseCase(get(), get(), get(), get()) }

        // The configuration manager is a single, so a login configuration loaded through any
        // `LoadLoginConfigurationUseCase` is visible to all later callers.
        single { LoginConfigurationManager(get(), get()) }
        single { LoadLoginConfigurationRepository(get(), get()) }
        factory { LoadLoginConfigurationUseCase(get(), get()) }

        single { LobbyTimerUseCase(get(), get()) }

        // The repository is a factory, but the `UserInfoUseCase` single that depends on it keeps
        // the first instance it receives.
        factory { UserInfoRepository(get()) }
        single { UserInfoUseCase(get(), get(), get()) }
        // This uses the same `segregatedSharedPreferences` value as `RegistrationPreferences`, so
        // both holders read from and write to one preferences store.
        single { UserInfoPreferences(segregatedSharedPreferences) }

        single { ExchangeRepository(get(), get(), get()) }
        single { ExchangeUseCase(get(), get(), get()) }

        single { AppsFlyerLoadUseCase(get()) }
        single { AppsFlyerPropertiesUseCase(get()) }
        single { AppsFlyerDeepLinkUseCase(get()) }
        single { AppsFlyerConversionUseCase(get()) }
        single { AppsFlyerStorage(get()) }
        single { AppsFlyerRepository(get(), get(), get(), get(), get(), get()) }

        single { VipWidgetRepository(get(), get(), get()) }
        single { VipWidgetManager(get(), get()) }
        factory { LoadVipCasinoWidgetUseCase(get(), get()) }
        factory { LoadVipSportWidgetUseCase(get(), get()) }
        factory { GetVipCasinoUseCase(get()) }
        factory { GetVipSportUseCase(get()) }

        single { BettorsTournamentRepository(get(), get(), get(), get(), get()) }
        // This definition only exists inside a scope named after `MoreFragment`. It lives as long
        // as that scope and is dropped when the scope closes. Resolving `BettorTournamentCache`
        // from the root scope fails, so anything that takes it must be obtained from within that
        // scope.
        scope(named<MoreFragment>()) {
            scoped { BettorTournamentCache(get(), get(), get(), get()) }
        }
        // This use case is a factory with five type-resolved arguments. If one of them is the
        // scoped cache above, it can only be resolved while the `MoreFragment` scope is open.
        factory {
            BettorTournamentsUpdateCacheUseCase(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { BettorTournamentsUpdateCacheIsNeedJoinBtn(get()) }
        factory { GetBettorTournamentCacheByIdUseCase(get(), get()) }
        factory { ChangeParticipationUseCase(get(), get(), get()) }
        factory { GetActiveTournamentsUseCase(get(), get()) }
        factory { GetBettorTournamentsWithVipWidgetUseCase(get(), get(), get(), get(), get()) }

        // ComboBoostOddManager is a single, so boost state is shared by every screen that resolves
        // it.
        single { ComboBoostOddManager(get(), get(), get(), get(), get()) }

        factory { IsFastBetEnabledUseCase(get()) }
        factory { SetFastBetEnabledUseCase(get()) }
        factory { LoadUserRemotePreferencesUseCase(get()) }
        factory { SaveUserOddFormatUseCase(get()) }

        // SocketDataStore is a single, so all consumers observe the same socket data.
        single { SocketDataStore(get()) }

        factory { EventsRepository(get(), get()) }

        // LogoutUseCase takes eight type-resolved dependencies and is a single. Any of those
        // dependencies registered as a `factory` is captured once here, at the first logout
        // request.
        single { LogoutUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
        single { SaveUserTokenUseCase(get(), get(), get()) }
        single { UserAlreadyLoggedInUseCase(get(), get()) }
        single { UserAlreadyCreatePinUseCase(get(), get()) }

        single { SaveAppsFlyerGaidUseCase(get()) }
        single { GetAppsFlyerGaidUseCase(get()) }
        // The GAID manager and its save and get use cases are all singles, so the stored GAID is
        // shared across the app.
        single { AppsFlyerGaidManager(get(), get(), get()) }

        factory { AppsFlyerSetCustomerUserIdUseCase(get()) }

        // The literal `50` is fixed for every repository instance this factory creates. Unlike the
        // other arguments, it does not come from the graph.
        factory { MyBetsRemoteRepository(get(), get(), get(), 50) }
        factory { SubmitCashoutUseCase(get(), get(), get(), get()) }

        factory { MyBetShareLinkUseCase(get()) }
        factory { CouponBetShareLinkUseCase(get()) }
        factory { MyBetsUseCase(get(), get(), get(), get(), get(), get()) }

        // NetworkManager mixes type-resolved arguments with the Android context and two qualified
        // values: the lenient Gson instance and the request timeout in seconds. Both qualifiers
        // must be defined elsewhere in the graph, or the first `NetworkManager` request fails.
        single { NetworkManager(get(), get(), get(), androidContext(), get(named(GSON_LENIENT)), get(named(REQUEST_TIMEOUT_SEC))) }

        single { CurrenciesRepository(get(), get(), get()) }
        factory { LoadCurrenciesUseCase(get()) }

        single { BetLimitConfigurationsRepository(get(), get(), get()) }
        factory { LoadBetLimitConfigurationsUseCase(get()) }

        single { BetLimitPeriodsRepository(get(), get(), get()) }
        factory { LoadBetLimitPeriodsUseCase(get()) }

        // GamblingTimerManager is a single, so only one timer state exists per process.
        single { GamblingTimerManager(get(), get(), get(), get(), get()) }

        // The Smart-ID repository is a factory, so each use case below gets its own repository
        // instance.
        factory { SmartIdRepository(get(), get(), get()) }
        factory { StartSmartIdSessionUseCase(get()) }
        factory { GetSmartIdDataUseCase(get()) }
        factory { AuthBySmartIdUseCase(get()) }
        factory { CatchAuthErrorsUseCase(get()) }

        single { SportManager(get(), get()) }
        // ShakeManager is a single, while the forecast use cases above are factories that share
        // the single `ForecastRepository` and `ForecastCacheManager`.
        single { ShakeManager(get(), get(), get(), get(), get()) }

        // The registration configuration cache is a single, so the registration use cases below,
        // which are all factories, read and update one shared cache.
        single { RegistrationConfigurationCache(get()) }

        factory { LoadRegistrationConfigUseCase(get(), get(), get(), get(), get()) }
        factory { GetRegistrationConfigurationUseCase(get()) }
        factory { UpdateRegistrationFieldsUseCase(get()) }
        factory { UpdateRegistrationFieldsForCountryUseCase(get()) }

        single { EparakstsRepository(get(), get(), get()) }
        factory { LoadEparakstsIdentityUseCase(get()) }
        factory { SendEparakstsAuthUseCase(get()) }


        // The use case is a single, but its repository is a factory. The use case keeps the
        // repository instance it received when it was first created.
        single { LoadConfigurationUseCase(get(), get()) }
        factory { LoadConfigRepository(get(), get(), get()) }

        single { BetDurationRepository(get(), get(), get(), get()) }
        factory { SaveBetDurationToRemoteUseCase(get()) }
        factory { CreateBetDurationMetricUseCase(get()) }

        factory { LoadSportMenuLineUseCase(get()) }
        factory { LoadSportMenuLiveUseCase(get()) }
        // SportMenuRepository is a factory, so each sport menu use case gets a separate
        // repository, and no state carries over between them through the repository.
        factory { SportMenuRepository(get(), get(), get(), get()) }
        factory { LoadSportMenuLineWithAttemptsUseCase(get()) }
        factory { LoadSportMenuLiveWithAttemptsUseCase(get()) }
        // LobbyLoaderManager receives the application context from `androidContext()`, not an
        // Activity. It is a factory, so each caller gets its own loader.
        factory { LobbyLoaderManager(get(), get(), get(), get(), get(), get(), androidContext()) }

        single { StoriesRepository(get(), get(), get(), get()) }
        factory { LoadStoriesUseCase(get()) }
        factory { LoadStoriesWithAttemptsUseCase(get()) }

        factory { CouponByShareCodeUseCase(get()) }

        // The Latrobet repository, use case and manager are all factories, so no session id is
        // kept between resolutions through these objects.
        factory { LoadLatrobetSessionIdRepository(get(), get()) }
        factory { LoadLatrobetSessionIdUseCase(get()) }
        factory { LatrobetManager(get(), get(), get()) }

        // The migration repository and both migration use cases are singles that share one
        // repository instance.
        single { MigrationRepository(get(), get(), get(), get()) }
        single { LoadDocumentTypesUseCase(get()) }
        single { CompleteMigrationUseCase(get()) }
}
