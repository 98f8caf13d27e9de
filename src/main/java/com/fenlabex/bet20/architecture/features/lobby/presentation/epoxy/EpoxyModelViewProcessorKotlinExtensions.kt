/*
 * Extension functions that let an Epoxy build block add each lobby item with a builder lambda.
 * Each one creates a new model, runs the lambda on it through also so its props are set, and then
 * adds that model to the ModelCollector it was called on. The functions are inline, so the lambda
 * body is copied in at the call site rather than kept as an object.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * The props are set before add is called, so the collector receives a model that is already filled
 * in.
 */
inline fun ModelCollector.balanceBannerViewItem(modelInitializer: BalanceBannerViewItemModelBuilder.() -> Unit) {
  add(BalanceBannerViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.bottomLoaderViewItem(modelInitializer: BottomLoaderViewItemModelBuilder.() -> Unit) {
  add(BottomLoaderViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.liveViewItem(modelInitializer: LiveViewItemModelBuilder.() -> Unit) {
  add(LiveViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.lobbyBannerItemView(modelInitializer: LobbyBannerItemViewModelBuilder.() -> Unit) {
  add(LobbyBannerItemViewModel_().also(modelInitializer))
}
inline fun ModelCollector.lobbyLeagueModel(modelInitializer: LobbyLeagueModelModelBuilder.() -> Unit) {
  add(LobbyLeagueModelModel_().also(modelInitializer))
}
inline fun ModelCollector.searchViewItem(modelInitializer: SearchViewItemModelBuilder.() -> Unit) {
  add(SearchViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.signUpViewItem(modelInitializer: SignUpViewItemModelBuilder.() -> Unit) {
  add(SignUpViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.sportViewItem(modelInitializer: SportViewItemModelBuilder.() -> Unit) {
  add(SportViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.storiesCarouselViewItem(modelInitializer: StoriesCarouselViewItemModelBuilder.() -> Unit) {
  add(StoriesCarouselViewItemModel_().also(modelInitializer))
}
inline fun ModelCollector.tabLayoutViewItem(modelInitializer: TabLayoutViewItemModelBuilder.() -> Unit) {
  add(TabLayoutViewItemModel_().also(modelInitializer))
}
/**
 * Every call adds one more model, so two calls add two separate items.
 */
inline fun ModelCollector.timerLobbyViewItem(modelInitializer: TimerLobbyViewItemModelBuilder.() -> Unit) {
  add(TimerLobbyViewItemModel_().also(modelInitializer))
}
