/*
 * Empty marker interface; service interfaces such as CasinoApi extend it to share one type.
 */
package com.fenlabex.network

interface Api
