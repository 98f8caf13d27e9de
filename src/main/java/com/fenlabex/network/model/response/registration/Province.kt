/*
 * Models one province, linked to its country by numeric id and alpha-2 code.
 */
package com.fenlabex.network.model.response.registration

class Province {
    var id: Int? = null
        private set

    var countryId: Int = 0
        private set

    val name: String = ""

    val code: String = ""

    val countryAlpha2Code: String = ""
}
