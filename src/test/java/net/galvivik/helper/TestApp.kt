package net.galvivik.helper

import androidx.appcompat.app.AppCompatDelegate

/**
 * Robolectric builds this instead of App in tests. One JVM runs many app starts, so what the last
 * one left process-wide goes first (stopApp). The night mode starts at light, the mode that App's
 * theme flow sets a moment later from a fresh store: a change of it would recreate the activities
 * of the test that runs meanwhile.
 */
class TestApp : App() {
    override fun onCreate() {
        stopApp()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
    }
}
