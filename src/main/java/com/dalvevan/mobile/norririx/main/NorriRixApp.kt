package com.dalvevan.mobile.norririx.main

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import app.injection.AppComponentImpl
import app.usecase.base.ResilienceUseCase
import app.usecase.base.UseCase
import com.dalvevan.mobile.norririx.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import standin.keystore.AndroidKeyStoreProvider

/**
 * The application: holds the object graph, hands out its injector and gives WorkManager the
 * worker factory of the graph (both workers take injected arguments).
 */
class NorriRixApp : Application(), HasAndroidInjector, Configuration.Provider {

    lateinit var component: AppComponentImpl

    override fun onCreate() {
        super.onCreate()
        // Registers an "AndroidKeyStore" only where the platform has none; the database
        // passphrase is kept under keystore aliases.
        AndroidKeyStoreProvider.install()
        UseCase.dispatcher = Dispatchers.IO
        ResilienceUseCase.dispatcher = Dispatchers.IO
        component = AppComponentImpl(this)
        registerActivityLifecycleCallbacks(component.appLockHelper())
        createNotificationChannel()
    }

    /**
     * The channel push notifications are posted to (NorriRixFirebaseMessagingService).
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "NorriRixNotifications",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(component.workerFactory())
            // The app runs in one process, named after the package.
            .setDefaultProcessName(packageName)
            .build()
}
