/*
 * Shows a centered popup for a sign-in result. onCreate wires the exit button, writes a title
 * carrying the day count from the result, and fills a horizontal list with the result's goods.
 * MyAdapter inflates one item layout per goods entry, setting its name text and loading its image
 * with Glide, with an error drawable as fallback. Closing goes through onExitClick, which records
 * a tracking event before dismissing.
 */
package com.torvalio.dream.mine.sign_in.dialog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.apackage.application.MyApp
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import com.torvalio.dream.data.NewSignInResult

import unnamed.EventTracker
import com.chad.library.adapter4.viewholder.QuickViewHolder
class SignInDialog(context: Context, mode: NewSignInResult) :
    CenterPopupView(context) {
    var tv_content: TextView? = null
    var rv: RecyclerView? = null
    private var context: Context = context
    /**
     * Source of both the title's day count and the goods list read in onCreate.
     */
    private var signInResult: NewSignInResult = mode
    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.ll_exit).setOnClickListener(View.OnClickListener { v ->
            onExitClick(
                v
            )
        })
        tv_content = findViewById(R.id.tv_title)
        rv = findViewById(R.id.rv)
        // data and count must both be non-null here, because the !! applies to the whole safe-call
        // chain and throws on null.
        tv_content!!.setText("恭喜获得第" + signInResult.data?.count!! + "天签到奖励")
        val list = signInResult.data?.goodsList!!
        val adapter: MyAdapter = MyAdapter()
        // A horizontal, non-reversed layout places the goods side by side in one row.
        rv!!.setLayoutManager(
            LinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        rv!!.setAdapter(adapter)

        adapter.submitList(list)
    }

    class MyAdapter()
        : BaseQuickAdapter<NewSignInResult.Goods.Data, QuickViewHolder>(), Parcelable {

        /**
         * Reads nothing from the parcel and only delegates to the empty primary constructor.
         */
        constructor(parcel: Parcel) : this()

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(
                R.layout
                    .item_sign_in2, parent
            )
        }

        /**
         * item is nullable in the base signature but is dereferenced directly below, so a null
         * entry throws.
         */
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: NewSignInResult.Goods.Data?
        ) {
            val builder = StringBuilder()
            item!!.goodsType
            holder.setText(
                R.id.tv_sign_nr_1,
                builder.append(item.goodsName)
            )
            // Glide is bound to the application instance, so the load is not scoped to this
            // popup's lifecycle.
            Glide.with(MyApp.getInstance())
                .load(item.imageUrl)
                .error(R.drawable.pic_error)
                .into(holder.getView(R.id.iv_sign_pic_1) as ImageView)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        companion object CREATOR : Parcelable.Creator<MyAdapter> {
            override fun createFromParcel(parcel: Parcel): MyAdapter {
                return MyAdapter(parcel)
            }

            override fun newArray(size: Int): Array<MyAdapter?> {
                return arrayOfNulls(size)
            }
        }
    }

    private fun onExitClick(view: View) {
        // Sends the event with fixed arguments first, then dismiss closes the popup.
        EventTracker.track("HD0204", "2", "", "")
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * CenterPopupView inflates this layout, so it must hold the ll_exit, tv_title and rv views
     * looked up in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.sign_dialog
    }
}
