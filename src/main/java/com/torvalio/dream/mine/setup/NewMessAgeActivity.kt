/*
 * Provides the new-message settings screen: switches for audio and vibration, plus a two-row list
 * of notification sounds. Every choice is persisted through drake serialize keys. init restores
 * the saved row position before the list is submitted, then restores both switch states and shows
 * the sound list only while audio is on. Tapping a row saves its item value and position, updates
 * selectedPosition and redraws every row, so exactly one row shows the selected icon.
 */
package com.torvalio.dream.mine.setup

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.apackage.base.kotlin.BaseActivity
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import unnamed.ActivityNewMessageBinding
import unnamed.QuickListAdapter
import unnamed.RewardCodes
import unnamed.SoundRegistry
import unnamed.setThrottledClickListener

class NewMessAgeActivity : BaseActivity<ActivityNewMessageBinding>() {

    /**
     * Row values are 0 for the system sound and R.raw.msg for the other option; list order makes
     * them positions 0 and 1.
     */
    var soundOptions: MutableList<Int> = ArrayList()
    /**
     * -1 means no saved choice; the binder then marks position 0 as selected.
     */
    private var selectedPosition = -1
    var adapter: QuickListAdapter<Int> = QuickListAdapter()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.rlTitle.llTitle)
            .init()
    }

    override fun createBinding(): ActivityNewMessageBinding {
        return ActivityNewMessageBinding.inflate(layoutInflater)
    }

    override fun init() {
        RewardCodes.track("0413", "1")
        binding.rlTitle.tvVerify.visibility = View.GONE
        binding.rlTitle.tvTitle.text = "新消息设置"
        binding.rlTitle.imgBack.setThrottledClickListener {
            RewardCodes.track("GR120701", "2")
            finish()
        }
        // A missing key yields -1, which leaves selectedPosition unchanged.
        val savedPosition: Int = deserialize("new_mess_age_position", -1)
        if (savedPosition != -1) {
            selectedPosition = savedPosition
        }
        // selectedPosition is restored before loadItems submits the list, so the first bind
        // already marks the right row.
        initAdapter()
        loadItems()
        binding.rlTitle.tvVerify.setThrottledClickListener {
            Toaster.show("设置成功")
            finish()
        }

        val audio: Boolean = deserialize("new_mess_audio", false)
        val vibration: Boolean = deserialize("new_mess_vibration", false)
        binding.switchAudio.isChecked = audio
        binding.switchVibration.isChecked = vibration
        // The list is only made visible here; hiding it is left to the layout and the audio switch
        // listener.
        if (audio) {
            binding.llSound.visibility = View.VISIBLE
        }
        binding.switchVibration.setCheckListener { button, isChecked ->
            if (isChecked) {
                RewardCodes.track("GR120702", "2")
            } else {
                RewardCodes.track("GR120703", "2")
            }
            serialize("new_mess_vibration" to isChecked)
        }
        binding.switchAudio.setCheckListener { button, isChecked ->
            serialize("new_mess_audio" to isChecked)
            if (isChecked) {
                RewardCodes.track("GR120704", "2")
                binding.llSound.visibility = View.VISIBLE
            } else {
                RewardCodes.track("GR120705", "2")
                binding.llSound.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        binding.rvSound.layoutManager = LinearLayoutManager(this)
        adapter.setLayoutAndListener(R.layout.item_verify_pay_select) { holder, position, item ->
            holder.getView<ImageView>(R.id.icon_tu).visibility = View.GONE
            val tvName = holder.getView<TextView>(R.id.tv_name)
            // Any value other than R.raw.msg, including 0, is labelled as the system sound.
            if (item == R.raw.msg) {
                tvName.text = "滴滴"
            } else {
                tvName.text = "系统提示音"
            }
            val rlItem = holder.getView<LinearLayout>(R.id.rl_item)
            rlItem.setOnClickListener {
                // Only position 1 (R.raw.msg) plays a preview; choosing position 0 plays nothing.
                if (position == 1) {
                    SoundRegistry.play("msg", 0)
                }
                // Both the value and the position are saved, but this screen reads back only the
                // position.
                serialize("new_mess_age" to item)
                serialize("new_mess_age_position" to position)
                selectedPosition = position
                // A full refresh is needed so the previously selected row redraws with the
                // unselected icon.
                adapter.notifyDataSetChanged()
            }
            // Without a saved choice the first option is shown as selected
            if (selectedPosition == -1 && position == 0) {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_select)
            } else if (selectedPosition == position) {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.icon_btn_select)
            } else {
                holder.setImageResource(R.id.icon_xuanze, R.mipmap.xuanzew)
            }
        }
        adapter.animationEnable = true
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvSound.adapter = adapter
    }

    fun loadItems() {
        // Appends to soundOptions each time it runs; init calls it once, which gives exactly two
        // rows.
        soundOptions.add(0)
        soundOptions.add(R.raw.msg)
        adapter.submitList(soundOptions)
    }
}
