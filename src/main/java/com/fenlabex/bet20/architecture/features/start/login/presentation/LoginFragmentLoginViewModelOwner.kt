/*
 * Always returns the fragment it was built with, so that fragment can serve as the owner of a view
 * model store.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import androidx.fragment.app.Fragment

private class LoginFragmentLoginViewModelOwner(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
