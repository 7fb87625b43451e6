/*
 * Shows a two-column, paged grid of activities fetched by POST, with pull-to-refresh and a
 * load-more footer at the end of the list. initView reads the arguments and calls setupViews,
 * which sets up the refresh spinner and the adapter, wraps it in attachAdapter, and then starts
 * reloadFirstPage. loadList posts a page request, and its callback either replaces or appends
 * rows, shows the empty view, or sets the footer state. The footer's onLoad calls loadList again.
 * srcType picks the request's "type" filter and where a tapped card leads, while mode picks how
 * prices are drawn and is also sent to the server.
 */
package com.torvalio.dream.blindbox_reward

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.drake.serialize.intent.putExtras
import com.tencent.qcloud.tuicore.TUICore
import com.drake.serialize.intent.bundle
import com.hjq.toast.Toaster
import com.app.onereward.activity.OneRewardActivity
import com.torvalio.dream.R
import com.torvalio.dream.data.FindMhActivityList
import org.json.JSONObject
import com.app.apackage.base.kotlin.BaseFragment
import unnamed.FragmentBlindBoxRewardBinding
import unnamed.HttpClient
import okhttp3.Call
import unnamed.AmountFormatter
import unnamed.QuickListAdapter
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes

class BlindBoxRewardFragment : BaseFragment<FragmentBlindBoxRewardBinding>() {

    /**
     * Holds 0, 1 or 2. Any other value sends no "type" and makes taps do nothing.
     */
    private var srcType: Int by bundle()
    /**
     * "1" draws a currency-prefixed price and "2" draws a coin-suffixed price. Any other value
     * leaves the price and tab texts as they are in the layout.
     */
    private var mode: String by bundle()
    /**
     * Index of the next page to request. It starts at 0, is reset by reloadFirstPage, and only
     * grows after a full page arrives.
     */
    private var pageNum = 0
    /**
     * A response with fewer than this many rows is taken as the last page.
     */
    private var pageSize = 10
    private val listAdapter = QuickListAdapter<FindMhActivityList.Data>()
    /**
     * Assigned only in attachAdapter, and reloadFirstPage reads it, so attachAdapter must run
     * before the first load.
     */
    private lateinit var helper: QuickAdapterHelper

    override fun getViewBinding(inflater: LayoutInflater): FragmentBlindBoxRewardBinding {
        return FragmentBlindBoxRewardBinding.inflate(inflater,null, false)
    }

    override fun initView() {
        // Arguments must be present here, because the !! throws when they are null, and a missing
        // "srcType" key reads as 0. They are kept, so a copy the framework restores after a
        // rotation or a process restore reads them again.
        srcType = arguments?.getInt("srcType", 0)!!
        // A missing mode becomes "", which matches neither branch in bindItem.
        mode = arguments?.getString("mode")?:""
        setupViews()
    }

