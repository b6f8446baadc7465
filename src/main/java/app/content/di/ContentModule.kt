package app.content.di

/**
 * Wraps ContentModuleInit, whose invoke registers every content definition.
 */
val contentModule = ci.f_2.l(ContentModuleInit)
