/*
 * Holds the id and name of one variant from a coupon response.
 */
package com.fenlabex.network.model.response.coupon

data class VariantItem(val id : Long, val name : String)
