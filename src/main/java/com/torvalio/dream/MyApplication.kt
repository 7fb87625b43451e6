/*
 * Application subclass that stores itself in a static field as soon as it is constructed, and on
 * creation registers named sound resources. initSdks sets up toasts, MMKV storage, cached user
 * state, Gson error handling, map privacy flags and push. Within initSdks, the MMKV store must
 * exist before loadUserInfo reads the saved user JSON and token from it into DeviceInfo. The
 * companion exposes the stored instance as the global application and context.
 */
package com.torvalio.dream

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.app.apackage.application.MyApp
import com.app.apackage.bean.UserInfoData
import com.app.apackage.utils.MyLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.hjq.toast.Toaster
import com.igexin.sdk.PushManager
import com.tencent.mmkv.MMKV
import unnamed.AnyThreadExt
import unnamed.AppEnv
import unnamed.DeviceInfo
import unnamed.DeviceInfo2
import com.drake.serialize.serialize.deserialize
import unnamed.KvStore
import unnamed.SoundRegistry

class MyApplication : MyApp(){
    /**
     * The instance is set in the initializer so the static reference exists before any lifecycle
     * callback runs.
     */
    init {
        instance2 = this
    }
    fun initGson(context: Context) {
        // The handler is installed globally, so it applies to Gson instances produced by
        // GsonFactory.
        GsonFactory.setParseExceptionCallback(GsonParseErrorHandler(context))
    }
    protected class GsonParseErrorHandler(private val context: Context) :
        ParseExceptionCallback {
        /**
         * In debug builds this throws, so a field type mismatch surfaces at once. In other builds
         * it does nothing with the message.
         */
        private fun logParseError(msg: String?) {
            if (AppEnv.getInstance().isDebug(context)) {
                throw IllegalArgumentException(msg)
            }
        }
        /**
         * Each callback formats the target type, the field name and the JSON token actually
         * received, for example a STRING where an object was expected.
         */
        override fun onParseObjectException(
            typeToken: TypeToken<*>,
            fieldName: String,
            jsonToken: JsonToken
        ) {
            logParseError(
                "解析对象析异常：" + typeToken + "#" + fieldName
                        + "，后台返回的类型为：" + jsonToken
            )
        }
        override fun onParseListItemException(
            typeToken: TypeToken<*>,
            fieldName: String,
            listItemJsonToken: JsonToken
        ) {
            logParseError(
                "解析 List 异常：" + typeToken + "#" + fieldName
                        + "，后台返回的条目类型为：" + listItemJsonToken
            )
        }

        override fun onParseMapItemException(
            typeToken: TypeToken<*>,
            fieldName: String,
            mapItemKey: String,
            mapItemJsonToken: JsonToken
        ) {
            // For map entries, the offending key is added so the bad item can be located.
            logParseError(
                "解析 Map 异常：" + typeToken + "#" + fieldName
                        + "，mapItemKey = " + mapItemKey
                        + "，后台返回的条目类型为：" + mapItemJsonToken
            )
        }
    }

    fun loadUserInfo(){
        // A missing entry falls back to an empty string, which skips parsing and keeps a default
        // UserInfoData.
        var jsonUserInfo= KvStore.kv.deserialize(
            String::class.java,"UserInfo") ?:""
        var userInfo: UserInfoData? = UserInfoData()
        if(jsonUserInfo.isNotEmpty()){
            userInfo=Gson().fromJson(jsonUserInfo, UserInfoData::class.java)
            // updateUserInfo is called only when stored JSON was found.
            DeviceInfo.updateUserInfo(userInfo)
        }
        // These non-null assertions require the stored or default object to carry userid, phone
        // and paypass. A null field throws NullPointerException during startup.
        DeviceInfo.updateUserId(userInfo?.userid!!)
        DeviceInfo.updatePhone(userInfo.phone!!)
        DeviceInfo.updatePayPass(userInfo.paypass!!)
        val token = KvStore.kv.deserialize(
            String::class.java, "token") ?: ""
        // A missing token is passed on as an empty string rather than null.
        DeviceInfo.updateToken(token)
        DeviceInfo.updateDeviceId(DeviceInfo2.getInstance().deviceId)
    }
    fun initSdks() {
        Toaster.init(this)
        // MMKV.initialize must run before mmkvWithID opens the app_config store.
        MMKV.initialize(this);
        val kv= MMKV.mmkvWithID("app_config")
        // KvStore.kv is assigned before loadUserInfo, which reads from it.
        KvStore.kv = kv
        loadUserInfo()
        initGson(this)
        initPrivacy()
        // instance2 is already non-null here because the class initializer set it.
        PushManager.getInstance().preInit(instance2)
        PushManager.getInstance().setDebugLogger(instance2) { MyLog.i(it) }
    }

    fun initPrivacy() {
        // Both privacy-shown and privacy-agreed are reported as true to the location SDK before
        // any location client is used.
        AMapLocationClient.updatePrivacyShow(instance2, true, true)
        AMapLocationClient.updatePrivacyAgree(instance2, true)
    }
    override fun onCreate() {
        super.onCreate()
        AnyThreadExt.init(this)
        // Each key is a lookup name mapped to a raw sound resource id, and the whole map is handed
        // to SoundRegistry in one call.
        val map= hashMapOf<String,Int>()
        map.put("dianji",R.raw.dianji)
        map.put("msg",R.raw.msg)
        map.put("dianji2",R.raw.dianji2)
        map.put("kairedbag",R.raw.kairedbag)
        map.put("caidan_redbag",R.raw.caidan_redbag)
        map.put("zhadan_redbag",R.raw.zhadan_redbag)
        map.put("baozi_redbag",R.raw.baozi_redbag)
        map.put("shunzi_redbag",R.raw.shunzi_redbag)
        map.put("zhengshu_redbag",R.raw.zhengshu_redbag)
        map.put("liandui_redbag",R.raw.liandui_redbag)
        map.put("duizi_redbag",R.raw.duizi_redbag)
        map.put("putong_redbag",R.raw.putong_redbag)
        SoundRegistry.register(map)
    }
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance2: MyApplication? = null
        fun getAppContext(): Context {
            // The !! throws if instance2 is null, as after setApplication(null). Otherwise the
            // value is set by the initializer once the application is constructed.
            return getApplication()!!.applicationContext
        }
        fun getApplication(): MyApplication? {
            return instance2
        }
        fun setApplication(application: MyApplication?) {
            instance2 = application
        }
    }
}
