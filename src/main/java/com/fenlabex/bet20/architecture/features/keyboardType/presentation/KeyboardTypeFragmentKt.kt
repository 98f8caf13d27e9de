/*
 * Bundle keys for this fragment's arguments and HomeActivity's extras.
 */
@file:JvmName("KeyboardTypeFragmentKt")

package com.fenlabex.bet20.architecture.features.keyboardType.presentation

const val ARG_AFTER_REG = "arg_after_reg"

const val ARG_SHOW_SUCCESS = "arg_show_success_snack"
