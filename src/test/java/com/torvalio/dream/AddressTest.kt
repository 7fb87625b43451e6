/*
 * Walks the delivery-address screens against the backend. The list screen starts the add or edit
 * screen, and each test builds that screen from the intent the list fired. The backend's address
 * table is the record checked. Every test starts signed in, so addresses belong to the user signIn
 * returns. Rows are found by their text and laid out by hand so their edit and delete buttons
 * work.
 */
package com.torvalio.dream

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.User
import com.torvalio.dream.mine.address.AddAddressActivity
import com.torvalio.dream.mine.address.ReceivingAddressActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    private lateinit var backend: BackendServer
    private lateinit var user: User
    /**
     * A getter, so each read sees the backend's current list for the user rather than a snapshot.
     */
    private val addresses get() = backend.state.addresses.of(user)

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
        user = signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Uses the last intent started on the application; reading it removes it, so each call must
     * follow exactly one tap that starts the screen.
     */
    private fun startedAddAddress(): AddAddressActivity =
        Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

    /**
     * Matches the whole text, depth first, unlike findText, which accepts any text containing the
     * words.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The list's row that shows [text], laid out so that its buttons know their position. */
    private fun ReceivingAddressActivity.row(text: String): View {
        // The fixed 1080 by 1920 bounds give the RecyclerView room to bind its rows. The loop then
        // climbs from the text up to the RecyclerView's direct child, which is the whole row; the
        // !! fails the test when no row shows the text.
        findViewById<View>(R.id.rv_address).run { measure(0, 0); layout(0, 0, 1080, 1920) }
        var row: View = findText(text)!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun addressesAreAddedWithThePickerEditedAndDeleted() {
        val list = Robolectric.buildActivity(ReceivingAddressActivity::class.java).setup().get()
        // The add button is tapped only once the list has its adapter.
        waitUntil { list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_address).adapter != null }
        list.findViewById<View>(R.id.bt_add_address).performClick()
        val add = startedAddAddress()
        add.type(R.id.user_name, "张三")
        add.type(R.id.user_phone, "13900000000")
        add.type(R.id.user_address, "一号院")
        add.findViewById<View>(R.id.user_region).performClick()
        // The region picker is confirmed without scrolling, so its initial selection is what gets
        // saved; that gives the area name asserted below.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确定")!!.performClick()
        add.findViewById<View>(R.id.bt_preservation).performClick()
        waitUntil { add.isFinishing }
        assertEquals("北京市北京市东城区", addresses.single().areaName)
        assertEquals("1", addresses.single().areaStatus)

        // The list shows the new name by itself after the save; the edit button is tapped only
        // once that row exists.
        waitUntil { list.findText("张三") != null }
        list.row("张三").findViewById<View>(R.id.ll_edit).performClick()
        val edit = startedAddAddress()
        assertEquals("修改地址", edit.findViewById<TextView>(R.id.tv_title).text)
        edit.type(R.id.user_name, "李四")
        edit.findViewById<View>(R.id.bt_preservation).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("李四", addresses.single().username)

        waitUntil { list.findText("李四") != null }
        list.row("李四").findViewById<View>(R.id.ll_delete).performClick()
        // Deleting asks first; tv_confirm is the confirming button, found in the list's own
        // window.
        list.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { addresses.isEmpty() }
    }

    @Test
    fun anAddressEditedAfterTheScreenIsRecreatedIsUpdated() {
        // The address is put straight into the backend so the list shows it on opening.
        backend.state.addresses.add(user).apply { username = "张三"; phone = "13900000000"; areaName = "北京市北京市东城区"; areaDetaile = "一号院" }
        val list = Robolectric.buildActivity(ReceivingAddressActivity::class.java).setup().get()
        waitUntil { list.findText("张三") != null }
        list.row("张三").findViewById<View>(R.id.ll_edit).performClick()
        // recreate() destroys and rebuilds the edit screen; the title and the save must still act
        // on the existing address.
        val edit = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().recreate().get()
        assertEquals("修改地址", edit.findViewById<TextView>(R.id.tv_title).text)
        edit.type(R.id.user_name, "李四")
        edit.findViewById<View>(R.id.bt_preservation).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("李四", addresses.single().username)
    }

    @Test
    fun anAddressNeedsEveryField() {
        Robolectric.buildActivity(ReceivingAddressActivity::class.java).setup().get().findViewById<View>(R.id.bt_add_address).performClick()
        val add = startedAddAddress()
        // Only the name is filled, so the check stops at the missing phone: nothing is saved and
        // the screen stays open.
        add.type(R.id.user_name, "张三")
        add.findViewById<View>(R.id.bt_preservation).performClick()
        waitUntil { lastToast() == "请输入收货人手机号" }
        assertTrue(addresses.isEmpty())
        assertEquals(false, add.isFinishing)
    }
}
