package unnamed

/** The device's last located address: province, city, district, street. Empty until located. */
object AddressCache {
    @JvmField
    val addresses: MutableList<String> = ArrayList()
}
