package quality

/**
 * The line QualityPresenter puts after each variant.
 */
object DividerViewObject