    private fun setupViews() {
        // The spinner starts at once for the first load, and both callbacks clear it. While it is
        // on, isAllowLoading blocks footer paging.
        binding.refreshLayout.setRefreshing(true)
        binding.refreshLayout.setColorSchemeColors(
            Color.rgb(
                76,
                175,
                243
            )
        )
        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        listAdapter.setLayoutAndListener(R.layout.item_blind_box_reward) { holder, _, item ->
            bindItem(holder, item)
        }
        // Two columns. The empty state swaps in a LinearLayoutManager, and a non-empty first page
        // puts the grid back.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // With this on, submitting an empty list shows the state layout set in onResponse.
        listAdapter.isStateViewEnable = true
        // Taps that come within 800 ms of the last handled tap are ignored, so a double tap does
        // not open two screens.
        listAdapter.setOnDebouncedItemClick(800L) { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // The helper must exist before reloadFirstPage resets its footer state.
        attachAdapter(listAdapter)
        reloadFirstPage()
    }

    private fun onRefresh() {
        reloadFirstPage()
    }

    private fun bindItem(holder: QuickViewHolder, item: FindMhActivityList.Data) {
        val tvTabTips: TextView = holder.getView(R.id.tv_tab_tips)
        val tvPrice: TextView = holder.getView(R.id.tv_price)
        if (mode=="1"){
            val priceStr="￥"+AmountFormatter.format(item.minPrice)
            val spannableString= SpannableString(priceStr)
            // Only the currency sign at index 0 is shrunk to 70%. For example, a price formatted
            // as 9.9 becomes "￥9.9" and the span covers index 0 to 1.
            spannableString.setSpan(RelativeSizeSpan(0.7f),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text=spannableString
            tvTabTips.text="付费"
        }else if (mode=="2"){
            val priceStr=AmountFormatter.format(item.minPrice)+"金币"
            val spannableString= SpannableString(priceStr)
            // The two-character coin suffix is shrunk. For example, "100金币" has length 5, so the
            // span covers index 3 to 5.
            spannableString.setSpan(RelativeSizeSpan(0.7f),priceStr.length-2,priceStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text=spannableString
            tvTabTips.text="金币"
        }
        holder.setText(R.id.tv_name, item.activityName)

        val cornerRadius: RequestOptions = RequestOptions
            .bitmapTransform(RoundedCorners(10))
        // Tied to this fragment's lifecycle, so loads stop with it. A failed load shows pic_error,
        // with corners rounded by 10 pixels.
        Glide.with(this)
            .load(item.imageUrl)
            .apply(cornerRadius)
            .error(R.drawable.pic_error)
            .into(holder.getView<ImageView>(R.id.iv_pic))

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // srcType 0 routes by each item's busType ("1" opens OneRewardActivity, "2" opens
        // BlindBoxActivity, anything else does nothing). Types 1 and 2 always take one route and
        // first record a track call with the item id.
        when(srcType){
            0->{
                val busType=(listAdapter.items[position] as FindMhActivityList.Data).busType
                when(busType){
                    "1"->{
                        val bean=listAdapter.items[position] as FindMhActivityList.Data
                        val params=arrayOf<Pair<String, Any?>>(
                            Pair("mode",bean.mode),
                            Pair("minPrice",bean.minPrice),
                            Pair("activityId",bean.id),)
                        // The explicit intent carries mode, minPrice and activityId, which
                        // OneRewardActivity receives as extras.
                        val intent=context?.let {
                            Intent(it, OneRewardActivity::class.java).apply {
                                if (params.isNotEmpty()) putExtras(*params)
                            }
                        } ?: Intent()
                        startActivity(intent)
                    }
                    "2"->{
                        val bean=listAdapter.items[position] as FindMhActivityList.Data
                        val args=Bundle()
                        args.putString("mode",bean.mode)
                        args.putString("mActivityId",bean.id)
                        // TUICore looks up the target by the registered name "BlindBoxActivity".
                        // The id goes under the key "mActivityId", not "activityId".
                        TUICore.startActivity("BlindBoxActivity", args)
                    }
                }
            }
            1->{
                val bean=listAdapter.items[position] as FindMhActivityList.Data
                RewardCodes.track("DT0402","2",bean.id,"1")
                val params=arrayOf<Pair<String, Any?>>(
                    Pair("mode",bean.mode),
                    Pair("minPrice",bean.minPrice),
                    Pair("activityId",bean.id),)
                val intent=context?.let {
                    Intent(it, OneRewardActivity::class.java).apply {
                        if (params.isNotEmpty()) putExtras(*params)
                    }
                } ?: Intent()
                startActivity(intent)
            }
            2->{
                val bean=listAdapter.items[position] as FindMhActivityList.Data
                RewardCodes.track("DT0302","2",bean.id,"1")
                val args=Bundle()
                args.putString("mode",bean.mode)
                args.putString("mActivityId",bean.id)
                TUICore.startActivity("BlindBoxActivity", args)
            }
        }
    }

    private fun reloadFirstPage() {
        // Clears any Error or NotLoading footer left from the old list before the page index is
        // reset.
        helper.trailingLoadState = LoadState.None
        pageNum = 0
        loadList()
    }

    private fun loadList() {
        // For example, srcType 1 with mode "2" on the first page sends pageNum 0, pageSize 10,
        // mode "2" and type 1. For srcType 0, org.json's put with a null value removes the key, so
        // no "type" is sent.
        val jsonRequest = JSONObject().run {
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            put("mode", mode)
            when(srcType){
                0->{
                    put("type",null)
                }
                1->{
                    put("type",1)
                }
                2->{
                    put("type",2)
                }
            }

            this
        }.toString()
        HttpClient.post("https://api.blindbox.example/app/huangheBox/findMhActivityList")
            .content(jsonRequest)
            .build()
            .call()
            .enqueue(object : BeanCallback<FindMhActivityList>(FindMhActivityList()) {
                // On failure the spinner stops and a later page's footer shows it failed; pageNum
                // is unchanged, so the next load asks for the same page again.
                override fun onError(error: Call, message: String) {
                    binding.refreshLayout.setRefreshing(false)
                    // A failed first page sets no footer error, because there is no earlier page
                    // to show a footer under.
                    if (pageNum != 0) helper.trailingLoadState = LoadState.Error(Exception(message))
                }

                override fun onResponse(result: FindMhActivityList) {
                    binding.refreshLayout.setRefreshing(false)
                    // On a non-200 code, rows already shown are kept, a later page's footer shows
                    // it failed, and the empty view appears only when nothing is listed.
                    if (result.code != 200) {
                        Toaster.show(result.msg)
                        if (pageNum != 0) helper.trailingLoadState = LoadState.Error(Exception(result.msg))
                        if (listAdapter.items.size <= 0) {
                            // Only when no rows are held does the list switch to a single column
                            // and show layout_empty through an empty submitList.
                            binding.recyclerView.layoutManager = LinearLayoutManager(context)
                            listAdapter.setStateViewLayout(context!!, R.layout.layout_empty)
                            listAdapter.submitList(ArrayList())
                        }
                    } else {
                        if (pageNum == 0) {
                            // Page 0 replaces the whole list, so a pull-to-refresh drops rows from
                            // earlier pages. Later pages are appended.
                            listAdapter.submitList(result.data)
                        } else {
                            listAdapter.addAll(result.data!!)
                        }
                        if (listAdapter.items.size <= 0) {
                            binding.recyclerView.layoutManager = LinearLayoutManager(context)
                            listAdapter.setStateViewLayout(context!!, R.layout.layout_empty)
                            listAdapter.submitList(ArrayList())
                        } else {
                            // Puts the grid back only for the first page, since empty states only
                            // come from a list with no rows.
                            if (pageNum == 0) binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                            // A short page means the last page has been reached
                            if (result.data!!.size < pageSize) {
                                helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                                // The footer is hidden and the separate noMoreView marks the end
                                // instead.
                                helper.trailingLoadState = LoadState.None
                                binding.noMoreView.setVisibility(View.VISIBLE)
                            } else {
                                // For example, 10 rows on page 0 move pageNum to 1 and set
                                // NotLoading(false), meaning the end is not reached, so the footer
                                // may request page 1.
                                pageNum++
                                helper.trailingLoadState = LoadState.NotLoading(false)
                                binding.noMoreView.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds the helper around the content adapter, adding a trailing load-state footer. The
     * RecyclerView gets the helper's combined adapter, not the content adapter itself.
     */
    fun attachAdapter(contentAdapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(contentAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Uses the pageNum that onResponse already advanced, so it asks for the next
                    // page.
                    loadList()
                }

                // No paging while a pull-to-refresh is running
                override fun isAllowLoading() = !binding.refreshLayout.isRefreshing

                // Only shows a toast; it does not request the page again.
                override fun onFailRetry() {
                    Toaster.show("加载失败，请重新加载")
                }
            }).build()
        // The next page is requested once scrolling comes within 2 items of the list's end, rather
        // than when the footer itself appears.
        helper.trailingLoadStateAdapter?.preloadSize = 2
        binding.recyclerView.adapter = helper.adapter
    }
}
