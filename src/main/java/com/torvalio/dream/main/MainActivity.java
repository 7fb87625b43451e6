/*
 * Hosts the app's four main pages in a pager driven by a radio group, and enforces teen mode with
 * a one-shot timer. init registers the static instance, fills the pager from tabIds through
 * createTabPage, links tab checks to pages, and restarts the timer if teen mode is already on.
 * enterAdolescentMode and exitAdolescentMode change DeviceInfo's teen state, persist it, and start
 * or cancel the same timer that onDestroy cancels.
 */
package com.torvalio.dream.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.apackage.base.kotlin.BaseActivity;
import com.hjq.toast.Toaster;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import com.torvalio.dream.R;
import com.torvalio.dream.data.MineDate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import unnamed.ActivityMianBinding;
import unnamed.DeviceInfo;
import unnamed.ExchangeFragment;

import static com.drake.serialize.serialize.SerializeKt.serialize;

/**
 * The app's home: a tab bar over the home, shop, messages and mine pages. It also runs teen
 * mode, which closes the app once the allowed time is used up.
 */
public class MainActivity extends BaseActivity<ActivityMianBinding> {
    /**
     * Set in init and cleared in onDestroy only while it still points to this activity. That way,
     * destroying an older MainActivity never wipes a newer one's reference.
     */
    public static MainActivity instance;

    /** Time allowed in teen mode, in milliseconds; set before enterAdolescentMode. */
    public long adolescentTotalTime;

    /**
     * The single pending teen-mode shutdown. Every start cancels the previous one, so at most one
     * can fire.
     */
    private ScheduledFuture<?> adolescentTimer;
    /**
     * Order matters: a tab's index here is its pager position and matches createTabPage. For
     * example, rb_msg is index 2 and shows the conversation page.
     */
    private final List<Integer> tabIds = Arrays.asList(R.id.rb_market, R.id.rb_video, R.id.rb_msg, R.id.rb_mine);

    public static MainActivity getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public ActivityMianBinding createBinding() {
        return ActivityMianBinding.inflate(getLayoutInflater());
    }

    /** The page of each tab; a tab whose screen is not in the app yet shows an empty page. */
    private Fragment createTabPage(int position) {
        if (position == 0) return com.torvalio.dream.main.fragment.MarketFragment.Companion.getInstance();
        if (position == 1) return ExchangeFragment.Companion.getInstance();
        if (position == 2) return new TUIConversationFragment();
        if (position == 3) return unnamed.MineFragment.Companion.newInstance();
        return new Fragment();
    }

    @Override
    public void init() {
        instance = this;
        JumpHelper.companion.getInstance().openShopLottery(this);
        MineDate.getInstance().getCustomerService();
        ActivityMianBinding binding = getBinding();
        // A limit equal to the tab count keeps all four pages alive once they are built.
        binding.mviewPager.setOffscreenPageLimit(tabIds.size());
        // With this behaviour only the page on screen reaches the resumed state; the others stay
        // started.
        binding.mviewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabIds.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return createTabPage(position);
            }
        });
        binding.tabsRg.setOnCheckedChangeListener((group, checkedId) ->
                binding.mviewPager.setCurrentItem(tabIds.indexOf(checkedId), false));
        // Runs after the listener is registered, so checking the first tab fires it and moves the
        // pager to page 0.
        binding.rbMarket.setChecked(true);
        // A restored teen mode gets the full stored time again from this launch, not the time that
        // was left.
        if (DeviceInfo.juvenileMode) startAdolescentTimer(DeviceInfo.juvenileTotalTime);
    }

    /** After a profile edit: the user is fetched again, and the mine tab shows the new data. */
    public void validateTabTitle() {
        MineDate.getInstance().getUserInfo();
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void hideLading() {
        hideLoading();
    }

    /** Turns teen mode on with its password: payments stop, and the app closes after the allowed time. */
    public void enterAdolescentMode(String password) {
        DeviceInfo.srvPass = password;
        DeviceInfo.juvenileMode = true;
        DeviceInfo.juvenileTotalTime = adolescentTotalTime;
        // The flag and the total time are saved together with the in-memory values set just above.
        serialize(new Pair<>("青少年", true), new Pair<>("青少年总时间", adolescentTotalTime));
        startAdolescentTimer(adolescentTotalTime);
    }

    public void exitAdolescentMode() {
        DeviceInfo.srvPass = "";
        DeviceInfo.juvenileMode = false;
        serialize(new Pair<>("青少年", false));
        // Only the flag is saved as off. The stored total time stays until the next
        // enterAdolescentMode overwrites it.
        if (adolescentTimer != null) adolescentTimer.cancel(false);
    }

    private void startAdolescentTimer(long totalTime) {
        // cancel(false) stops a timer that has not fired yet, but never interrupts one already
        // running.
        if (adolescentTimer != null) adolescentTimer.cancel(false);
        // Fires once after totalTime milliseconds on the scheduler's thread, then moves to the UI
        // thread to close every screen. For example, 3600000 gives one hour.
        adolescentTimer = DeviceInfo.scheduler.schedule(() -> runOnUiThread(() -> {
            Toaster.show("青少年模式今日使用时间已用完");
            finishAll();
            finish();
        }), totalTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDestroy() {
        // Without this cancel, the timer could still fire and close the app after this screen is
        // gone.
        if (adolescentTimer != null) adolescentTimer.cancel(false);
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
