/*
 * Shows a swipeable pager of MyImgVideoFragment pages, one per URL, inside a LinearLayout that
 * inflates its own layout. Callers set options through setHost, setLocation, setOpened,
 * setCarousel and setClickListenerImg, then call setImages, which builds the fragments, installs a
 * TabPagerAdapter and attaches a page listener. In carousel mode the list is padded with a copy of
 * the last item at the front and a copy of the first item at the end. After a selection settles,
 * fixInfinitePosition jumps off a copy page without animation and reports a position shifted back
 * by one.
 */
package com.app.apackage.utils.image

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.app.apackage.R
import com.lljjcoder.style.citylist.Toast.ToastUtils
import java.util.concurrent.TimeUnit
import unnamed.DeviceInfo
import unnamed.TabPagerAdapter
import unnamed.ThreadUtils
class ImgVideoViewPagerActivity @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : LinearLayout(context, attrs, defStyleAttr) {
    //view
    private var layoutView: View? = null
    private var viewPager: InfiniteViewPager? = null
    //container
    private val fragments: ArrayList<MyImgVideoFragment> = ArrayList()
    //Listener
    private var itemClickListener: OnItemClickListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    var mClickListenerImg: MyImgVideoFragment.OnImageClickListener? = null
    //others
    var pagingEnabled: Boolean = false
    private var carousel: Boolean = false
    /**
     * -101 means no gravity was chosen, and setImages then leaves each fragment's gravity
     * untouched.
     */
    var mlocation: Int = 0
    private var hostActivity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Passed to each new fragment's setFitXY, so it only takes effect for fragments built by a
     * later setImages call.
     */
    private var opened: Boolean = //自定义同步状态
        false

    init {
        layoutView = View.inflate(context, R.layout.activity_img_video_viewpager, this)

        viewPager = layoutView?.findViewById<InfiniteViewPager>(R.id.img_video_viewpager)

        carousel = true//默认轮播
        pagingEnabled = true//默认滑动
        mlocation = -101//默认gravity,不设置
    }

    //清除所有item
    fun clearItems() {
        fragments.clear()
    }

    /**
     * Steps back one page unless already on index 0; with carousel on, index 0 is the front copy
     * page.
     */
    fun movePrevious() {
        if (fragments.size > 0) {
            if (viewPager?.currentItem!! > 0) {
                val initialPosition = viewPager?.currentItem

                viewPager?.setCurrentItem(initialPosition!!.minus(1))
            }
        }
    }

    fun moveNext() {
        if (fragments.size > 0) {
            val initialPosition = viewPager?.currentItem

            // Only advances while the next index is still inside the fragment list.
            if (initialPosition!!.plus(1) < fragments.size) {
                viewPager?.setCurrentItem(initialPosition.plus(1))
            }
        }
    }


    //自定义同步状态
    fun setOpened(open: Boolean) {
        opened = open
    }

    //设置图片列表
    fun setImages(mListViewPager: ArrayList<String>, mCurrentItem: Int) {
        // Call setHost first, because the adapter is built with fragmentManager!!. Call
        // setLocation, setOpened and setClickListenerImg first too, because their values are
        // copied into each fragment here.
        var currentItem = mCurrentItem

        if (mListViewPager.size < 1) {
            ToastUtils.showLongToast(hostActivity, "数据为空")
            return
        }

        // Old fragments are dropped so that repeated calls don't stack pages.
        clearItems()

        //确保currentItem不大于list的长度
        if (currentItem > mListViewPager.size - 1) {
            // An out-of-range start index wraps: with 3 items, 7 becomes 1.
            currentItem %= mListViewPager.size
        }


        // Example: [A, B, C] becomes [C, A, B, C, A], since index 1 after the front insert is the
        // original first item. The inserts change the caller's list itself.
        if (carousel && mListViewPager.size > 1) {
            mListViewPager.add(
                0,
                mListViewPager[mListViewPager.size - 1]
            )
            mListViewPager.add(
                mListViewPager[1]
            )

            // The start index shifts by one for the front copy, so item 1 (B) opens at index 2.
            currentItem += 1
        }

        var i = 0
        val j = mListViewPager.size
        while (i < j) {
            val fragment = MyImgVideoFragment()
            fragment.SetActivity(hostActivity)
            val url = mListViewPager[i]
            fragment.setPathUrl(url)

            fragment.setFitXY(opened)

            // 设置gravity属性
            if (mlocation != -101) {
                fragment.setGravityValue(mlocation)
            }

            if (mClickListenerImg != null) {
                fragment.setListener(mClickListenerImg!!)
            }

            fragments.add(fragment)

            ++i
        }

        // The old list's listener goes before the new adapter and position are set, so it hears
        // nothing of this load.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }

        //设置Adapter
        val adapter = TabPagerAdapter(
            fragmentManager!!,
            fragments
        )
        viewPager?.setAdapter(adapter)

        //配置当前item
        viewPager?.setCurrentItem(currentItem)

        viewPager?.setPagingEnabled(
            pagingEnabled
        )//设置是否可以滑动



        //page滑动的监听
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Pauses the video of the page at the left edge of the scroll on every scroll
                // callback.
                fragments[position].pauseVideo()
            }

