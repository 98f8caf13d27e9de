package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

/**
 * Plain string keys; renaming them changes anything matched against these exact values.
 */
private const val HEADER_KEY = "header"
private const val POPULAR_KEY = "Popular"
