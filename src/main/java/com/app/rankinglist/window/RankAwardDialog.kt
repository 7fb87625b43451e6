/*
 * Shows a full-screen popup with up to two award goods taken from the list passed to the
 * constructor. The list is stored as given, and getImplLayoutId supplies the layout that the rows
 * are found in. onCreate fills the two fixed goods rows from the first two entries and hides any
 * row that has no entry.
 */
package com.app.rankinglist.window

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.rankinglist.R
import com.app.rankinglist.bean.GoodsList
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.ImageLoader

class RankAwardDialog(context: Context, result: ArrayList<GoodsList>) : FullScreenPopupView(context) {
    private val results:ArrayList<GoodsList>

    init {
        results = result
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_shouxia).setOnClickListener() {
            dismiss()
        }
        val ll_goods1 = findViewById<LinearLayout>(R.id.ll_goods1)
        val iv_goods_pic1 = findViewById<ImageView>(R.id.iv_goods_pic1)
        val tv_goods_name1 = findViewById<TextView>(R.id.tv_goods_name1)
        val ll_goods2 = findViewById<LinearLayout>(R.id.ll_goods2)
        val iv_goods_pic2 = findViewById<ImageView>(R.id.iv_goods_pic2)
        val tv_goods_name2 = findViewById<TextView>(R.id.tv_goods_name2)
        // With no entries both rows are hidden, and with one entry only the second row is hidden.
        // Entries after index 1 are never shown.
        if (results.isNotEmpty()) {
            ll_goods1.visibility = View.VISIBLE
            // Both rows load their image the same way, with pic_error as the fallback drawable.
            ImageLoader.getInstance().loadImage(iv_goods_pic1, results[0].imageUrl, R.drawable.pic_error, 10)
            tv_goods_name1.text = results[0].goodsName
            if (results.size > 1) {
                ll_goods2.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImage(iv_goods_pic2, results[1].imageUrl, R.drawable.pic_error, 10)
                tv_goods_name2.text = results[1].goodsName
            } else {
                ll_goods2.visibility = View.GONE
            }
        } else {
            ll_goods1.visibility = View.GONE
            ll_goods2.visibility = View.GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.rank_award_dialog
    }

    /**
     * Returns the same list instance that was passed to the constructor, not a copy.
     */
    fun getMResult():ArrayList<GoodsList>{
        return results
    }
}
