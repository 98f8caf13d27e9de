/*
 * Base Epoxy controller that wraps a subclass's rows with optional loading, empty and error
 * placeholder rows. Two flags, isError and isNeedLoading, are set through showError and updateData
 * and read in buildModels, which each setData call drives. showError forces the error view by
 * feeding an empty list with isError set, and the next non-empty list clears it.
 */
package com.fenlabex.bet20.architecture.core.common.base

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.loadingPreMatchModel

abstract class BaseEpoxyController<T>(
    val errorModel: PlaceHolderModel? = null,
    val emptyModel: PlaceHolderModel? = null) : TypedEpoxyController<List<T>>() {

    private var isError = false
    private var isNeedLoading = false


    /**
     * Data must not be null, since the !! throws. Examples: empty list, no error gives the empty
     * placeholder then constructList(empty); empty after showError gives only the error
     * placeholder; [a, b] clears isError and calls constructList([a, b]).
     */
    override fun buildModels(data: List<T>?) {
        if (isNeedLoading)
            buildLoading()
        if (data?.isNotEmpty()!!)
            isError = false
        if (data!!.isEmpty() && !isError)
            getEmptyDataView()
        if (isError)
            getErrorDataView()
        else
            constructList(data)
    }

    fun updateData(dateList: List<T>) {
        setData(dateList)
        hideLoading()
    }

    private fun hideLoading() {
        isNeedLoading = false
    }

    private fun showLoading() {
        isNeedLoading = true
        setData(emptyList())
    }

    /**
     * Adds ten pre-match skeleton rows with ids 0 to 9.
     */
    open fun buildLoading() {
        repeat(10) {
            loadingPreMatchModel { id(it) }
        }
    }


    /**
     * The flag stays set until a non-empty list arrives.
     */
    fun showError() {
        hideLoading()
        isError = true
        setData(emptyList())
    }


    /**
     * Adds nothing when errorModel is null.
     */
    protected open fun getErrorDataView() {
        errorModel?.let {
            placeHolderModelMH {
                id("PLACEHOLDER_ERROR")
                data(it)
            }
        }
    }

    protected open fun getEmptyDataView() {
        emptyModel?.let {
            placeHolderModelMH {
                id("PLACEHOLDER_EMPTY")
                data(it)
            }
        }
    }

    abstract fun constructList(data: List<T>)

}
