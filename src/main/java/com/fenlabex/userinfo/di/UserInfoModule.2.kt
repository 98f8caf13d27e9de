/*
 * Exposes the user-info Koin module, filled by userInfoModuleBlock, without eager creation at
 * startup.
 */
package com.fenlabex.userinfo.di

import org.koin.core.module.Module
import org.koin.dsl.module

val userInfoModule: Module = module(createdAtStart = false) { userInfoModuleBlock() }
