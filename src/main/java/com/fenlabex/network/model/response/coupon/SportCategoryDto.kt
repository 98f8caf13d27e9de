/*
 * Holds one sport category from a coupon response; Gson fills sportCategoryId from the JSON key
 * "id", and the country and flag fields may be null.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

data class SportCategoryDto(@SerializedName("id")val sportCategoryId : Int, val sportId : Int
                            , val countryId : Int?, val countryCode : String?, val name : String,
                            val flag : String?, val flagURL : String?)
