package net.galvivik.helper

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin

/**
 * Robolectric builds this instead of App in tests. One JVM runs many app starts, so what the last
 * one left process-wide goes first: Koin, WorkManager and the night mode (a change of it recreates
 * the activities of the test that runs now).
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        super.onCreate()
    }
}
