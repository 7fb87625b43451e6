/*
 * Upserts one counting row per event. track reads the user id on the calling thread; then a
 * background task, serialized on this object, either bumps an existing row's counters or inserts a
 * new row stamped with the date, device and source.
 */
package unnamed

import com.app.ormlite.bean.PVBean

/**
 * Counts the app's page views and clicks per user, device and day in the pv table, for the
 * server's statistics. The counting runs in the background, one event at a time, so that events
 * arriving together count in the same row.
 */
object EventTracker {
    /**
     * [code] names the page or control, [action] is "1" for a view and "2" for a click, and
     * [goodsId] and [goodsType] name the goods concerned, if any.
     */
    @JvmStatic
    fun track(code: String, action: String, goodsId: String, goodsType: String) {
        // Read before the hand-off, so an event counts for whoever was signed in when it happened,
        // even if logout runs before the task.
        val userId = DeviceInfo.userId
        ThreadUtils.execute { synchronized(this) { count(userId, code, action, goodsId, goodsType) } }
    }

    private fun count(userId: String, code: String, action: String, goodsId: String, goodsType: String) {
        val pv = PvManager.getInstance()
        val row = pv.findByVisit(code, action, goodsId, goodsType)
        if (row != null) {
            row.visitTimes = (row.visitTimes ?: 0) + 1
            // goodsTimes grows only for events about goods. Tracking ("home", "1", "", "") twice
            // leaves visitTimes at 2 and goodsTimes at 0.
            if (goodsId.isNotEmpty()) row.goodsTimes = (row.goodsTimes ?: 0) + 1
            pv.update(row)
        } else {
            pv.insert(PVBean().apply {
                this.userId = userId
                visitDate = DateUtils.currentDate(2)
                numero = code
                numeroType = action
                deviceId = DeviceInfo.deviceId
                this.goodsId = goodsId
                this.goodsType = goodsType
                visitTimes = 1
                goodsTimes = if (goodsId.isEmpty()) 0 else 1
                sysSource = DeviceInfo.sysSource
                createTime = DateUtils.currentDate(1)
            })
        }
    }
}
