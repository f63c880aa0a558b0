/*
 * Ties the current user to OneSignal: construction starts a collector in scope that sends each new
 * non-null user's id as the external id, and start runs the one-time SDK setup.
 */
package com.valrino.feature.notification.service

import android.content.Context
import com.valrino.core.model.AppConfig
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger

class NotificationService(
    val appConfig: AppConfig,
    val userUseCase: UserAvatarProvider,
    val scope: CoroutineScope,
    val context: Context,
    val notificationOpenHandler: NotificationEnvironment
) {
    init {
        // Keeps the OneSignal external user id in sync with the current user
        userUseCase.createLoader().distinctUntilChanged().filterNotNull().catch {
            // Because this sits before onEach, it logs only loader failures, after which the flow
            // ends; errors thrown by OneSignal calls are not caught here.
            AppLogger.log(it.message)
        }.onEach {
            // A null or empty userId falls back to "1".
            val ppuid = it.userId.orEmpty().ifEmpty { "1" }
            OneSignal.setExternalUserId(ppuid)
        }.launchIn(scope)
    }

    /** Starts OneSignal as [OneSignalInitAction] sets it up. */
    suspend fun start() = OneSignalInitAction(this).run()
}
