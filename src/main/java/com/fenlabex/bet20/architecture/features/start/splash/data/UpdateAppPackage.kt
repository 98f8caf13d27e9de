/*
 * Holds a package name and a URL parsed from JSON, where the "package" key maps to packageName.
 */
package com.fenlabex.bet20.architecture.features.start.splash.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateAppPackage(
    @SerializedName("package")
    val packageName: String? = null,
    val url: String? = null
) : Serializable
