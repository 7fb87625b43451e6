/*
 * Shows a list of goods as images in a pager, with the selected item's name, and lets the user
 * either report an order type to the shop lottery jump listener or cancel. The caller builds it
 * with an Activity and listener and calls setGoods before it is shown, since onCreateDialog reads
 * both the activity and goodsList. Each click closes the dialog, and the static instance points at
 * the dialog created last.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.apackage.utils.image.ImgVideoViewPagerActivity;
import com.app.app_shop_lottery.R;
import com.app.app_shop_lottery.bean.ShopGoodsListBean;
import com.belvonor.codeView.CodeView;

import java.util.ArrayList;
import java.util.List;

public class WinningDialog extends androidx.fragment.app.DialogFragment {
    public ResultListener listener;
    public CodeView codeView;
    public ImgVideoViewPagerActivity imagePager;
    public LinearLayout goodLevelLayout;
    public TextView goodLevelText;
    public TextView goodsNameText;
    /**
     * Nothing in this class changes it, so the first goods item is the one named and reported.
     */
    public int selectedIndex = 0;
    /**
     * Read only by onViewClick: 1 always reports order type 1 for goods type "1", while any other
     * value lets the postage flag decide.
     */
    public int mode = 1;
    public List<ShopGoodsListBean> goodsList = new ArrayList<>();
    public ArrayList<String> images = new ArrayList<>();
    public Activity activity;
    public View root;
    public static WinningDialog instance;
    public KeyboardView keyboardView;


    public WinningDialog(Activity activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * For the framework, which recreates a shown dialog after a rotation or a process restore.
     */
    public WinningDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the framework restored has no activity, listener or goods, so it closes itself.
        if (activity == null) {
            // With showsDialog false the fragment builds no dialog, so onCreateDialog, which uses
            // the activity, is not reached.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    public WinningDialog setGoods(List<ShopGoodsListBean> goodsList, int mode) {
        this.goodsList = goodsList;
        this.mode = mode;
        return this;
    }


    /**
     * 生成dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        root = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.winning_dialog, null);
        imagePager = root.findViewById(R.id.mview_pager1);
        goodLevelText = root.findViewById(R.id.tv_good_level);
        goodLevelLayout = root.findViewById(R.id.ll_good_level);
        goodsNameText = root.findViewById(R.id.tv_name);

        LinearLayout layout = root.findViewById(R.id.ll_layout);
        layout.setVisibility(View.VISIBLE);
        goodLevelLayout.setVisibility(View.GONE);
        // Cleared first so a second onCreateDialog on the same fragment does not repeat the
        // images.
        images.clear();
        for (int i = 0; i < goodsList.size(); i++) {
            images.add(goodsList.get(i).getMainImg());
        }
        imagePager.setHost(activity, getChildFragmentManager());
        imagePager.setCarousel(false);
        imagePager.setImages(images, 0);
        imagePager.setOpened(false);

        // An empty list leaves the name blank instead of throwing.
        if (goodsList.size() > 0) {
            goodsNameText.setText(goodsList.get(selectedIndex).getGoodsName());
        }

        root.findViewById(R.id.tv_view).setOnClickListener(this::onViewClick);
        root.findViewById(R.id.ll_cancel).setOnClickListener(this::onCancelClick);
        Window window = this.activity.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for width and height, and 1024 is FLAG_FULLSCREEN; these change
            // the host activity's window, not the dialog's.
            window.setLayout(-1, -1);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.addFlags(1024);
            window.setAttributes(params);
        }
        return new AlertDialog.Builder(getActivity(),R.style.NoBackgroundDialogTheme)
                .setView(root)
                .create();
    }



    /**
     * 按商品类型及包邮情况通知结果后关闭
     */
    private void onViewClick(View view) {
        // Goods type "1" with mode 1 reports 1; with another mode it reports 1 when exemPostage is
        // "Y" and -1 otherwise; any other goods type reports 0. For example type "1", mode 2,
        // exemPostage "N" gives -1.
        if(goodsList.get(selectedIndex).getGoodsType().equals("1")){
            if(mode==1){
                ShopLotteryManager.getInstance().getJumpListener().onOrderTypeSelected(1);
            }else{
                if(goodsList.get(selectedIndex).getExemPostage().equals("Y")){
                    ShopLotteryManager.getInstance().getJumpListener().onOrderTypeSelected(1);
                }else{
                    ShopLotteryManager.getInstance().getJumpListener().onOrderTypeSelected(-1);
                }
            }
        }else{
            ShopLotteryManager.getInstance().getJumpListener().onOrderTypeSelected(0);
        }

        dismiss();
    }

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }



    public interface ResultListener {
        void onResult(Dialog dialog, String code);
    }
}
