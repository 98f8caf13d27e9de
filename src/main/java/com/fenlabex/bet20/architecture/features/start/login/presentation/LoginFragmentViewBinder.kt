/*
 * Binds FragmentLoginBinding to the fragment's existing view. requireView throws
 * IllegalStateException when the fragment has no view, such as before onCreateView or after the
 * view is destroyed.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.fenlabex.bet20.databinding.FragmentLoginBinding

private class LoginFragmentViewBinder : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentLoginBinding.bind(fragment.requireView())
}
