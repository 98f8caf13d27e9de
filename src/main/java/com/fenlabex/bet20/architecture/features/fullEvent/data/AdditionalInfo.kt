/*
 * Gson-mapped holder for the super_tiebreak value, which may be absent (null).
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("super_tiebreak")
    val superTiebreak: Int?
)
