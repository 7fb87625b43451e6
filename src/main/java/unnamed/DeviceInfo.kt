/*
 * Keeps the session in plain in-memory fields. Java reads them directly through @JvmField, and
 * Kotlin reads them through many alias properties and functions that all lead to the same few
 * backing fields, so a write under any name shows under every other. Only the teen-mode values
 * come back from storage: onAppCreate opens the MMKV store and initialize then reads from it, so
 * that order matters at start. setLoginState(false) blanks the account fields together, while the
 * user object, the device id and teen mode outlive it.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import com.app.apackage.application.MyApp
import com.app.apackage.bean.CustomerServiceBean
import com.app.apackage.bean.UserInfoData
import com.drake.serialize.serialize.deserialize
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The session: the signed-in user, the open activities, the app's executors and the teen-mode
 * state. One object for the whole process, read from Kotlin and Java alike.
 */
object DeviceInfo {
    /** Every open activity but MainActivity, in the order they were created. */
    @JvmField
    val activities: MutableList<Activity> = ArrayList()

    /**
     * Replaced as a whole by updateUserInfo. user, bean, getUserInfo and currentUser read it at
     * call time, so a caller that kept an earlier object keeps the old data.
     */
    @JvmField
    var userInfo: UserInfoData = UserInfoData()
    @JvmStatic val user: UserInfoData get() = userInfo
    val bean: UserInfoData get() = userInfo

    /**
     * Empty means nobody is signed in. meUserid, userID, updateUserId, saveUserID and
     * setLoginAccount all lead here.
     */
    @JvmField
    var userId: String = ""

    /** The signed-in user's id under the other names the screens read it by; empty when signed out. */
    var meUserid: String
        get() = userId
        set(value) {
            userId = value
        }
    val userID: String get() = userId

    @JvmField
    var phone: String = ""

    /** The hash of the pay password; empty while none is set. */
    @JvmField
    var payPassword: String = ""
    val mpayPass: String get() = payPassword

    @JvmField
    var token: String = ""

    @JvmField
    var deviceId: String = ""

    fun deviceId() = deviceId

    /** What the user was doing when WeChat was opened: 分享, 授权 or 领取转账. */
    @JvmField
    var currentAction: String = ""

    /** The bill of the WeChat transfer being claimed; empty when none is pending. */
    @JvmField
    var outBillNo: String = ""

    /** Sent with every request of the app as its appFlag header. */
    @JvmField
    val appFlag: String = "android"

    /** Which app the server's records come from. */
    @JvmField
    val sysSource: String = "1"

    /** The teen-mode password; not empty while teen mode is on, which blocks payments. */
    @JvmField
    var srvPass: String = ""
    val adolescentPassword: String get() = srvPass

    /**
     * Loaded in initialize with false as the default, so a fresh install starts outside teen mode.
     */
    @JvmField
    var juvenileMode: Boolean = false

    /** Milliseconds of use allowed per day in teen mode. */
    @JvmField
    var juvenileTotalTime: Long = 0L

    /**
     * Two threads run the timed tasks, so a third task due at the same moment waits for one of
     * them to finish.
     */
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(2)

    /**
     * Creates threads as tasks arrive and reuses idle ones, so long work here does not delay the
     * scheduler's timed tasks.
     */
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Swaps the reference only and writes nothing to storage, so after a process restart userInfo
     * is again an empty UserInfoData.
     */
    fun updateUserInfo(info: UserInfoData) {
        userInfo = info
    }

    fun saveUserInfo(info: UserInfoData) = updateUserInfo(info)

    fun saveUserID(id: String) = updateUserId(id)

    fun savePhone(value: String) = updatePhone(value)

    fun savePayPass(value: String) = updatePayPass(value)

    fun updateUserId(id: String) {
        userId = id
    }

    fun updatePhone(value: String) {
        phone = value
    }

    fun updatePayPass(value: String) {
        payPassword = value
    }

    fun setPayPassword(value: String) = updatePayPass(value)

    fun updateToken(value: String) {
        token = value
    }

    fun updateDeviceId(value: String) {
        deviceId = value
    }

    /** Opens the key-value store at process start, so the first screen can read it. */
    @JvmStatic
    fun onAppCreate() {
        // MMKV needs this before any read or write, including the deserialize calls in initialize.
        MMKV.initialize(MyApp.getInstance())
    }

    /** Restores the teen-mode state that logging out keeps. */
    @JvmStatic
    fun initialize() {
        // The second argument is what comes back when the key was never saved: false and 0
        // milliseconds.
        juvenileMode = deserialize("青少年", false)
        juvenileTotalTime = deserialize("青少年总时间", 0L)
    }

    /** A default configuration, so the system font size does not scale the app's text. */
    @JvmStatic
    fun getAppConfiguration(): Configuration = Configuration().apply { setToDefaults() }

    /** The signed-in user, under the names Java callers read it by. */
    @JvmStatic
    fun getUserInfo(): UserInfoData = userInfo

    @JvmStatic
    fun currentUser(): UserInfoData = userInfo
    /** The WeChat transfer bill under the name the withdraw screen uses. */
    var WX_rep_tx_no: String
        get() = outBillNo
        set(value) {
            outBillNo = value
        }

    fun getDeviceOnlyId(): String = deviceId
    /** The customer-service accounts a contact button picks from; empty until the server lists them. */
    @JvmField
    val customerServiceList: MutableList<CustomerServiceBean.Data> = ArrayList()
    val serviceList get() = customerServiceList
    val customerServices get() = customerServiceList

    fun getDeviceId() = deviceId

    @JvmField
    val chatUserList = customerServiceList
    val loginTokens get() = customerServiceList
    /** Logging out blanks the session's token (the IM signature too) and account id under these names. */
    fun setLoginToken(value: String) = updateToken(value)
    fun setLoginSig(value: String) = updateToken(value)
    fun setLoginAccount(value: String) = updateUserId(value)

    /** false ends the session: nobody is signed in, and the phone and pay password go with the account. */
    fun setLoginState(signedIn: Boolean) {
        // Only false acts, and afterwards userID, meUserid and mpayPass read empty. true leaves
        // every field as it is.
        if (!signedIn) {
            userId = ""
            token = ""
            phone = ""
            payPassword = ""
        }
    }
    /** Background music switches of the games, on until the user turns one off: [1] 一番赏, [2] card turning. */
    @JvmField
    val musicFlags: BooleanArray = booleanArrayOf(true, true, true)
    /**
     * soundSwitches and switches return the same array object, so flipping an entry through either
     * one changes musicFlags itself.
     */
    val soundSwitches: BooleanArray get() = musicFlags
    val switches: BooleanArray get() = musicFlags

    val scheduledExecutor: ScheduledExecutorService get() = scheduler

    val contacts get() = customerServiceList
}
