/*
 * Declares the Koin module that registers the app's screen view models, each through a prebuilt
 * definition object rather than an inline lambda. Koin must load this module before any screen
 * asks for a view model. A type not listed here fails to resolve when its screen opens.
 */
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
    factory(definition = SplashViewModelDefinition)
    // The name suggests shared state, yet this is still a factory, just like the list model below
    // it. Two independent resolutions give two separate objects, so only a caller resolving both
    // from the same owner gets one instance.
    factory(definition = SportExSharedViewModelDefinition)
    // Objects named Creator go in the same way as those named Definition; factory binds each one
    // under the return type of its invoke, whatever the object is called.
    factory(definition = SportExListViewModelCreator)
    factory(definition = TransactionHistoryViewModelDefinition)
    factory(definition = MyBetsComposeViewModelDefinition)
    factory(definition = MultiBetComposeViewModelDefinition)
    factory(definition = BetShareViewModelDefinition)
    factory(definition = CouponByShareCodeViewModelDefinition)
    factory(definition = FullEventViewModelDefinition)
    factory(definition = LiveViewModelDefinition)
    factory(definition = LobbyViewModelDefinition)
    factory(definition = BetViewModelDefinition)
    factory(definition = EventsViewModelDefinition)
    factory(definition = SearchViewModelDefinition)
    // Registered alongside SplashViewModel as a separate definition. Each type is keyed by its own
    // class, so the two never resolve to each other.
    factory(definition = StartActivityViewModelDefinition)
    // Koin does not check these definitions when it loads the module, so an error inside one shows
    // up only when its type is first resolved.
    factory(definition = HomeViewModelDefinition)
    factory(definition = SettingsViewModelDefinition)
    factory(definition = RegistrationViewModelDefinition)
    factory(definition = SelectPrefixViewModelDefinition)
    factory(definition = LoginViewModelDefinition)
    factory(definition = PinViewModelDefinition)
    factory(definition = ChangePasswordViewModelDefinition)
    factory(definition = VideoViewModelDefinition)
    // AccountVerificationFragment gets this through Koin's viewModel() delegate, which goes
    // through ViewModelProvider. The owner's ViewModelStore keeps the first instance, so this
    // factory runs once per owner rather than once per lookup.
    factory(definition = AccountVerificationViewModelDefinition)
    factory(definition = PasswordRecoveryViewModelDefinition)
    factory(definition = CasinoCategoryViewModelDefinition)
    factory(definition = CasinoProvidersViewModelDefinition)
    factory(definition = CasinoViewModelDefinition)
    factory(definition = CasinoCategoriesViewModelDefinition)
    factory(definition = CasinoGameViewModelCreator)
    // CasinoSharedViewModel is also a factory. Any sharing between casino screens relies on the
    // resolving owner, not on this binding.
    factory(definition = CasinoSharedViewModelCreator)
    factory(definition = MoreViewModelCreator)
    factory(definition = VipCasinoViewModelCreator)
    factory(definition = BettersTournamentStartsViewModelCreator)
    factory(definition = ForecastViewModelCreator)
    factory(definition = WebContentViewModelCreator)
    factory(definition = PaySessionLoaderViewModelCreator)
    factory(definition = FullStoryViewModelCreator)
    factory(definition = LanguageViewModelCreator)
    factory(definition = VerificationViewModelDefinition)
    factory(definition = FullLeagueViewModelDefinition)
    factory(definition = PromotionsViewModelDefinition)
    factory(definition = UserInfoViewModelDefinition)
    factory(definition = UserProfileViewModelDefinition)
    factory(definition = VipSportViewModelDefinition)
    factory(definition = ComPointExchangeViewModelDefinition)
    factory(definition = PersonalDetailsViewModelDefinition)
    factory(definition = PreMatchLeaguesViewModelDefinition)
    factory(definition = PrematchViewModelDefinition)
    factory(definition = NeedUpdateViewModelDefinition)
    factory(definition = SmartIdViewModelDefinition)
    // Definitions are keyed by type, so order in this block has no effect on resolution. Declaring
    // the same type twice would be a duplicate definition, which Koin rejects or overrides
    // depending on its override setting. Keep each view model listed once.
    factory(definition = MigrationViewModelDefinition)
}
