/*
 * Koin module with three singletons, built on first request because createdAtStart is false: the
 * logger, a socket using Gson and that logger, and a manager combining the socket with an
 * environment provider.
 */
package com.fenlabex.socket.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.socket.SoftLabSocket
import com.fenlabex.socket.SoftLabSocketSocketImpl
import com.fenlabex.socket.logger.SocketLogger
import com.fenlabex.socket.logger.SocketLoggerImpl
import com.fenlabex.socket.manager.SocketManager
import com.fenlabex.socket.manager.SocketManagerImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val socketModule = module(createdAtStart = false) {
    single<SocketLogger> { SocketLoggerImpl() }
    single<SoftLabSocket> { SoftLabSocketSocketImpl(gson = get<Gson>(), socketLogger = get<SocketLogger>()) }
    // The provider is looked up under the BaseUrlType.Socket qualifier and Gson has no definition
    // here, so both must be registered in another loaded module or resolution fails on first use.
    single<SocketManager> { SocketManagerImpl(environmentProvider = get(named(BaseUrlType.Socket)), socket = get()) }
}
