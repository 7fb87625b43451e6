// Part of the backend stand-in: the newest published version of the app, and its APK's bytes
// served by a GET at the address that /apkInfo/findNew gives: 1.0.1 (number 2), above the app's
// 1.0.0 (versionCode 1). Tests publish another version by setting versionNum (null: none published yet).
package backend

class UpdateApi(server: BackendServer) {
    @Volatile var versionNum: Int? = 2
    @Volatile var versionBh = "1.0.1"
    @Volatile var apk = ByteArray(64 * 1024) { (it % 251).toByte() }

    init {
        server.route("/apkInfo/findNew") {
            val versionNum = versionNum ?: throw Reject("暂无版本信息")
            ok(mapOf("id" to versionNum, "versionNum" to versionNum, "versionBh" to versionBh, "name" to "dream",
                "downAddress" to "${server.url}/apk/dream-$versionBh.apk", "createTime" to ""), "查询成功")
        }
        server.http.createContext("/apk/") { exchange ->
            server.calls.add(exchange.requestURI.path)
            val bytes = apk
            exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
