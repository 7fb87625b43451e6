/*
 * Full-screen dialog listing the goods won in a draw. It shows a pager of their main images, the
 * name of the item in view, arrows to move between items, a button that opens a list page by goods
 * type, and share and cancel buttons that close it. The constructor supplies the activity and
 * listener and setGoods the list, both before onCreate builds rootView, which onCreateDialog
 * wraps. currentIndex follows the item in view, moved by the arrows and by pager callbacks. Sound
 * starts in onCreate, pauses in onPause and stops in onDestroy, which also notifies the listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.onereward.R;
import com.app.onereward.bean.LotteryGoodsBean;
import com.app.turn_blind.utlis.ImgPagerActivity;
import com.hjq.toast.Toaster;
import com.belvonor.codeView.CodeView;
import com.belvonor.codeView.KeyboardView;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WinningDialogFragment extends DialogFragment {
//    抽奖弹窗

    public interface WinningListener {
        /**
         * Called from onDestroy of any instance that got through onCreate's setup.
         */
        void onDismiss(WinningDialogFragment dialog);
    }

    /**
     * Set only by the two-argument constructor; onCreate and onDestroy treat null as a copy the
     * framework restored.
     */
    public Activity activity;
    public WinningListener listener;
    public TextView nameView;
    public View rootView;
    public RelativeLayout winningLayout;
    public ImageView leftButton;//左右点击
    public ImageView rightButton;
    public LinearLayout wechatShareLayout,momentsShareLayout;//分享
    public ImgPagerActivity pager;
    /**
     * Index into goods of the item whose name is shown and that the claim button acts on; it
     * starts at 0, like the pager.
     */
    public int currentIndex = 0;
    /**
     * Set by an arrow press, which moves currentIndex itself, so the next onPageSelected call
     * leaves the index alone and just clears the flag.
     */
    public boolean skipSelection = false;
    /**
     * setGoods stores the caller's list itself rather than a copy; it must not be null when
     * onCreate runs.
     */
    public List<LotteryGoodsBean> goods = new ArrayList<>();

    public CodeView codeView;
    public KeyboardView keyboardView;
    public TextView tipView;
    public LinearLayout unusedLayout;
    /**
     * Set to the latest instance that got past the restore check in onCreate.
     */
    public static WinningDialogFragment instance;

    /**
     * Main image of each goods item, in the same order as goods; its size decides how many empty
     * strings initPager passes.
     */
    public ArrayList<String>imageUrls=new ArrayList<>();

    public WinningDialogFragment(Activity activity,
                                 WinningListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * For the framework, which recreates a shown dialog after a rotation or a process restore.
     */
    public WinningDialogFragment() {
    }

    // 翻转缩放的中奖动画，结束后显示切换按钮并初始化图片
    private void playWinningAnimation() {
        // Spins the layout three full turns about its vertical axis while it grows from nothing to
        // 90% size over 600 ms.
        PropertyValuesHolder[] holders = {
                PropertyValuesHolder.ofFloat("rotationY", 0.0F, 1080.0F),
                PropertyValuesHolder.ofFloat("scaleX", 0.0F, 0.9F),
                PropertyValuesHolder.ofFloat("scaleY", 0.0F, 0.9F)};
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(winningLayout, holders);
        animator.setDuration(600L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Arrows appear only when there is more than one item to move between.
                if (goods != null && goods.size() > 1) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                }
                initPager();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Passes a copy of imageUrls, the list itself and one empty string per image, starting at page
     * 0; page changes then come back through onPageSelected.
     */
    public final void initPager() {
        pager.setCarousel(false);
        pager.setData(new ArrayList<>(imageUrls), imageUrls, new ArrayList<>(Collections.nCopies(imageUrls.size(), "")), 0);
        pager.setOpen(false);
        pager.setListener(this::onPageSelected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the framework restored has no activity, listener or goods, so it closes itself.
        if (activity == null) {
            // With showsDialog off no dialog is built for this copy, and the state-loss variant of
            // dismiss does not throw if the host's state is already saved.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }

        instance = this;

        // Inflated without a parent, because the view becomes the content of the dialog built in
        // onCreateDialog.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.winning1_dialog, null);


        nameView = rootView.findViewById(R.id.tv_name);
        winningLayout = rootView.findViewById(R.id.rl_wining);
        leftButton=rootView.findViewById(R.id.img_ClickLeft);
        rightButton=rootView.findViewById(R.id.img_ClickRight);
        wechatShareLayout=rootView.findViewById(R.id.ll_weixinhaoyou);
        momentsShareLayout=rootView.findViewById(R.id.ll_pengyouquan);
        pager = rootView.findViewById(R.id.mview_pager1);
        pager.setActivity(activity, getChildFragmentManager());

        BgmPlayer.play(activity,R.raw.kaijiang_b1,false,1);

        // Cleared first so the list holds exactly one URL per goods item, index-aligned with
        // goods.
        imageUrls.clear();
        for (int i = 0; i <goods.size() ; i++) {
            imageUrls.add(goods.get(i).getMainImg());
        }

        // Shows the first item's name. Each item must have a level with a non-null goods level
        // string, since it is read here and on every move.
        if(!goods.isEmpty()){
            if(goods.get(currentIndex).getLevel().getGoodsLevel().length() > 0){
                goods.get(currentIndex).getLevel().getGoodsLevel().contains("-");
            }
            nameView.setText(goods.get(currentIndex).getGoodsName());
        }

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back only from index 1 or more; the index is changed here directly, and
                // skipSelection makes the pager callback skip once.
                if (currentIndex > 0) {
                    skipSelection = true;
                    pager.previousPage();
                    currentIndex--;
                    if(goods != null && goods.size() > currentIndex){
                        nameView.setText(goods.get(currentIndex).getGoodsName());
                        if(goods.get(currentIndex).getLevel().getGoodsLevel().length() > 0){
                            goods.get(currentIndex).getLevel().getGoodsLevel().contains("-");
                        }
                    }
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goods!=null&&goods.size()>currentIndex){
                    // Moves forward only while a next item exists; with 3 goods, index 2 stays
                    // put.
                    if (currentIndex < goods.size() - 1) {
                        skipSelection = true;
                        pager.nextPage();
                        currentIndex++;
                        nameView.setText(goods.get(currentIndex).getGoodsName());
                        if(goods.get(currentIndex).getLevel().getGoodsLevel().length() > 0){
                            goods.get(currentIndex).getLevel().getGoodsLevel().contains("-");
                        }
                    }
                }

            }
        });




        rootView.findViewById(R.id.ll_shouxia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundRegistry.INSTANCE.play("dianji2",0);
                // An empty list closes the dialog with a toast instead of opening a page.
                if(goods.isEmpty()){
                    WinningDialogFragment.this.dismiss();
                    Toaster.show("数据为空，回到活动页");
                    return;
                }
                // Goods types 1, 2 and 3 each open their own list activity by name; any other type
                // just closes the dialog.
                if(goods.get(currentIndex).getGoodsType()==1){
                    TUICore.startActivity("MyStuffListActivity");
                   //实体物品跳转 我的物品
                }else if(goods.get(currentIndex).getGoodsType()==2){
                    TUICore.startActivity("MyVoucherActivity");
                  //兑换码跳转
                }else if(goods.get(currentIndex).getGoodsType()==3){
                    TUICore.startActivity("MyPointsActivity");
                    //积分跳转
                }

                WinningDialogFragment.this.dismiss();
            }
        });

        rootView.findViewById(R.id.ll_cancel).setOnClickListener(this::onCancelClick);

        momentsShareLayout.setOnClickListener(this::onMomentsClick);

        wechatShareLayout.setOnClickListener(this::onWechatClick);



        Window window = activity.getWindow();
        if (window != null) {
            // 窗口宽高匹配父布局
            window.setLayout(-1, -1);

            // 显示位置为底部
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }



        //开奖音效
        BgmPlayer.setSoundEnabled(true);


        // Same rule as after the animation: arrows show only for two or more items.
        if(goods != null && goods.size() > 1){
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        }

        initPager();
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // rootView comes from onCreate, which the framework runs before it asks for the dialog.
        return new AlertDialog.Builder(getActivity(), R.style.NoBackgroundFullScreenDialogTheme).setView(rootView).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A restored copy closed itself in onCreate: it played no sound and has no listener.
        if (activity == null) {
            return;
        }
        //结束音效
        BgmPlayer.stop();
        // listener is called without a null check, so the two-argument constructor must get a
        // non-null one.
        listener.onDismiss(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BgmPlayer.pause();
        //暂停播放
    }

    /**
     * Returns this for chaining after the constructor; call it before the dialog is shown, because
     * onCreate reads goods once to build the pages.
     */
    public WinningDialogFragment setGoods(List<LotteryGoodsBean> goods) {
        this.goods = goods;
        return this;
    }

    /**
     * Follows pager moves: sets currentIndex to the page and shows its name, but a position beyond
     * goods leaves the name unchanged. While skipSelection is set, the call only clears it.
     */
    public final void onPageSelected(int position) {
        if (!skipSelection) {
            currentIndex = position;
            if(goods != null && goods.size()> currentIndex){
                nameView.setText(goods.get(currentIndex).getGoodsName());
                if(goods.get(currentIndex).getLevel().getGoodsLevel().length() > 0){
                    goods.get(currentIndex).getLevel().getGoodsLevel().contains("-");
                }

            }
        } else {
            skipSelection = false;
        }
    }
    public final void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Shares an image of the winning layout through the share helper with this target's label,
     * then closes.
     */
    public final void onMomentsClick(View view) {
        WeChatShareHelper.getInstance().shareImage(winningLayout,"朋友圈");
        dismiss();
    }

    /**
     * Same as onMomentsClick but with the other target's label.
     */
    public final void onWechatClick(View view) {

        WeChatShareHelper.getInstance().shareImage(winningLayout,"微信好友");
        dismiss();
    }

}
