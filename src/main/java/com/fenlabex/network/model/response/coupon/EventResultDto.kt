/*
 * Wraps a string-keyed map of ResultItem values, read from the JSON key "result".
 */
package com.fenlabex.network.model.response.coupon

import java.util.HashMap

data class EventResultDto(
    val result: HashMap<String, ResultItem>
)
