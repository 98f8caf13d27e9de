package com.fenlabex.core.domain

/**
 * State of an operation as shown to the screens: its data, its error text, or still loading.
 */
sealed class OperationStatus<out T> {
    data class Success<out T>(val data: T) : OperationStatus<T>()
    data class Error(val errorMessage: String) : OperationStatus<Nothing>()
    data object Loading : OperationStatus<Nothing>()
}
