/*
 * Copies contact data from UserContactDataManager's flow into LiveData for the screen, starting
 * collection as soon as the view model is built.
 */
package com.fenlabex.bet20.architecture.features.personalDetails

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.userinfo.domain.user.domain.UserContactData
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PersonalDetailsViewModel(
	private val userContactDataManager: UserContactDataManager
) : BaseArcViewModel() {

	val userContactDataLiveData: MutableLiveData<UserContactData> by lazy { MutableLiveData() }

	init {
		userContactDataManager.userContactDataFlow
			.onEach { userContactDataLiveData.postValue(it) }
			.launchIn(coroutineScope)
	}
}
