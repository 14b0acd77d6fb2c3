/*
 * Shows a product list passed in through the intent as a swipeable carousel that advances on its
 * own, and closes itself when the list is empty. onCreate requires the "source" and "module"
 * extras, then hands the list to setUpViewPager. That method builds the adapter and a page
 * transformer, and registers a callback that reschedules the shared runnable four seconds after
 * each page is selected. The handler is created only in setUpViewPager, so onPause and onResume
 * check that it is initialized before touching the runnable.
 */
package `in`.steptest.step.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife

import `in`.steptest.step.R
import `in`.steptest.step.adapter.SliderAdapter
import `in`.steptest.step.model.ProductListModel

import kotlin.math.abs
import kotlin.math.max

class RecommendedProductsActivity : BaseActivity() {

    private lateinit var module: String
    private lateinit var source: String
    private lateinit var productView: ConstraintLayout
    lateinit var closeBtn: Button
    @BindView(R.id.viewpager_course)
    @JvmField
    var viewPagerCourse: ViewPager2? = null
    private lateinit var sliderItems: List<ProductListModel.Datum>
    private lateinit var handler : Handler
    // Advances the slider by one page, wrapping back to the first page after the last one
    val runnable = Runnable {
        // Comparing against size - 1 makes the slider wrap: with three items, page 2 goes back to
        // 0, while pages 0 and 1 advance by one.
        if (viewPagerCourse?.let { it.currentItem == sliderItems.size - 1 } == true) {
            viewPagerCourse?.setCurrentItem(0, true)
        } else {
            viewPagerCourse?.setCurrentItem(viewPagerCourse?.currentItem!!.plus(1), true)
        }
    }

    private fun setUpViewPager(s: List<ProductListModel.Datum>) {
        handler= Handler()
        viewPagerCourse?.adapter = SliderAdapter(s, viewPagerCourse!!, this, source,module)
        viewPagerCourse?.clipToPadding = false
        viewPagerCourse?.clipChildren = false
        // Keeping three pages attached on each side, with padding and child clipping turned off,
        // lets the neighbouring pages draw beside the current one.
        viewPagerCourse?.offscreenPageLimit = 3
        // Child 0 of a ViewPager2 is its inner RecyclerView, so this turns off the overscroll glow
        // at the ends of the list.
        viewPagerCourse?.let { it.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER }

        val compositePageTranformer = CompositePageTransformer()

        // Shrinks and fades the neighbouring pages while keeping them partly visible
        compositePageTranformer.addTransformer { page, position ->
            val pageWidth = page.width
            val pageHeight = page.height
            when {
                position < -1 -> { page.alpha = 0.0f
                }

                position<=1 -> {
                        // The scale falls linearly with distance from the centre and stops at
                        // 0.85: position 0.1 gives 0.9, and position 0.5 gives 0.85.
                        val scaleFactor = max(
                            0.85f,
                            1 - abs(position)
                        )

                        val vertMargin = pageHeight * (1 - scaleFactor) / 2
                        val horzMargin = pageWidth * (1 - scaleFactor) / 2
                        if (position < 0) {
                            // The shift pulls each scaled page back toward the centre to narrow
                            // the gap that scaling leaves, with the sign flipped for each side.
                            page.translationX = horzMargin - vertMargin / 2
                        } else {
                            page.translationX = -horzMargin + vertMargin / 2
                        }

                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                        // This maps scale 0.85 to 1 onto alpha 0.5 to 1: a scale of 0.9 gives 0.5
                        // + (0.05 / 0.15) * 0.5, about 0.67.
                        page.alpha = (0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)))
                    }

                else -> {
                    page.alpha = 0.0f
                }
            }



        }
        viewPagerCourse?.setPageTransformer(compositePageTranformer)
        if(viewPagerCourse!=null){
            viewPagerCourse?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Removing the runnable before reposting keeps a single pending advance, so a
                    // manual swipe restarts the four-second timer instead of stacking a second
                    // one.
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 4000)

                }
            })
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommended_products)
        ButterKnife.bind(this)
        source=intent.getStringExtra("source")!!
        module=intent.getStringExtra("module")!!
        productView=findViewById(R.id.cl_products)
        closeBtn=findViewById(R.id.close)
        closeBtn.setOnClickListener {
            finish()
        }
        try {
            // A missing or wrongly typed extra throws here and reaches the catch block, which sets
            // an empty list and hides the product view instead of finishing.
            this.sliderItems = intent.getSerializableExtra("data") as List<ProductListModel.Datum>
            if(!sliderItems.isEmpty())
                setUpViewPager(sliderItems)
            else
                finish()

        } catch (Ex: Exception) {
            this.sliderItems = java.util.ArrayList<ProductListModel.Datum>()
            productView.visibility=View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        if (::handler.isInitialized)
            handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        if (::handler.isInitialized)
            // This restarts the auto-advance that onPause cancelled. The check skips the case
            // where setUpViewPager never ran.
            handler.postDelayed(runnable, 4000)
    }

}
