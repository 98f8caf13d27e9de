package com.fenlabex.bet20.architecture.core.di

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
    //pending: factory(definition = SplashViewModelDefinition)
    // The name suggests shared state, yet this is still a factory, just like the list model below
    // it. Two independent resolutions give two separate objects, so only a caller resolving both
    // from the same owner gets one instance.
    //pending: factory(definition = SportExSharedViewModelDefinition)
    //pending: factory(definition = SportExListViewModelCreator)
    //pending: factory(definition = TransactionHistoryViewModelDefinition)
    //pending: factory(definition = MyBetsComposeViewModelDefinition)
    //pending: factory(definition = MultiBetComposeViewModelDefinition)
    //pending: factory(definition = BetShareViewModelDefinition)
    //pending: factory(definition = CouponByShareCodeViewModelDefinition)
    //pending: factory(definition = FullEventViewModelDefinition)
    //pending: factory(definition = LiveViewModelDefinition)
    //pending: factory(definition = LobbyViewModelDefinition)
    //pending: factory(definition = BetViewModelDefinition)
    //pending: factory(definition = EventsViewModelDefinition)
    //pending: factory(definition = SearchViewModelDefinition)
    // Registered alongside SplashViewModel as a separate definition. Each type is keyed by its own
    // class, so the two never resolve to each other.
    //pending: factory(definition = StartActivityViewModelDefinition)
    //pending: factory(definition = HomeViewModelDefinition)
    //pending: factory(definition = SettingsViewModelDefinition)
    //pending: factory(definition = RegistrationViewModelDefinition)
    //pending: factory(definition = SelectPrefixViewModelDefinition)
    //pending: factory(definition = LoginViewModelDefinition)
    //pending: factory(definition = PinViewModelDefinition)
    //pending: factory(definition = ChangePasswordViewModelDefinition)
    //pending: factory(definition = VideoViewModelDefinition)
    //pending: factory(definition = AccountVerificationViewModelDefinition)
    //pending: factory(definition = PasswordRecoveryViewModelDefinition)
    //pending: factory(definition = CasinoCategoryViewModelDefinition)
    //pending: factory(definition = CasinoProvidersViewModelDefinition)
    //pending: factory(definition = CasinoViewModelDefinition)
    //pending: factory(definition = CasinoCategoriesViewModelDefinition)
    //pending: factory(definition = CasinoGameViewModelCreator)
    // CasinoSharedViewModel is also a factory. Any sharing between casino screens relies on the
    // resolving owner, not on this binding.
    //pending: factory(definition = CasinoSharedViewModelCreator)
    //pending: factory(definition = MoreViewModelCreator)
    //pending: factory(definition = VipCasinoViewModelCreator)
    //pending: factory(definition = BettersTournamentStartsViewModelCreator)
    //pending: factory(definition = ForecastViewModelCreator)
    //pending: factory(definition = WebContentViewModelCreator)
    //pending: factory(definition = PaySessionLoaderViewModelCreator)
    //pending: factory(definition = FullStoryViewModelCreator)
    //pending: factory(definition = LanguageViewModelCreator)
    //pending: factory(definition = VerificationViewModelDefinition)
    //pending: factory(definition = FullLeagueViewModelDefinition)
    //pending: factory(definition = PromotionsViewModelDefinition)
    //pending: factory(definition = UserInfoViewModelDefinition)
    //pending: factory(definition = UserProfileViewModelDefinition)
    //pending: factory(definition = VipSportViewModelDefinition)
    //pending: factory(definition = ComPointExchangeViewModelDefinition)
    //pending: factory(definition = PersonalDetailsViewModelDefinition)
    //pending: factory(definition = PreMatchLeaguesViewModelDefinition)
    //pending: factory(definition = PrematchViewModelDefinition)
    //pending: factory(definition = NeedUpdateViewModelDefinition)
    //pending: factory(definition = SmartIdViewModelDefinition)
    // Definitions are keyed by type, so order in this block has no effect on resolution. Declaring
    // the same type twice would be a duplicate definition, which Koin rejects or overrides
    // depending on its override setting. Keep each view model listed once.
    //pending: factory(definition = MigrationViewModelDefinition)
}
