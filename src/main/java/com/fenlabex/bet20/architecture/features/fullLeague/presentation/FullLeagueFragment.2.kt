package com.fenlabex.bet20.architecture.features.fullLeague.presentation

/**
 * Key under which the outright id is stored, so writer and reader must use this same string.
 */
const val OUTRIGHT_ID = "outrightId"
