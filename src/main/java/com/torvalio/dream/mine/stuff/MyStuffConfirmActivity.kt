/*
 * Shows the goods picked for shipping, loads the user's default address and shipping tickets,
 * works out the freight, and then either submits a shipping order or opens a payment screen. init
 * reads the goods from the launch intent and starts a chain of calls: loadDefaultAddress, then
 * fetchTicketRecords, then refreshFreightText. Results from the address picker and the ticket list
 * go back into the same chain. The address fields, postage, remoteArea, selectedTickets and
 * freight are shared state that the click handlers read, so freight must be recomputed before it
 * is checked, which the bottom button does.
 */
package com.torvalio.dream.mine.stuff

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.MyLog
import com.drake.serialize.intent.putExtras
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.AddressListResult
import com.torvalio.dream.data.DefaultAddressResult
import com.torvalio.dream.data.LotteryBean
import com.torvalio.dream.data.ResListBean
import com.torvalio.dream.data.TicketBean
import com.torvalio.dream.data.TicketCountBean
import com.torvalio.dream.data.Tickets
import com.torvalio.dream.mine.address.ReceivingAddressActivity
import com.torvalio.dream.mine.dialog.PurchaseInstructionsDialog
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.ticket.MyTicketListActivity
import org.json.JSONObject
import unnamed.ActivityMyStuffConfirmBinding
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.GoodsAdapter
import unnamed.HttpClient
import okhttp3.Call
import com.lxj.xpopup.XPopup
import com.hjq.http.utils.callback.BeanCallback
import androidx.activity.result.ActivityResultLauncher
import unnamed.RewardCodes
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.setThrottledClickListener

class MyStuffConfirmActivity : BaseActivity<ActivityMyStuffConfirmBinding>()
{

    override fun createBinding() = ActivityMyStuffConfirmBinding.inflate(layoutInflater)

    /**
     * Registered in registerAddressLauncher, which init calls; the Activity Result API requires
     * registration before the activity is started.
     */
    private lateinit var selectAddressResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set from the ticket records reply. While it is 0, the ticket row only shows a toast.
     */
    private var couponCount = 0//可用优惠券数
    /**
     * Per-item postage for the current address. setAddressVisible(false) does not reset it.
     */
    private var postage: Int = 0//单件邮费
    /**
     * Starts at -1 until refreshFreightText or updateTicketCountText runs. The bottom button
     * recomputes it first, so the -1 is never what that check sees.
     */
    private var freight: Int = -1//总邮费
    /**
     * 0 is the only value that allows the three-item free shipping in refreshFreightText and the
     * matching guard on the ticket row.
     */
    private var remoteArea: Int = 0//是否是偏远地区
    /**
     * Replaced as a whole either by the server's isSelect tickets or by the list returned from the
     * ticket screen. Each entry takes one postage off the freight.
     */
    private var selectedTickets = arrayListOf<Tickets>()//已选中的优惠券

    /**
     * An empty value means no address. It blocks ticket selection and both shipping paths.
     */
    private var addressId = ""              //当前地址id
    /**
     * Built once in init with a trailing separator; for packet ids 5 and 7 it becomes "5,7,". Only
     * submitOrder sends it.
     */
    private var packetIds = ""              //发货商品包id

    private var address = ""                        //地址
    private var consignee = ""                      //收货人
    private var phone = ""                          //手机号

    /**
     * Filled once in init. Its size drives the postage multiplication, the free-shipping rule and
     * the count sent to the ticket request.
     */
    private var goods: List<ResListBean> = arrayListOf()//选中的商品

    private val adapter = GoodsAdapter()



