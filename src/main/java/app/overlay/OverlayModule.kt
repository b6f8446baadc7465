/*
 * Registers OverlayController with Koin as a factory, so each injection builds a fresh
 * NoOpOverlay.
 */
package app.overlay

import org.koin.dsl.module

val overlayModule = module {
    factory<OverlayController> { NoOpOverlay() }
}
