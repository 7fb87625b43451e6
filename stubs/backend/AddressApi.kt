// Part of the backend stand-in: each user's shipping addresses, one of them the default, with the
// postage that shipping to it costs.
package backend

import java.util.concurrent.ConcurrentHashMap

class Address(val addressId: String, val userid: String) {
    var username = ""
    var phone = ""
    var areaName = ""
    var areaDetaile = ""
    var areaStatus = "0"

    /** Remote regions pay more postage and get no free shipping. */
    val isRemoteArea get() = if (listOf("新疆", "西藏", "青海").any { areaName.contains(it) }) 1 else 0
    val postage get() = if (isRemoteArea == 1) 20 else 8

    fun info(): Map<String, Any?> = linkedMapOf(
        "addressId" to addressId, "username" to username, "phone" to phone, "areaName" to areaName,
        "areaDetaile" to areaDetaile, "areaStatus" to areaStatus, "postage" to postage, "isRemoteArea" to isRemoteArea
    )
}

class AddressBook {
    private val byUser = ConcurrentHashMap<String, MutableList<Address>>()
    private var nextId = 1

    fun of(user: User): MutableList<Address> = byUser.getOrPut(user.userid) { ArrayList() }

    /** The default address, else the first one, else none. */
    fun default(user: User): Address? = of(user).let { list -> list.firstOrNull { it.areaStatus == "1" } ?: list.firstOrNull() }

    @Synchronized
    fun add(user: User): Address = Address((nextId++).toString(), user.userid).also { of(user).add(it) }
}

class AddressApi(server: BackendServer) {
    init {
        server.route("/myManage/selectAddress") { call -> ok(call.state.addresses.of(call.user()).map { it.info() }) }
        server.route("/myManage/selectMoAddress") { call -> ok(call.state.addresses.default(call.member("userid"))?.info()) }
        server.route("/myManage/addAddress") { call -> save(call, "添加成功") { call.state.addresses.add(it) } }
        server.route("/myManage/updateAddress") { call ->
            save(call, "修改成功") { user ->
                call.state.addresses.of(user).firstOrNull { it.addressId == call.str("addressId") } ?: throw Reject("地址不存在")
            }
        }
        server.route("/myManage/deleteAddress") { call ->
            val list = call.state.addresses.of(call.user())
            if (!list.removeIf { it.addressId == call.str("addressId") }) throw Reject("地址不存在")
            ok(msg = "删除成功")
        }
    }

    /** Checks the fields, then writes them to the address [target] finds or makes. */
    private fun save(call: Call, message: String, target: (User) -> Address): Map<String, Any?> {
        val user = call.user()
        val username = call.need("username", "请输入收货人姓名")
        val phone = call.need("phone", "请输入收货人手机号")
        val areaName = call.need("areaName", "请输入选择所在地区")
        val areaDetaile = call.need("areaDetaile", "请输入详细地址")
        synchronized(user) {
            val address = target(user)
            address.username = username
            address.phone = phone
            address.areaName = areaName
            address.areaDetaile = areaDetaile
            address.areaStatus = if (call.str("areaStatus") == "1") "1" else "0"
            if (address.areaStatus == "1") call.state.addresses.of(user).forEach { if (it !== address) it.areaStatus = "0" }
        }
        return ok(msg = message)
    }
}
