package net.galvivik.helper

import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin

/** Robolectric builds this instead of App in tests: one JVM runs many app starts, so the last one's Koin and WorkManager go first. */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        super.onCreate()
    }
}
