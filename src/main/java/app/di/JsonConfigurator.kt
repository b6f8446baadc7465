package app.di

import ac.c_2

/**
 * Receiver block for c_2. After it runs, d and c are both true.
 */
val JsonConfigurator: c_2.() -> Unit = {
  d = true
  c = true
}
