/*
 * Builds a card around a TabLayout with one tab for each supported login method. setData walks the
 * configured login type ids and appends a tab for each known one, tagged with that LoginType's id
 * and showing its layout. Callers then use the exposed tabLayout to read the chosen tab.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.databinding.LayoutAuthTypeBinding
import com.fenlabex.preferences.data.LoginType
import org.koin.core.component.KoinComponent

class AuthTypeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle), KoinComponent {
    /**
     * Inflating with attachToRoot set to true makes the inflated layout a child of this card as
     * soon as it is constructed.
     */
    private val binding: LayoutAuthTypeBinding = LayoutAuthTypeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val tabLayout: TabLayout get() = binding.tabLayout

    fun setData(data: LoginConfigurationModel) {
        // Tabs follow the list's order, not id order. A null list adds no tabs, unknown ids are
        // skipped and repeated ids add repeated tabs. Existing tabs are never cleared, so a second
        // call appends more.
        data.loginTypes?.forEach { loginType ->
            if (loginType.toInt() == LoginType.TYPE_PHONE.loginTypeId) {
                binding.tabLayout.insertTab(
                    LoginType.TYPE_PHONE.loginTypeId,
                    R.layout.view_auth_phone
                )
            }
            if (loginType.toInt() == LoginType.TYPE_EMAIL.loginTypeId) {
                binding.tabLayout.insertTab(
                    LoginType.TYPE_EMAIL.loginTypeId,
                    R.layout.view_auth_email
                )
            }
            if (loginType.toInt() == LoginType.TYPE_SMART_ID.loginTypeId) {
                binding.tabLayout.insertTab(
                    LoginType.TYPE_SMART_ID.loginTypeId,
                    R.layout.view_auth_smart_id
                )
            }
            if (loginType.toInt() == LoginType.TYPE_EPARAKST.loginTypeId) {
                binding.tabLayout.insertTab(
                    LoginType.TYPE_EPARAKST.loginTypeId,
                    R.layout.view_auth_eparaksts
                )
            }
        }
    }

    /**
     * The id is stored as the tab's id, not used as a position, because addTab places each new tab
     * last.
     */
    private fun TabLayout.insertTab(id: Int, layout: Int) {
        addTab(
            newTab()
                .setId(id)
                .setCustomView(layout)
        )
    }
}
