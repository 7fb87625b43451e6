/*
 * A LinearLayout that inflates a ViewPager layout and fills it with one ImageFragment per image
 * URL, each carrying a price and an id. setActivity must run before setData, because setData needs
 * the fragment manager for its adapter. The carousel, open, location and image-click settings must
 * also be set first, since setData copies them into each fragment as it builds it. In carousel
 * mode, which is on by default, the list gets a copy of the last image in front and a copy of the
 * first at the end. The page listener then snaps back from those copies to the real pages, so
 * swiping seems endless.
 */
package com.app.turn_blind.utlis

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.app.apackage.utils.image.InfiniteViewPager
import com.app.turn_blind.R
import com.app.turn_blind.utlis.ImageFragment.OnImageClickListener
import com.lljjcoder.style.citylist.Toast.ToastUtils

import unnamed.TabPagerAdapter
import unnamed.ThreadUtils
class ImgPagerActivity @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var viewPager: InfiniteViewPager? = null
    private var fragmentManager: FragmentManager? = null
    private val items: ArrayList<ImageFragment>
    private var activity: Activity? = null
    private var rootView: View? = null
    private var carousel: Boolean = false
    private var open: Boolean = false
    var pagingEnabled: Boolean = false
    var mClickListenerImg: OnImageClickListener? = null
    /**
     * Gravity handed to each fragment; -101, the value set in init, means none.
     */
    var mlocation: Int = 0
    private var listener: OnPageClickListener? = null
    /**
     * When true, landing on a carousel copy page still reports the raw page index.
     */
    var normalPosition: Boolean = false

    fun clearItems() {
        items.clear()
    }

    fun previousPage() {
        // Stops at page 0, so in carousel mode it can land on the copy of the last image, which
        // onPageSelected then snaps away from.
        if (items.size > 0) {
            val intValue = viewPager!!.currentItem
            if (intValue > 0) {
                viewPager?.currentItem = intValue - 1
            }
        }
    }

    fun nextPage() {
        // Stops at the last page and never wraps, even in carousel mode.
        if (items.size > 0) {
            val intValue = viewPager!!.currentItem
            if (intValue + 1 < items.size) {
                viewPager?.currentItem = intValue + 1
            }
        }
    }

    fun setOpen(open: Boolean) {
        this.open = open
    }

    fun setData(idList: ArrayList<String>, data: ArrayList<String>, priceList: ArrayList<String>, currentItem: Int) {
        var currentItem = currentItem
        // Empty data shows a toast and leaves the current pages untouched.
        if (data.size < 1) {
            ToastUtils.showLongToast(activity,"数据为空")
            return
        }
        items.clear()
        // An out-of-range start index wraps around; for example, 7 with 3 images gives 1.
        if (currentItem > data.size - 1) {
            currentItem %= data.size
        }
        // The three lists are changed in place and must be the same length. For example, [A,B,C]
        // becomes [C,A,B,C,A], because data[1] is A after the first insert. currentItem is shifted
        // by one so the same real image shows first.
        if (carousel && data.size > 1) {
            data.add(0, data[data.size - 1])
            data.add(data[1])
            idList.add(0, idList[idList.size - 1])
            idList.add(idList[1])
            priceList.add(0, priceList[priceList.size - 1])
            priceList.add(priceList[1])
            currentItem++
        }
        var i = 0
        val size = data.size
        while (i < size) {
            val imgFrg = ImageFragment()
            imgFrg.SetActivity(this.activity)
            imgFrg.setImageUrl(data[i])
            imgFrg.setPriceText(priceList[i])
            imgFrg.setItemId(idList[i])
            imgFrg.setFitXY(open)
            if (mlocation != -101) imgFrg.setGravity(mlocation)
            if (mClickListenerImg != null) imgFrg.setClickListener(mClickListenerImg!!)

            items.add(imgFrg)
            i++
        }
        val adapter = TabPagerAdapter(this.fragmentManager!!, items)
        viewPager?.setAdapter(adapter)
        viewPager?.currentItem = currentItem
        viewPager?.setPagingEnabled(pagingEnabled)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(p: Int) {
                var pos = p
                // With 5 carousel pages, page 4 (the copy of A) jumps to page 1 and page 0 (the
                // copy of C) jumps to page 3 after a delay of 400. A middle page p reports p - 1
                // as its real index.
                if (carousel) {
                    if (pos == items.size - 1) {
                        ThreadUtils.postDelayed(Runnable { jumpToFirstReal() }, 400)
                        pos = 0
                    } else if (pos == 0) {
                        val postReal = items.size - 2
                        ThreadUtils.postDelayed(Runnable { jumpToLastReal() }, 400)
                        pos = postReal
                    } else {
                        pos = pos - 1
                    }
                    // By default only real pages notify the listener, and the pos worked out for a
                    // copy page is never passed on. With normalPosition set, a copy page reports
                    // its raw index, 0 or the last.
                    if (p != 0 && p != items.size - 1) {
                        listener?.onClick(pos)
                    } else {
                        if (normalPosition) listener?.onClick(p)
                    }
                } else listener?.onClick(p)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            private fun jumpToFirstReal() {
                // Passing false moves without animation so the swap from copy to real page does
                // not show. The hardware layer and invalidate force a redraw.
                viewPager?.setCurrentItem(1, false)
                viewPager?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                viewPager?.invalidate()
            }

            private fun jumpToLastReal() {
                viewPager?.setCurrentItem(items.size - 2, false)
                viewPager?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                viewPager?.invalidate()
            }

        })
    }

    /** The space between pages, in pixels. */
    fun setItemMargin(margin: Int) {
        viewPager?.pageMargin = margin
    }

    /** Pages move only when swiped or moved from code; there is no timer to turn off. */
    fun setAutoScroll(autoScroll: Boolean) {
    }

    fun setLocationIndex(location: Int) {
        this.mlocation = location
    }

    fun setActivity(mActivity: Activity, manager: FragmentManager?) {
        activity = mActivity
        fragmentManager = manager
    }

    fun interface OnPageClickListener {
        fun onClick(pos: Int)
    }

    fun setCarousel(carousel: Boolean) {
        this.carousel = carousel
    }

    fun setImageClickListener(listenerImg: OnImageClickListener) {
        this.mClickListenerImg = listenerImg
    }

    fun goToPage(currentPage: Int) {
        // Indexes are raw pager positions, so in carousel mode real image i is page i + 1.
        viewPager?.currentItem = currentPage
    }

    fun goToPageAnimated(currentPage: Int, open: Boolean) {
        viewPager?.setCurrentItem(currentPage, open)
    }

    fun setNormalPositionFlag(position: Boolean) {
        this.normalPosition = position
    }

    fun setListener(mListener: OnPageClickListener?) {
        listener = mListener
    }

    /**
     * Runs after the property initializers, so the defaults set here (carousel and paging on, no
     * gravity) replace the false and 0 given above.
     */
    init {
        rootView = inflate(context, R.layout.activity_img_viewpager, this)
        viewPager = rootView?.findViewById(R.id.img_video_viewpager)
        items = ArrayList()
        carousel = true
        pagingEnabled = true
        mlocation = -101
    }
}
