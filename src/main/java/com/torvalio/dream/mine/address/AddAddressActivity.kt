/*
 * Lets a user create a new delivery address or edit an existing one, picking the region on a
 * province/city/district wheel and posting the form as JSON. init reads the launch extras once,
 * chooses the add or update endpoint, pre-fills fields when editing and wires the click handlers.
 * initCityPicker must run after cityPicker.init(this), because it configures that same picker. The
 * region text written by the picker's selection callback is what the save handler later reads and
 * validates. On a 200 response the screen broadcasts an ActionMessage through EventDispatcher and
 * closes, so the previous screen can react.
 */
package com.torvalio.dream.mine.address

import android.content.Intent
import android.text.InputFilter
import android.view.View
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.torvalio.dream.R
import com.torvalio.dream.data.ConcernListReult
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil
import org.json.JSONObject
import unnamed.ActionMessage
import unnamed.ActivityAddAddressBinding
import unnamed.DeviceInfo
import unnamed.EmojiInputFilter
import unnamed.EventDispatcher
import unnamed.HttpClient
import okhttp3.Call
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class AddAddressActivity : BaseActivity<ActivityAddAddressBinding>() {

    override fun createBinding(): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(layoutInflater)
    }

    /**
     * Pushes the title bar down by the status bar height so content drawn under the immersive bar
     * is not covered.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(binding.titleBar)
        }.init()
    }

    /**
     * One picker instance is shared: init attaches it to this activity, and initCityPicker then
     * configures it, both before the region field can be tapped.
     */
    private var cityPicker: CityPickerView = CityPickerView()
    /**
     * The last picked province, city and district start at the picker's configured defaults and
     * are fed back into its config after each selection.
     */
    private var defaultProvince = "北京市"
    private var defaultCity = "北京市"
    private var defaultDistrict = "东城区"
    /**
     * Only "2" selects edit mode in init; any other value, including a missing extra that falls
     * back to "1", takes the add path.
     */
    var addressType = "1"  //1 新增  2 修改
    /**
     * Empty in add mode; it is sent as addressId only when non-empty, so an update names the
     * record and an add leaves the key out.
     */
    private var addressId = ""
    /**
     * Set in init to the update or add path and appended to the base URL on save.
     */
    private var addressApiPath = ""
    /**
     * With 0 the default-address toggle is hidden and save always sends areaStatus "1", whatever
     * the toggle holds.
     */
    var mdateSize = 1  //默认显示设为默认按钮


    /**
     * 初始化城市选择器
     */
    fun initCityPicker() {
        //省市区三级联动,若需要两级联动，请在setCityWheelType中配置
        val cityConfig = CityConfig.Builder()
            .title("")                           //标题
            .titleTextSize(18)                                  //标题文字大小
            .titleTextColor("#101010")                          //标题文字颜色
            .titleBackgroundColor("#ffffffff")                  //标题栏背景色
            .confirTextColor("#4CAFF3")                         //确认按钮文字颜色
            .confirmText("确定")                                 //确认按钮文字
            .confirmTextSize(16)                                //确认按钮文字大小
            .cancelTextColor("#FF999999")                       //取消按钮文字颜色
            .cancelText("取消")                                 //取消按钮文字
            .cancelTextSize(16)                                 //取消按钮文字大小
            .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)

            .showBackground(false)                              //是否显示半透明背景
            .visibleItemsCount(9)                               //显示item的数量

            .province("北京市")                      //默认显示的省份

            .city("北京市")                         //默认显示省份下面的城市

            .district("东城区")                   //默认显示省市下面的区县数据

            .provinceCyclic(false)                              //windows下省份数据是否无限滚动 输入false不滚动
            .cityCyclic(false)                                  //windows下城市数据是否无限滚动
            .districtCyclic(false)                              //windows下区县数据是否无限滚动

            .showBackground(true)
            .setCustomItemLayout(R.layout.item_city)            //自定义item的布局
            .setCustomItemTextViewId(R.id.item_city_name_tv)    //自定义item布局里面的textViewid

            .drawShadows(true)                                  //滚轮显示模糊效果

            .setLineColor("#BBBBBB")                            //中间横线的颜色

            .setLineHeigh(5)                                    //中间横线的高度
            .setShowGAT(true)                                   //是否显示港澳台数据
            .build()

        // This config is in place before the region click calls showCityPicker.
        cityPicker.setConfig(cityConfig)

        cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onCancel() {
                RewardCodes.track("GR1202040401", "2")//单击取消选择地区
                Toaster.show("取消选择地区")
            }

            override fun onSelected(
                province: ProvinceBean, city: CityBean,
                district: DistrictBean
            ) {
                RewardCodes.track("GR1202040402", "2") //选择地区
                // The chosen names are written back into the same config and reapplied, so the
                // wheels reopen on this selection next time.
                defaultProvince = province.name
                defaultCity = city.name
                defaultDistrict = district.name
                //刷新windows数据源
                cityConfig.defaultProvinceName = defaultProvince

                cityConfig.defaultCityName = defaultCity

                cityConfig.defaultDistrict = defaultDistrict

                cityPicker.setConfig(cityConfig)
                // The region text is a plain concatenation, e.g. 北京市 + 北京市 + 东城区 gives 北京市北京市东城区,
                // and this exact text is what save sends as areaName.
                binding.userRegion.text = (defaultProvince + defaultCity + defaultDistrict)
            }
        })
    }

    override fun init() {
        // All launch extras are copied into fields and locals first, because the intent is
        // stripped and cleared below and later code reads only these copies.
        mdateSize = intent.getIntExtra("mdateSize", 1)
        addressType = intent.getStringExtra("AddressType") ?: "1"
        addressId = intent.getStringExtra("Address_id") ?: ""
        val address_userName = intent.getStringExtra("Address_userName") ?: ""
        val address_phone = intent.getStringExtra("Address_phone") ?: ""
        val address_areaName = intent.getStringExtra("Address_areaName") ?: ""
        val address_areaDetaile = intent.getStringExtra("Address_areaDetaile") ?: ""
        val address_areaStatus = intent.getStringExtra("Address_areaStatus") ?: ""
        // A copy replaces the launch intent, the address extras are removed from that copy, and
        // the activity's intent is then set to null, so getIntent no longer returns them.
        setIntent(Intent(intent))
        intent.removeExtra("mdateSize")
        intent.removeExtra("AddressType")
        intent.removeExtra("Address_id")
        intent.removeExtra("Address_userName")
        intent.removeExtra("Address_phone")
        intent.removeExtra("Address_areaName")
        intent.removeExtra("Address_areaDetaile")
        intent.removeExtra("Address_areaStatus")
        setIntent(null)
        System.gc()
        //设置默认地址按钮显示
        if (mdateSize == 0) {
            binding.defaultLayout.visibility = View.GONE
        } else {
            binding.defaultLayout.visibility = View.VISIBLE
        }
        //收货人只允许输入不超过 16 个字符
        binding.userName.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(16))

        // Edit mode pre-fills the fields from the extras and targets the update path; the toggle
        // starts selected only when the passed status is exactly "1".
        if (addressType == "2") {

            RewardCodes.track("04080103", "1")//PV 展示编辑地址页面
            binding.tvTitle.text = "修改地址"
            addressApiPath = "/myManage/updateAddress"
            binding.userName.setText(address_userName)
            binding.userPhone.setText(address_phone)
            binding.userRegion.setText(address_areaName)
            binding.userAddress.setText(address_areaDetaile)
            if (address_areaStatus == "1") {
                binding.switc.isSelected = true
                binding.switc.setBackgroundResource(R.mipmap.icon_btn_select)
            }

        } else {
            RewardCodes.track("04080101", "1")//PV 展示新增地址页面

            binding.tvTitle.text = "新增地址"
            addressApiPath = "/myManage/addAddress"
        }

        // Opening the picker also hides the soft keyboard while the wheels are shown.
        binding.userRegion.setThrottledClickListener {
            RewardCodes.track("GR12020404", "2")//单击选择地区
            cityPicker.showCityPicker()
            RewardCodes.track("0408010101", "1")//单击  展示所在地区选择控件
            if (window != null) {
                SoftKeyBoardUtil.hideKeyBoard(window)
            }
        }
        // The default toggle keeps its state in isSelected and swaps its background to match; save
        // reads only isSelected.
        binding.switc.setThrottledClickListener {
            RewardCodes.track("GR12020406", "2")//单击设置为默认地址
            if (window != null) {
                SoftKeyBoardUtil.hideKeyBoard(window)
            }
            if (binding.switc.isSelected) {
                binding.switc.isSelected = false
                binding.switc.setBackgroundResource(R.mipmap.xuanzew)
            } else {
                binding.switc.isSelected = true
                binding.switc.setBackgroundResource(R.mipmap.icon_btn_select)
            }
        }
        //初始化
        cityPicker.init(this)
        initCityPicker()


        binding.imgBack.setThrottledClickListener {
            RewardCodes.track("GR12020401", "2")//单击返回地址管理页面
            finish()
        }


        //保存
        binding.btPreservation.setThrottledClickListener {
            // Fields are trimmed and then checked in the order name, phone, region, detail,
            // stopping at the first empty one, so each tap shows a single toast.
            val addressUserName = binding.userName.text.toString().trim()
            val addressPhone = binding.userPhone.text.toString().trim()
            val addressAreaName = binding.userRegion.text.toString().trim()
            val addressAreaDetail = binding.userAddress.text.toString().trim()
            // Sends "1" when the toggle is selected or mdateSize is 0, otherwise "0".
            val addressAreaStatus = if (binding.switc.isSelected || mdateSize == 0) {
                "1"
            } else {
                "0"
            }
            if (addressUserName.isEmpty()) {
                Toaster.show("请输入收货人姓名")
                return@setThrottledClickListener
            }
            if (addressPhone.isEmpty()) {
                Toaster.show("请输入收货人手机号")
                return@setThrottledClickListener
            }
            if (addressAreaName.isEmpty()) {
                Toaster.show("请输入选择所在地区")
                return@setThrottledClickListener
            }
            if (addressAreaDetail.isEmpty()) {
                Toaster.show("请输入详细地址")
                return@setThrottledClickListener
            }
            val jSONObject = JSONObject().apply {
                put("userid", DeviceInfo.userId)
                put("username", addressUserName)
                put("phone", addressPhone)
                put("areaName", addressAreaName)
                put("areaDetaile", addressAreaDetail)
                put("areaStatus", addressAreaStatus)
                if (addressId != "") {
                    put("addressId", addressId)
                }
            }
            // Posts to the base URL plus the path that init chose for this mode.
            HttpClient.url("https://shop.example/app" + addressApiPath)
                .body(jSONObject.toString())
                .post()
                .build()
                .enqueue(object : BeanCallback<ConcernListReult>(ConcernListReult()) {
                    // The server message is toasted for every parsed response, but only code 200
                    // sends the 1118481 event and closes the screen, so any other code leaves the
                    // form filled.
                    override fun onResponse(result: ConcernListReult) {
                        Toaster.show(result.msg)
                        if (result.code == 200) {
                            val message = ActionMessage<Any>().apply {
                                this.code = 1118481
                            }
                            EventDispatcher().dispatch(message)
                            finish()
                        }
                    }

                    override fun onError(reason: Call, msg: String) {
                    }
                })
        }
    }
}
