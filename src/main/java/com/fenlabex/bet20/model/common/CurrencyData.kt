/*
 * Wraps a JSON "currencies" array as a typed list, empty by default.
 */
package com.fenlabex.bet20.model.common

import com.google.gson.annotations.SerializedName

class CurrencyData<T> {
  @SerializedName("currencies")
  var data: List<T> = arrayListOf()
}
