package app.carousel

import android.widget.ImageView

import com.denzcoskun.imageslider.ImageSlider
import com.wd.games.OnboardActivity

import app.callbacks.DrawableRes

import app.betby.HomeFragment

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

/**
 * kind decides the target's type: 0 is ImageSlider, 1 is OnboardActivity, anything else
 * HomeFragment. A mismatched target fails at the cast.
 */
class PageChangeHandler(val target: Any, val kind: Int) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val imageSlider = target as ImageSlider
                val currentPage = position
                imageSlider.i = currentPage
                // Every indicator is reset to F before E is set on the current page; doing it the
                // other way round would leave all of them unselected.
                for (pageIndicatorView in imageSlider.e!!) {
                    pageIndicatorView!!.setImageDrawable(ContextCompat.getDrawable(imageSlider.context, imageSlider.F))
                }
                // position must be a valid index into e, or this throws.
                imageSlider.e!![currentPage]!!.setImageDrawable(
                    ContextCompat.getDrawable(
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

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // Kinds 0 and 1 react only to onPageSelected; scroll callbacks do nothing for them.
            0, 1 -> {

            }

            else -> {
                val carouselUtil = target as HomeFragment
                val childCount: Int = carouselUtil.pagerDots.childCount
                // Each child of pagerDots is cast to ImageView, so any other child type throws. A position
                // past the last child leaves every indicator unselected.
                for (j in 0 until childCount) {
                    val imageView = carouselUtil.pagerDots.getChildAt(j) as ImageView
                    if (j == position) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                carouselUtil.context,
                                DrawableRes.selected_carousel_page_indicator
                            )
                        )
                    } else {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                carouselUtil.context,
                                DrawableRes.unselector_carousel_page_indicator
                            )
                        )
                    }
                }
            }
        }
    }
}