            override fun onPageSelected(position: Int) {
                if (carousel) {
                    // The correction runs 500 ms after selection and is posted through
                    // ThreadUtils. Without carousel there are no copies, so position is
                    // reported directly.
                    DeviceInfo.scheduledExecutor.schedule(
                        Runnable {
                            //首尾各有一个副本page，停留在副本page时，需要无动画切换到真实的page
                            ThreadUtils.post {
                                fixInfinitePosition(position, this@ImgVideoViewPagerActivity)
                            }
                        }, 500, TimeUnit.MILLISECONDS
                    )
                } else {
                    itemClickListener?.onClick(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager?.addOnPageChangeListener(pageChangeListener!!)
    }

    //在调用setImages()之前调用
    fun setLocation(mlocation: Int) {
        this.mlocation = mlocation
    }

    //判断卷动位置
    private fun fixInfinitePosition(i: Int, host: ImgVideoViewPagerActivity) {
        var pos = i

        // With 3 items there are 5 pages: index 4 is the copy of A and jumps to its real page 1,
        // and index 0 is the copy of C and jumps to real index 3.
        if (i == host.fragments.size - 1) {
            // 最后一项, 切换至0
            host.viewPager?.setCurrentItem(1, false)
            pos = 0
        } else if (i == 0) {
            // 第一项, 切换至n-1
            host.viewPager?.setCurrentItem(host.fragments.size - 2, false)
            pos = host.fragments.size - 2
        } else {
            // Real pages report one less; for example, index 2 (B) reports 1.
            pos = i - 1//纠正位置
        }

        //onclick callback
        if (i == 0 || i == host.fragments.size - 1) {
            // The non-animated jump selects a real page, which comes back through onPageSelected
            // and is reported then. The copy index itself is reported only when normalPosition is
            // set.
            if (host.normalPosition) {
                host.itemClickListener?.onClick(i)//对应的点击位置
            }
        } else {
            host.itemClickListener?.onClick(pos)//对应的点击位置
        }
    }

    /**
     * Both values are used only when setImages runs: the activity goes into each fragment and the
     * empty-list toast, and the manager goes into the adapter.
     */
    fun setHost(mActivity: Activity, manager: FragmentManager?) {
        hostActivity = mActivity

        fragmentManager = manager
    }

    fun setCarousel(mCarousel: Boolean) {
        carousel = mCarousel
    }

    fun setClickListenerImg(mClickListenerImg: MyImgVideoFragment.OnImageClickListener) {
        this.mClickListenerImg = mClickListenerImg
    }

    fun setCurrentPage(mCurrent: Int) {
        viewPager?.setCurrentItem(mCurrent)
    }

    fun setCurrentPageAnimated(mCurrent: Int, mCurrentOpen: Boolean) {
        viewPager?.setCurrentItem(mCurrent, mCurrentOpen)
    }

    /**
     * Read by fixInfinitePosition to decide whether copy pages report their raw index.
     */
    var normalPosition: Boolean = false

    fun updateNormalPosition(normalPosition: Boolean) {
        this.normalPosition = normalPosition
    }

    fun setListener(mListener: OnItemClickListener?) {
        itemClickListener = mListener
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
