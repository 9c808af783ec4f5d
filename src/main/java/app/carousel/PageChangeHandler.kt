package app.carousel

import android.widget.ImageView

import com.denzcoskun.imageslider.ImageSlider
import com.wd.games.OnboardActivity

import app.callbacks.z1_2

import app.betby.k_2

import x2.i_2

/**
 * kind decides the target's type: 0 is ImageSlider, 1 is OnboardActivity, anything else k_2. A
 * mismatched target fails at the cast.
 */
class PageChangeHandler(val target: Any, val kind: Int) : i_2 {
    override fun a(state: Int) {}

    override fun b(position: Int) {
        when (kind) {
            0 -> {
                val imageSlider = target as ImageSlider
                val currentPage = position
                imageSlider.i = currentPage
                // Every indicator is reset to F before E is set on the current page; doing it the
                // other way round would leave all of them unselected.
                for (pageIndicatorView in imageSlider.e!!) {
                    pageIndicatorView!!.setImageDrawable(l0.a_2.b(imageSlider.context, imageSlider.F))
                }
                // position must be a valid index into e, or this throws.
                imageSlider.e!![currentPage]!!.setImageDrawable(
                    l0.a_2.b(
                        imageSlider.context,
                        imageSlider.E
                    )
                )
            }

            1 -> {
                val activity = target as OnboardActivity
                activity.updatePageIndicators(position)
            }
        }
    }

    override fun c(position: Int, positionOffset: Float) {
        when (kind) {
            // Kinds 0 and 1 react only to b; scroll callbacks do nothing for them.
            0, 1 -> {

            }

            else -> {
                val carouselUtil = target as k_2
                val childCount: Int = carouselUtil.d.childCount
                // Each child of d is cast to ImageView, so any other child type throws. A position
                // past the last child leaves every indicator unselected.
                for (j in 0 until childCount) {
                    val imageView = carouselUtil.d.getChildAt(j) as ImageView
                    if (j == position) {
                        imageView.setImageDrawable(
                            l0.a_2.b(
                                carouselUtil.a,
                                z1_2.selected_carousel_page_indicator
                            )
                        )
                    } else {
                        imageView.setImageDrawable(
                            l0.a_2.b(
                                carouselUtil.a,
                                z1_2.unselector_carousel_page_indicator
                            )
                        )
                    }
                }
            }
        }
    }
}
