/*
 * Lets the user pick a courier company from a fixed list or type a name, then hands that name back
 * to the calling screen as an activity result. loadData fills items and submits them to the
 * adapter, and bindItem draws each row and routes its click to onItemSelected. onItemSelected
 * copies the row's title into etName, records selectedIndex and redraws the list so only the
 * matching row shows the selected icon. Tapping tvVerify returns whatever etName holds.
 */
package com.torvalio.dream.order

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import com.torvalio.dream.data.SupermarketTab1
import unnamed.ActivityExpressDeliveryBinding
import com.chad.library.adapter4.viewholder.QuickViewHolder
import unnamed.QuickListAdapter
import unnamed.setThrottledClickListener

class ExpressDeliveryActivity : BaseActivity<ActivityExpressDeliveryBinding>() {
    /**
     * Position of the picked row, or -1 before any pick, so every row starts with the xuanzew
     * icon.
     */
    private var selectedIndex: Int = -1
    var adapter = QuickListAdapter<SupermarketTab1.Data>()
    val items = ArrayList<SupermarketTab1.Data>()
    override fun createBinding(): ActivityExpressDeliveryBinding =
        ActivityExpressDeliveryBinding.inflate(layoutInflater)
    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false);
        immersionBar.titleBarMarginTop(binding.titleBar.statusBar).init()
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun init() {
        binding.titleBar.tvVerify.visibility = View.VISIBLE
        binding.titleBar.tvTitle.text = "快递公司"
        binding.titleBar.imgBack.setThrottledClickListener {
            finishOnClick(it)
        }
        // Caps etName at 100 characters; the filter also applies to text set from a row title.
        binding.etName.filters = arrayOf(InputFilter.LengthFilter(100))
        binding.titleBar.tvVerify.setThrottledClickListener {
            submitOnClick(it)
        }
        initAdapter()
    }

    private fun finishOnClick(view: View) {
        finish()
    }
    /**
     * Returns etName's text, typed or copied from a row, under EditName_key with RESULT_OK.
     * Leaving through imgBack sets no result, so the caller sees the default RESULT_CANCELED.
     */
    private fun submitOnClick(view: View) {
        val re_name =  binding.etName.text.toString()
        val resultIntent = Intent()
        resultIntent.putExtra("EditName_key",re_name)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
    @SuppressLint("NotifyDataSetChanged")
    private  fun initAdapter(){
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setLayoutAndListener(R.layout.item_verify_pay_select) { holder, i, data ->
            bindItem(holder,i,data)
        }
        adapter.animationEnable = true
        //设置列表载入动画
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        binding.recyclerView.adapter = adapter
        loadData()

    }
    @SuppressLint("NotifyDataSetChanged")
    private fun bindItem(holder: QuickViewHolder,i: Int,data: SupermarketTab1.Data) {
        // icon_tu is hidden on every row, so only the title and the selection icon show.
        holder.getView<ImageView>(R.id.icon_tu).visibility = View.GONE
        holder.setText(R.id.tv_name, data.title)
        holder.getView<LinearLayout>(R.id.rl_item).setOnClickListener {
            onItemSelected(data, i, it)
        }
        // Rows are recycled, so both branches are needed: a view last bound as the selected row
        // must be reset to xuanzew when it shows another position.
        if (selectedIndex == i) {
            holder.setImageResource(R.id.icon_xuanze,R.mipmap.xuanzey)
        } else {
            holder.setImageResource(R.id.icon_xuanze,R.mipmap.xuanzew)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun onItemSelected(data: SupermarketTab1.Data, position: Int, view: View) {
        binding.etName.setText(data.title)
        selectedIndex = position
        // A full refresh rebinds every row, so picking row 3 after row 0 redraws row 0 with
        // xuanzew and row 3 with xuanzey.
        adapter.notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun loadData() {
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"顺丰快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"圆通快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"中通快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"申通快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"德邦快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"韵达快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"京东快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"邮政EMS"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"极兔快递"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"优速物流"))
        items.add(SupermarketTab1.Data(R.mipmap.ic_launcher,"菜鸟快递"))
        adapter.submitList(items)
    }
}
