/*
 * Holds a private zero constant for the changed-document count.
 */
@file:JvmName("LoadUserUnwatchedDocumentsCountUseCaseKt")

package com.fenlabex.bet20.architecture.features.accountVerification.domain

private const val CHANGED_DOCUMENT_COUNT_IS_ZERO = 0
