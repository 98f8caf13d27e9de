/*
 * Tells Koin how to build the VIP widget manager; it has no dependencies, and a new
 * VipWidgetManagerImpl is made on each call.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManagerImpl
import org.koin.core.definition.Definition

val VipWidgetManagerDefinition: Definition<VipWidgetManager> = { VipWidgetManagerImpl() }
