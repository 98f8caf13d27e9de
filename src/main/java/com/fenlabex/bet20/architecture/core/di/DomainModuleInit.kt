/*
 * Builds one Koin module that registers the domain layer: repositories, use cases, managers,
 * caches, a background worker and a fragment-scoped cache. Entries made with single give one
 * shared instance, created on first request. Entries made with factory give a new instance for
 * every request. The scoped entry gives one instance per MoreFragment scope. Many entries come
 * from modules pulled in with includes, and some lines are plain function calls that run while the
 * block executes. Koin resolves dependencies only when an instance is requested, so the order of
 * declarations here does not set the order of construction.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreFragment
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashRepository
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Loading this value into Koin also loads every module passed to includes. The singles and
 * factories declared directly in this block are built only when something first asks for their
 * type.
 */
val domainModule = module {
        // This entry builds the repository with its no-argument constructor and resolves nothing
        // from the graph, so every request gets a fresh, independent object.
        factory { SplashRepository() }
        // Each definition value passed as `definition =` is a lambda that Koin runs on the
        // requesting scope whenever it needs a new instance.
        factory(definition = SplashUseCaseDefinition)

        // A repository and its use case both registered as single keep any state they hold for as
        // long as the Koin application lives.
        single(definition = PreMatchRepositoryDefinition)
        single(definition = PreMatchUseCaseDefinition)

        single(definition = EventListRepositoryDefinition)
        // This is a bare call, not a registration wrapper. Whatever it adds to the module, and
        // with which lifetime, is decided inside it; its return value is not used here.
        EventListUseCaseDefinition()

        includes(liveRepositoryModule)
        includes(liveUseCaseModule)

        // Although named like a definition, this value is passed to includes, so it is a whole
        // module, loaded together with this one.
        includes(transactionHistoryRepositoryDefinition)
        single(definition = TransactionHistoryUseCaseDefinition)

        // The parentheses call a function, and its result is the definition lambda, so a new use
        // case is built on every request.
        factory(definition = FullEventUseCaseDefinition())

        // BetUseCase resolves all twelve of its arguments by type, among them the
        // GetRiskFreeBetsUseCase defined next, and only when a `BetUseCase` is first requested.
        factory(definition = BetUseCaseFactory)
        // Each request builds a new instance, so every BetUseCase that resolves this type gets its
        // own copy rather than a shared one.
        factory(definition = GetRiskFreeBetsUseCaseDefinition)

        // Both mappers are factories; only the risk-free one resolves arguments (translations,
        // language and preferences).
        factory(definition = RiskFreeBetUIMapperDefinition)
        factory(definition = SportRulesRiskFreeBetUIMapperDefinition)

        factory(definition = SavePendingDeepLinkUseCaseDefinition)
        factory(definition = HandleDeepLinkUseCaseFactory)

        single(definition = WorkerRepositoryDefinition)
        // This registers a WorkManager worker with Koin. Koin's WorkManager integration constructs
        // it when its work runs, rather than a caller requesting it.
        worker(definition = RefreshTokenWorkerDefinition)

        single(definition = CouponRepositoryDefinition)
        single(definition = CouponUseCaseDefinition)

        // Repository and use case are both factories, so two callers never share registration
        // state through them.
        factory(definition = RegistrationRepositoryDefinition)
        factory(definition = RegistrationUseCaseDefinition)
        // The preference holder reads AppPrefs from the graph. It is a single so that all readers
        // see the same instance.
        single(definition = RegistrationPreferencesDefinition)
        // A new validations provider is built for each request, unlike the preference holder
        // above.
        factory(definition = ValidationsProviderDefinition)

        single(definition = SettingsRepositoryDefinition)
        single(definition = SettingsUseCaseDefinition)
        single(definition = SaveRemotePreferencesUseCaseDefinition)
        single(definition = GetRemotePreferencesUseCaseDefinition)

        // Every document-related entry in this group is a factory. Two managers requested
        // separately are therefore distinct objects, and only state kept in a single they resolve
        // is shared.
        factory(definition = AccountVerificationRepositoryDefinition)
        factory(definition = LoadUserUnwatchedDocumentsCountUseCaseDefinition)
        factory(definition = ResetUserUnwatchedDocumentsCountUseCaseDefinition)
        factory(definition = UserUnwatchedDocumentsManagerDefinition)
        factory(definition = LoadUserDocumentsUseCaseDefinition)
        factory(definition = UserDocumentsManagerDefinition)
        factory(definition = SendUserDocumentUseCaseDefinition)
        factory(definition = SendUserMultiDocumentUseCaseDefinition)

        // All casino entries are singles, so every screen that resolves them receives the same
        // instances.
        single(definition = CasinoRepositoryDefinition)
        single(definition = ProvideGamesWithImagesUseCaseDefinition)
        single(definition = GetCasinoPopularGamesUseCaseDefinition)
        single(definition = CasinoCreateSessionUseCaseDefinition)
        single(definition = CasinoCategoriesUseCaseDefinition)
        single(definition = CasinoGamesByCategoriesUseCaseDefinition)
        single(definition = CasinoGamesPaginatedUseCaseDefinition)
        single(definition = CasinoProducersUseCaseDefinition)

        single(definition = ForecastRepositoryDefinition)
        // The cache manager is a single while the forecast use cases are factories. Each new use
        // case can still reach the one shared cache, if it resolves that type.
        single(definition = ForecastCacheManagerDefinition)
        factory(definition = LoadForecastActiveUseCaseDefinition)
        factory(definition = LoadForecastHistoryUseCaseDefinition)
        factory(definition = MakeForecastUseCaseDefinition)
        factory(definition = LoadEventListFromForecastActiveUseCaseDefinition)

        single(definition = WebContentRepositoryDefinition)
        factory(definition = WebContentUseCaseDefinition)

        // These bare calls run in order while the module block executes; as with the event-list
        // call above, what they register is decided inside each function.
        MarketSortingOrderRepositoryDefinition()
        MarketGroupSortingRepositoryDefinition()
        MarketDescriptionRepositoryDefinition()
        MatchStatusesRepositoryDefinition()
        OutcomesDescriptionRepositoryDefinition()
        MarketUseCaseDefinition()

        AppSupportLanguagesRepositoryDefinition()
        AppTranslationsRepositoryDefinition()
        AppLanguageManagerDefinition()
        AppTranslationsManagerDefinition()
        LoadAppLanguageUseCaseDefinition()
        LoadAppTranslationsUseCaseDefinition()

        // A bare call comes first and a module include follows. Because Koin resolves lazily,
        // either may depend on the other.
        GetBackgroundTimeStateDefinition()
        includes(backgroundTimeManagerModule)

        includes(firebaseTokenUseCaseModule)

        includes(passwordRecoveryRepositoryModule)
        includes(passwordRecoveryUseCaseModule)
        includes(sendResetLinkUseCaseModule)
        includes(checkRecoveryTokenUseCaseModule)

        includes(changePasswordRepositoryModule)
        includes(changePasswordUseCaseModule)

        includes(fullStoryUseCaseModule)

        includes(loginUseCaseModule)
        includes(loadDefaultOddFormatUseCaseModule)

        includes(sendVerificationRepositoryModule)
        includes(sendVerificationUseCaseModule)


        includes(fullLeagueRepositoryDefinition)
        includes(fullLeagueUseCaseDefinition)

        includes(promotionsRepositoryDefinition)
        includes(loadPromotionsDataUseCaseDefinition)

        includes(loginConfigurationManagerDefinition)
        includes(loadLoginConfigurationRepositoryDefinition)
        includes(loadLoginConfigurationUseCaseDefinition)

        includes(lobbyTimerUseCaseDefinition)

        includes(userInfoRepositoryDefinition)
        includes(userInfoUseCaseDefinition)
        // One shared instance, like `RegistrationPreferences`.
        includes(userInfoPreferencesDefinition)

        includes(exchangeRepositoryDefinition)
        includes(exchangeUseCaseDefinition)

        // The AppsFlyer load use case comes from an included module, while the rest of the
        // AppsFlyer group is registered directly as singles.
        includes(appsFlyerLoadUseCaseDefinition)
        single(definition = AppsFlyerPropertiesUseCaseDefinition)
        single(definition = AppsFlyerDeepLinkUseCaseDefinition)
        single(definition = AppsFlyerConversionUseCaseDefinition)
        single(definition = AppsFlyerStorageDefinition)
        single(definition = AppsFlyerRepositoryDefinition)

        single(definition = VipWidgetRepositoryDefinition)
        single(definition = VipWidgetManagerDefinition)
        factory(definition = LoadVipCasinoWidgetUseCaseDefinition)
        factory(definition = LoadVipSportWidgetUseCaseDefinition)
        factory(definition = GetVipCasinoUseCaseDefinition)
        factory(definition = GetVipSportUseCaseDefinition)

        single(definition = BettorsTournamentRepositoryDefinition)
        // The qualifier is the MoreFragment type. The cache can be resolved only from a scope
        // opened for that qualifier, not from the root scope. Each such scope gets its own cache,
        // which is dropped when that scope closes.
        scope(named<MoreFragment>()) {
            scoped(definition = BettorTournamentCacheDefinition)
        }
        // These tournament use cases are factories and live outside the scope, so any of them
        // needing the cache must be resolved from the MoreFragment scope.
        factory(definition = BettorTournamentsUpdateCacheUseCaseDefinition)
        factory(definition = BettorTournamentsUpdateCacheIsNeedJoinBtnDefinition)
        factory(definition = GetBettorTournamentCacheByIdUseCaseDefinition)
        factory(definition = ChangeParticipationUseCaseDefinition)
        factory(definition = GetActiveTournamentsUseCaseDefinition)
        // The Factory suffix matches the call, so this use case is rebuilt on every request.
        factory(definition = BettorTournamentsVipWidgetUseCaseFactory)

        single(definition = ComboBoostOddManagerSingle)

        factory(definition = IsFastBetEnabledUseCaseFactory)
        factory(definition = SetFastBetEnabledUseCaseFactory)
        factory(definition = LoadUserRemotePreferencesUseCaseFactory)
        factory(definition = SaveUserOddFormatUseCaseFactory)

        single(definition = SocketDataStoreSingle)

        factory(definition = EventsRepositoryFactory)

        // These login-state use cases are singles, so saving a token and checking whether the user
        // is logged in go through the same instances.
        single(definition = LogoutUseCaseSingle)
        single(definition = SaveUserTokenUseCaseSingle)
        single(definition = UserAlreadyLoggedInUseCaseSingle)
        single(definition = UserAlreadyCreatePinUseCaseDefinition)

        single(definition = SaveAppsFlyerGaidUseCaseDefinition)
        single(definition = GetAppsFlyerGaidUseCaseDefinition)
        single(definition = AppsFlyerGaidManagerDefinition)

        factory(definition = AppsFlyerSetCustomerUserIdUseCaseDefinition)

        // The remote repository resolves only MyBetsApi.
        factory(definition = MyBetsRemoteRepositoryDefinition)
        factory(definition = SubmitCashoutUseCaseDefinition)

        factory(definition = MyBetShareLinkUseCaseDefinition)
        factory(definition = CouponBetShareLinkUseCaseDefinition)
        factory(definition = MyBetsUseCaseDefinition)

        // NetworkManagerImpl takes no dependencies.
        single(definition = NetworkManagerDefinition)

        single(definition = CurrenciesRepositoryDefinition)
        factory(definition = LoadCurrenciesUseCaseDefinition)

        single(definition = BetLimitConfigurationsRepositoryDefinition)
        factory(definition = LoadBetLimitConfigurationsUseCaseDefinition)

        single(definition = BetLimitPeriodsRepositoryDefinition)
        factory(definition = LoadBetLimitPeriodsUseCaseDefinition)

        // As a single, the timer manager keeps its state across every screen that resolves it.
        single(definition = GamblingTimerManagerDefinition)

        factory(definition = SmartIdRepositoryDefinition)
        factory(definition = StartSmartIdSessionUseCaseDefinition)
        factory(definition = GetSmartIdDataUseCaseDefinition)
        factory(definition = AuthBySmartIdUseCaseDefinition)
        factory(definition = CatchAuthErrorsUseCaseDefinition)

        single(definition = SportManagerDefinition)
        single(definition = ShakeManagerDefinition)

        // The configuration cache is one shared instance; the factory use cases below each get a
        // new object, but any that resolve the cache share it.
        single(definition = RegistrationConfigurationCacheDefinition)

        factory(definition = LoadRegistrationConfigUseCaseDefinition)
        factory(definition = GetRegistrationConfigurationUseCaseDefinition)
        factory(definition = UpdateRegistrationFieldsUseCaseDefinition)
        factory(definition = UpdateRegistrationFieldsForCountryUseCaseDefinition)

        single(definition = EparakstsRepositoryDefinition)
        factory(definition = LoadEparakstsIdentityUseCaseDefinition)
        factory(definition = SendEparakstsAuthUseCaseDefinition)


        // A single keeps whatever it resolved when it was first created. If this use case takes
        // the repository, it holds the first repository instance even though the repository is a
        // factory.
        single(definition = LoadConfigurationUseCaseDefinition)
        factory(definition = LoadConfigRepositoryDefinition)

        single(definition = BetDurationRepositoryDefinition)
        factory(definition = SaveBetDurationToRemoteUseCaseDefinition)
        factory(definition = CreateBetDurationMetricUseCaseDefinition)

        factory(definition = LoadSportMenuLineUseCaseDefinition)
        factory(definition = LoadSportMenuLiveUseCaseDefinition)
        // The repository is a factory here, so each sport menu use case that resolves it gets its
        // own copy.
        factory(definition = SportMenuRepositoryDefinition)
        factory(definition = LoadSportMenuLineWithAttemptsUseCaseFactory)
        factory(definition = LoadSportMenuLiveWithAttemptsUseCaseFactory)
        factory(definition = LobbyLoaderManagerFactory)

        // The Factory suffix does not set the lifetime; the single call does, so one stories
        // repository is shared by the factory use cases below.
        single(definition = StoriesRepositoryFactory)
        factory(definition = LoadStoriesUseCaseFactory)
        factory(definition = LoadStoriesWithAttemptsUseCaseFactory)

        factory(definition = CouponByShareCodeUseCaseFactory)

        factory(definition = LoadLatrobetSessionIdRepositoryFactory)
        factory(definition = LoadLatrobetSessionIdUseCaseFactory)
        factory(definition = LatrobetManagerFactory)

        // The migration entries are all singles, including the one whose name ends in Factory. One
        // instance of each is shared for the life of the application.
        single(definition = MigrationRepositoryFactory)
        single(definition = LoadDocumentTypesUseCaseFactory)
        single(definition = CompleteMigrationUseCaseDefinition)
}
