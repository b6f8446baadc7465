/*
 * Drives the onboarding slides. On first view attach it builds four slides from string and
 * drawable resources, shows the first one and logs the start. Each later next() call either moves
 * the index on and pushes the new slide to the view, or, on the last slide, logs the finish
 * events, closes the screen and opens the main screen. The slide list and current index live only
 * in this presenter, so the view only renders what it is told.
 */
package net.galvivik.helper.onboarding

import analytics.AnalyticsManager
import android.content.Context
import com.example.savefromNew.R
import moxy.MvpPresenter
import app.onboarding.view.DialogView
import app.settings4.ThemePreferences

class OnBoardingPresenter(
    private val context: Context,
    val repository: ThemePreferences,
    private val analytics: AnalyticsManager
) : MvpPresenter<DialogView>() {

    /**
     * Stays empty until onFirstViewAttach replaces it, and showCurrentSlide indexes into it, so no
     * slide may be shown before then.
     */
    private var slides = Slides(emptyList())

    var isFirstRun: Boolean = false

    private fun showCurrentSlide() {
        val slide = slides.items[slides.currentIndex]
        viewState.showDialog(slide.title, slide.subtitle, slide.buttonText, slide.showThemeSwitch)
        viewState.setSelectedSort(slide.imageRes)
    }

    /**
     * The button under the slide: the last slide finishes the onboarding and opens the main
     * screen, the others move on to the next slide.
     */
    fun next() {
        if (slides.items.lastIndex == slides.currentIndex) {
            // Both events are logged before the view closes. dark_theme carries isFirstRun as it
            // stands.
            analytics.logEvent("onboarding_finish", emptyMap())
            analytics.logEvent("onboarding_theme_changed", mapOf("dark_theme" to isFirstRun))
            viewState.close()
            viewState.showEmptyState()
        } else {
            // This branch runs only while currentIndex is below lastIndex. With four slides
            // (lastIndex 3), the index runs 0, 1, 2, 3, and the fourth press of the button, on
            // index 3, takes the finishing branch instead.
            slides.currentIndex = minOf(slides.currentIndex + 1, slides.items.lastIndex)
            showCurrentSlide()
        }
    }

    override fun onFirstViewAttach() {
        val titleOne = context.getString(R.string.onboarding_one_title)
        val subtitleOne = context.getString(R.string.onboarding_one_subtitle)
        val onBtnOne = context.getString(R.string.onboarding_next)

        val titleTwo = context.getString(R.string.onboarding_two_title)
        val subtitleTwo = context.getString(R.string.onboarding_two_subtitle)
        val onBtnTwo = context.getString(R.string.onboarding_next)

        val titleThree = context.getString(R.string.onboarding_three_title)
        val subtitleThree = context.getString(R.string.onboarding_three_subtitle)
        val onBtnThree = context.getString(R.string.onboarding_next)

        val titleFour = context.getString(R.string.onboarding_four_title)
        val subtitleFour = context.getString(R.string.onboarding_four_subtitle)
        val onBtnFour = context.getString(R.string.onboarding_got_it)

        // Only the fourth slide shows the theme switch and uses the got-it button text; the first
        // three share the next text.
        val slides =
            Slides(
                listOf(
                    Slides.Slide(R.drawable.img_onboarding_one, titleOne, subtitleOne, onBtnOne),
                    Slides.Slide(R.drawable.img_onboarding_two, titleTwo, subtitleTwo, onBtnTwo),
                    Slides.Slide(
                        R.drawable.img_onboarding_three,
                        titleThree,
                        subtitleThree,
                        onBtnThree
                    ),
                    Slides.Slide(
                        R.drawable.img_onboarding_four_white,
                        titleFour,
                        subtitleFour,
                        onBtnFour,
                        showThemeSwitch = true
                    )
                )
            )
        this.slides = slides

        showCurrentSlide()

        // Logged after the first slide is shown, once per presenter, since onFirstViewAttach runs
        // for the first attached view only.
        analytics.logEvent("onboarding_start", emptyMap())
    }

    private class Slides(val items: List<Slide>) {
        class Slide(
            val imageRes: Int,
            val title: String,
            val subtitle: String,
            val buttonText: String,
            val showThemeSwitch: Boolean = false
        )

        var currentIndex = 0
    }
}
