package com.tencent.qcloud.tuikit.tuichat.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A one-to-one lucky bag as the server returns it: who sent it (userid, username, icon), who it is
 * for (duiuserid, duiusername, duiicon), its amount and kind (redType 0 money, 1 gold), and when it
 * was opened (oktime).
 */
@Parcelize
data class HongBaoDataG(
    @SerializedName("id") val id: String? = "",
    @SerializedName("userid") val userid: String? = "",
    @SerializedName("username") val username: String? = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("duiuserid") val duiuserid: String? = "",
    @SerializedName("duiusername") val duiusername: String? = "",
    @SerializedName("duiicon") val duiicon: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("price") val price: String? = "",
    @SerializedName("redType") val redType: String? = "",
    @SerializedName("oktime") val oktime: String? = "",
) : Parcelable
