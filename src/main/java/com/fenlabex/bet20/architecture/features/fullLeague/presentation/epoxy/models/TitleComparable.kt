package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/**
 * Base model class named in the @ModelView annotation of the full-league item views.
 */
abstract class TitleComparable<T : View> : EpoxyModel<T>()
