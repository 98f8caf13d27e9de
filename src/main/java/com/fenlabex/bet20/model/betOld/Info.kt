/*
 * Gson-mapped holder for two cash-out flags, both false unless the JSON sets them.
 */
package com.fenlabex.bet20.model.betOld

import com.google.gson.annotations.SerializedName

class Info {
  @SerializedName("isCashOut")
  var isCashOut: Boolean = false

  @SerializedName("falseCashOut")
  var isFalseCashOut: Boolean = false
}