    /**
     * Reads the goods, builds packetIds, and then sets up the UI before loadDefaultAddress starts
     * the network chain. initGoodsList and bindClickListeners read goods, so the intent must be
     * read first.
     */
    override fun init()
    {

        //埋点
        RewardCodes.track("040402", "1")


        // Works on a copy of the launch intent. The block below removes the large extra and then
        // sets the activity's intent to null, while `it` still refers to the copy.
        setIntent(Intent(intent))
        intent?.let {

            // The !! throws if the caller did not pass "selectData".
            goods = it.getParcelableArrayListExtra<ResListBean>("selectData")!!
            it.removeExtra("selectData")
            intent = null
            System.gc()

        }


        if (goods.isNotEmpty())
        {
            binding.tvGoodsTitle.text = "发货商品" + "(${goods.size})"
            for (k in 0 until goods.size)
            {
                // Appends a trailing comma after each id, unlike the joins in submitOrder and the
                // bottom handler.
                packetIds += goods[k].packetId.toString() + ","
            }
        }

        initTitleBar()
        registerAddressLauncher()
        initGoodsList()
        bindClickListeners()

        loadDefaultAddress()

    }


    override fun initImmersionBar()
    {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.titleBar.statusBar)
            .init()
    }


    /**
     * Handles only request code 1000, the ticket list opened from the ticket row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000 &&
            resultCode == Activity.RESULT_OK)
        {
            // If the result has no "tickets" extra, the selection becomes empty, so a full postage
            // is charged per item again.
            selectedTickets = data?.getParcelableArrayListExtra("tickets") ?: arrayListOf()

            refreshFreightText()
        }
    }


    private fun loadTicketCount()
    {

        val json = JSONObject()
        json.put("userId", DeviceInfo.meUserid)
        json.put("type", 1)
        json.put("status", 1)

        HttpClient.post("https://api.app.example/app/yxticket/ticketCount")
            .json(json.toString())
            .build()
            .create()
            .enqueue(object : BeanCallback<TicketCountBean>(TicketCountBean())
            {
                override fun onResponse(result: TicketCountBean)
                {
                    if (result.code == 200)
                    {
                        couponCount = result.data!!
                    }

                    binding.tvCouponCount.text = "可用邮券数量($couponCount)"

                    dismissDialog()
                }


                override fun onError(
                    error: Call?,
                    message: String?
                )
                {
                    dismissDialog()
                    MyLog.d("imss", "sb")
                }
            })
    }


    /**
     * Fills the address fields and labels from the user's default address, then always calls
     * fetchTicketRecords after a reply, even when the code is not 200 or there is no data.
     */
    fun loadDefaultAddress()
    {
        val json = JSONObject()
        json.put("userid", DeviceInfo.meUserid)

        HttpClient.post("https://api.app.example/app/myManage/selectMoAddress")
            .json(json.toString())
            .build()
            .create()
            .enqueue(object : BeanCallback<DefaultAddressResult>(DefaultAddressResult())
            {
                override fun onResponse(result: DefaultAddressResult)
                {

                    if (result.code == 200)
                    {
                        val mapData = result.data
                        if (mapData != null)
                        {
                            // Each field uses !!, so a default address missing any of them throws
                            // inside the callback.
                            addressId = mapData.addressId!!
                            address = mapData.areaName!! + mapData.areaDetaile!!
                            consignee = mapData.username!!
                            phone = mapData.phone!!
                            postage = mapData.postage!!
                            remoteArea = mapData.isRemoteArea!!

                            binding.tvConsignee.text = mapData.username
                            binding.tvPhone.text = mapData.phone
                            binding.tvAreaName.text = mapData.areaName
                            binding.tvAddressDetail.text = mapData.areaDetaile

                        }

                    } else
                    {
                        Toaster.show(result.msg)
                    }
                    // An address that arrived before is kept. If there is none, the layout
                    // switches to the empty state and the fields are cleared.
                    setAddressVisible(addressId.isNotBlank())
                    fetchTicketRecords()
                }


                // Does nothing on failure, so the ticket records are not fetched and the freight
                // stays unset until the bottom button recomputes it.
                override fun onError(
                    error: Call?,
                    message: String?
                )
                {
                }
            })
    }


    /**
     * Sends the order for the free-shipping path. The bottom handler calls it only when freight is
     * 0.
     */
    fun submitOrder()
    {

        // Joins the ticket ids with a leading comma and then drops it: ids 3 and 9 give ",3,9" and
        // then "3,9". With no tickets the result stays empty.
        var yqId = ""

        for (ok in selectedTickets)
        {
            yqId += "," + ok.id
        }
        if (yqId.isNotEmpty())
        {
            yqId = yqId.substring(1)
        }

        val json = JSONObject()
        json.put("buyUserId", DeviceInfo.meUserid)
        json.put("addressId", addressId)
        // Sends the field built in init, which keeps its trailing comma.
        json.put("packetIds", packetIds)
        json.put("ticketRecordIds", yqId)
        json.put("deviceId", DeviceInfo.deviceId())


        HttpClient.post("https://api.app.example/app/huangheBox/prizeOrder")
            .json(json.toString())
            .build()
            .create()
            .enqueue(object : BeanCallback<LotteryBean>(LotteryBean())
            {
                override fun onResponse(result: LotteryBean)
                {
                    if (result.code == 200)
                    {
                        Toaster.show("发货订单已提交")
                        // Sets a static flag on the list screen so that it reloads once this
                        // screen finishes.
                        MyStuffListActivity.needReload = true
                        finish()
                    } else
                    {
                        Toaster.show(result.msg)
                    }

                    dismissDialog()
                }


                override fun onError(
                    error: Call?,
                    message: String?
                )
                {
                    dismissDialog()
                    MyLog.d("imss", "sb")
                }
            })
    }


    /**
     * Asks the server which tickets apply to this address and item count, then adopts the tickets
     * the server marks as selected and reprices.
     */
    fun fetchTicketRecords()
    {
        val json = JSONObject()
        json.put("userId", DeviceInfo.meUserid)
        json.put("type", 1)
        json.put("deviceId", DeviceInfo.deviceId())
        json.put("count", goods.size)
        // May be empty when no address is set.
        json.put("addressId", addressId)
        json.put("platform", 1)

        HttpClient.post("https://api.app.example/app/yxticket/ticketRecords")
            .json(json.toString())
            .build()
            .create()
            .enqueue(object : BeanCallback<TicketBean>(TicketBean())
            {
                override fun onResponse(result: TicketBean)
                {
                    if (result.code == 200)
                    {
                        // Replaced only on a 200 reply. On other codes the old count and the old
                        // selection stay, but the label and freight are still refreshed below.
                        couponCount = result.data?.totalCount!!

                        // Clears the current selection, so a choice made earlier on the ticket
                        // screen is replaced by the server's marks.
                        selectedTickets.clear()
                        result.data?.tickets?.forEach {
                            if (it.isSelect!!)
                            {
                                selectedTickets.add(it)
                            }
                        }

                    }

                    binding.tvCouponCount.text = "可用邮券数量($couponCount)"

                    refreshFreightText()
                }


                override fun onError(
                    error: Call?,
                    message: String?
                )
                {
                    MyLog.d("imss", "sb")
                }
            })
    }


    /**
     * Sets up the address picker. A RESULT_OK copies the chosen address into the fields, then
     * reruns the visibility update and the ticket fetch so that tickets and freight match the new
     * address.
     */
    fun registerAddressLauncher()
    {
        //地址
        selectAddressResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        )
        { result ->
            if (result.resultCode == Activity.RESULT_OK)
            {
                // If the result carries no address, the previous addressId is kept and only the
                // ticket fetch runs again.
                val data = result.data?.getParcelableExtra<AddressListResult.Data?>("address")
                MyLog.i(data.toString())
                data?.let {
                    addressId = it.addressId!!
                    address = it.areaName + it.areaDetaile
                    consignee = it.username!!
                    phone = it.phone!!
                    postage = it.postage!!
                    remoteArea = it.isRemoteArea!!

                    binding.tvConsignee.text = it.username
                    binding.tvPhone.text = it.phone
                    binding.tvAreaName.text = it.areaName
                    binding.tvAddressDetail.text = it.areaDetaile

                }
                setAddressVisible(addressId.isNotBlank())
                fetchTicketRecords()

            }
        }


        // Opens the address list with type "1" through the launcher, so the reply goes to the
        // callback above.
        binding.llAddress.setThrottledClickListener {

            EventTracker.track("GR0707","2","","")



            //地址
            selectAddressResultLauncher.launch(
                Intent(
                    this,
                    ReceivingAddressActivity::class.java
                ).putExtra("type", "1")
            )

        }
    }


    /**
     * The list shows goods exactly as passed in; the empty item click listener does nothing.
     */
    private fun initGoodsList()
    {
        adapter.setActivity(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter.setOnItemClickListener { adapter2, view, position ->

        }
        binding.recyclerView.adapter = adapter

        adapter.submitList(goods)

    }


    /**
     * Hides the right-hand title action and makes back finish the screen after tracking.
     */
    private fun initTitleBar()
    {
        binding.titleBar.tvRight.visibility = View.GONE
        binding.titleBar.tvTitle.text = "发货订单"
        binding.titleBar.imgBack.setThrottledClickListener {

            EventTracker.track("GR0706","2","","")

            finish()
        }
    }


    /**
     * Wires the ticket row, the bottom ship button and the instructions link.
     */
    private fun bindClickListeners()
    {

        //邮券
        binding.rlYq.setThrottledClickListener {
            // The checks run in order: no tickets, no address, shipping already free, and then
            // login.
            if (couponCount == 0)
            {
                Toaster.show("您当前没有可适用的邮券~")
                return@setThrottledClickListener
            }

            if (addressId.isEmpty())
            {
                Toaster.show("请您先填写地址后选择使用~")
                return@setThrottledClickListener
            }
            // Three items at a non-remote address are shipped free, so tickets are not needed;
            // this matches the rule in refreshFreightText.
            if ((goods.size == 3 && remoteArea == 0))
            {
                Toaster.show("当前已包邮，无需另外使用邮券~")
                return@setThrottledClickListener
            }

            // An empty user id counts as logged out and sends the user to login instead.
            if (DeviceInfo.meUserid.isNotEmpty())
            {
                //使用优惠券
                EventTracker.track("GR0708","2","","")
                // Passes the current selection and item count. The result comes back through
                // onActivityResult with code 1000.
                startActivityForResult(
                    Intent(this@MyStuffConfirmActivity, MyTicketListActivity::class.java)
                        .apply {
                            putExtras(
                                "tickets" to selectedTickets,
                                "goodsCount" to goods.size
                            )
                        },
                    1000
                )
            }
            else
            {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }


        //付费发货。 选中商品并发货

        binding.llBottom.setThrottledClickListener {
            //地址
            if (addressId.isEmpty())
            {
                Toaster.show("请填写收货地址")
                return@setThrottledClickListener
            }

            // Freight is recomputed from the current address and selection, so it is set even
            // before the ticket records reply arrives or after that request failed.
            refreshFreightText()
            // Only 0 submits directly. Any other value goes to the payment screen carrying that
            // freight.
            if (freight == 0)
            {
                //直接发货
                EventTracker.track("GR0710","2","","")
                // Ships at once with no payment, using the field packetIds.
                submitOrder()
            } else
            {
                EventTracker.track("GR0711","2","","")

                // Same join as in submitOrder: ids 3 and 9 become "3,9".
                var yqId = ""
                for (yq in selectedTickets)
                {
                    yqId += "," + yq.id
                }
                if (yqId.isNotEmpty())
                {
                    yqId = yqId.substring(1)
                }

                // This local value hides the field and is joined with no trailing comma; for
                // packets 5 and 7 it gives "5,7".
                var packetIds = ""
                for (ok in goods)
                {
                    packetIds += "," + ok.packetId
                }
                if (packetIds.isNotEmpty())
                {
                    packetIds = packetIds.substring(1)
                }

                // The payment screen gets the freight under "postage", after ticket deductions,
                // together with the contact details and both id lists.
                startActivity(
                    Intent(this, MyStuffOrderActivity::class.java).apply {
                        putExtras(
                            "mode" to "1",
                            "resListBean" to goods,
                            "name" to consignee,
                            "address" to address,
                            "phone" to phone,
                            "postage" to freight, //未选邮券：总运费额  | 选了需要减去相应邮券总面值
                            "yq_ids" to yqId,
                            "packetIds" to packetIds
                        )
                    }
                )
            }
        }

        //使用说明
        binding.llFahuoShuoming.setThrottledClickListener {

            EventTracker.track("GR0709","2","","")

            // Shows the instructions dialog over a shadowed background; autoDismiss closes it on
            // outside interaction.
            XPopup.Builder(this)
                .isDarkTheme(true)
                .autoDismiss(true)
                .hasShadowBg(true)
                .statusBarColor(resources.getColor(R.color.white))     //设置状态栏背景色
                .asCustom(PurchaseInstructionsDialog(this, 709, "", ""))
                .show()
        }
    }


    /**
     * Toggles between the address card and the empty prompt. Hiding clears the id and contact
     * fields and labels, but postage and remoteArea keep their last values.
     */
    fun setAddressVisible(isShow: Boolean)
    {
        if (isShow)
        {
            binding.layoutAddressInfo.visibility = View.VISIBLE
            binding.layoutNoAddress.visibility = View.GONE
        } else
        {
            binding.layoutAddressInfo.visibility = View.GONE
            binding.layoutNoAddress.visibility = View.VISIBLE
            // Clearing the id here is what makes the later addressId checks treat the user as
            // having no address.
            addressId = ""
            address = ""
            consignee = ""
            phone = ""
            binding.tvConsignee.text = ""
            binding.tvPhone.text = ""
            binding.tvAreaName.text = ""
            binding.tvAddressDetail.text = ""

        }
    }


    /**
     * Computes the freight that the bottom button acts on. The plain product set here is
     * overwritten at once by updateTicketCountText; only the free-shipping rule after it has the
     * final word.
     */
    fun refreshFreightText()
    {
        //当前总邮费
        freight = (postage) * goods.size
        binding.tvFreight.text = "" + (postage) * goods.size

        // Subtracts one postage for each selected ticket. For example, postage 8 with 2 items and
        // 1 ticket gives 16 - 8 = 8.
        updateTicketCountText()//根据选中的优惠券来刷新数据
        // With 3 items at a non-remote address, freight becomes 0 whatever tickets are selected,
        // so the bottom button submits directly.
        if (remoteArea == 0 )
        {
            //非偏远地区3件商品包邮
            if (goods.size == 3)
            {
                freight = 0
                binding.tvFreight.setText("包邮")
                binding.tvConfirm.setText("确认发货")
            }
        }
    }


    /**
     * Updates the selected count, the payable freight and the confirm label from the current
     * selection.
     */
    fun updateTicketCountText()
    {
        val size = selectedTickets.size
        binding.tvSelectedTickets.setText("已选" + size + "张")

        // Each ticket counts as one postage; no value is read from the ticket itself.
        var mTotalPrice = 0

        for (ticket in selectedTickets)
        {
            // Adds the current postage, so changing the address reprices the same tickets. Postage
            // 10 with 2 tickets gives 20.
            mTotalPrice += postage
        }

        //需要支付的 总运费
        freight = (postage) * (goods.size)  - mTotalPrice

        // A freight of 0 shows the direct-ship label; any other value shows the pay-and-ship
        // label.
        if (freight == 0)
        {
            binding.tvConfirm.setText("确认发货")
        } else
        {
            binding.tvConfirm.setText("支付运费并发货")
        }

        // Shows the number itself; refreshFreightText may replace it with the free-shipping text
        // afterwards.
        binding.tvFreight.text =  ""+freight
    }


}
