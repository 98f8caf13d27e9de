/*
 * Messaging service subclass with static helpers for topic subscription.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The app's push service: Settings subscribes to and unsubscribes from the app's topic. Firebase shows a
 * notification message itself and hands its data to the launcher activity (StartActivity opens a "url" extra
 * in the browser).
 */
class PushFirebaseService : FirebaseMessagingService() {

    companion object {
        /**
         * Both helpers drop the task FirebaseMessaging returns, so success or failure of the
         * subscription is never observed.
         */
        fun subscribeToTopic(topic: String) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        }

        fun unsubscribeFromTopic(topic: String) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
    }
}
