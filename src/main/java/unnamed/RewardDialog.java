/*
 * Reward popup: onCreate inflates card_getaward and fills in the highlighted title, the level or
 * consolation line, the prize name and image, and the scaled fireworks GIF. Its three buttons each
 * go to a static handler that may set message and then calls dismiss. dismiss closes the window
 * and passes the dialog and message to the DismissListener. Callers build it with a grade, a prize
 * and a listener, then call display, which shows it only if it is not already showing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.apackage.application.MyApp;
import com.app.turn_blind.R;
import com.app.turn_blind.bean.GoodList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.hjq.http.utils.Static_url;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetTextI18n")
public final class RewardDialog extends Dialog {
    // region 参数属性
    @NonNull
    public final Context mContext;
    @NonNull
    public final String mgrade;
    @NonNull
    public final GoodList mGoodList;

    @NonNull
    public final GoodList getGoodList() {
        return this.mGoodList;
    }

    @NonNull
    public final String getGrade() {
        return this.mgrade;
    }

    @NonNull
    public final RewardDialog.DismissListener listener;

    /**
     * Result text sent to the listener on dismiss; it starts empty, so closing without a handler
     * setting it reports an empty string.
     */
    @NonNull
    public String message;

    @NonNull
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@NonNull String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    /**
     * These view references stay null until onCreate looks them up, and each use below checks for
     * null first.
     */
    public TextView tipsText;
    public ImageView goodsImage;
    public TextView goodsNameView;
    public ImageView fireworksView;
    public TextView jumpGoView;
    public TextView laterView;
    public ImageView confirmView;

    public interface DismissListener {
        void onDismissed(@NonNull Dialog dialog, @NonNull String message);
    }

    public RewardDialog(@NonNull Context context, @NonNull String grade, @NonNull GoodList gl, @NonNull RewardDialog.DismissListener listener) {
        super(context, R.style.dialog);
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(grade, "mgrade");
        Intrinsics.checkNotNullParameter(gl, "mGoodList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mContext = context;
        this.mgrade = grade;
        this.mGoodList = gl;
        this.listener = listener;
        // Starting message as empty means dismiss never passes a null message to the listener.
        this.message = "";
    }

    /**
     * 取消Dialog时触发
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is called after the window is dismissed, on every dismiss call, including
        // the ones made by each button handler.
        this.listener.onDismissed(this, this.message);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returns false without calling super, so the dialog's default key-down handling, such as
        // the back key, does not run here.
        return false;
    }

    @NonNull
    public final RewardDialog setTouchOutsideCancelable(boolean cancelable) {
        super.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * 打开Dialog
     */
    @NonNull
    public final RewardDialog display() {
        // Skips show while the dialog is already visible; it returns this so calls can be chained
        // after construction.
        if (!this.isShowing()) {
            this.show();
        }
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.card_getaward);
        View animatedView = this.findViewById(R.id.turn_tips12);
        Intrinsics.checkNotNullExpressionValue(animatedView, "findViewById(...)");
        ImageView animatedImage = (ImageView) animatedView;
        AnimUtil.Companion.getInstance().animate(animatedImage, 10000L);
        this.tipsText = (TextView) this.findViewById(R.id.tv_tips1);
        this.goodsImage = (ImageView) this.findViewById(R.id.tv_tips3);
        this.fireworksView = (ImageView) this.findViewById(R.id.iv_yanhua);
        this.goodsNameView = (TextView) this.findViewById(R.id.tv_pic_name);
        this.jumpGoView = (TextView) this.findViewById(R.id.tv_jumpGo);
        this.laterView = (TextView) this.findViewById(R.id.tv_overGo);
        this.confirmView = (ImageView) this.findViewById(R.id.img_bottom_OK);
        // 标题
        View titleView = this.findViewById(R.id.tv_tips2);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        TextView titleText = (TextView) titleView;
        String mstitle = "恭喜您获得如下奖励，奖品已发至“我的物品”中查看~";
        String prefix = Static_url.getInstance().Cut_OutQ(mstitle, "“我的物品”");
        SpannableString title = new SpannableString("恭喜您获得如下奖励，奖品已发至“我的物品”中查看~");
        // The span starts at the length of the string Cut_OutQ returns for the title and marker
        // and covers six characters, the length of “我的物品” with its quote marks; 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.color_EB2727)), prefix.length(), prefix.length() + 6, 33);
        titleText.setText(title);
        // 按钮区域
        RewardDialog dialog = this;
        ImageView confirm = this.confirmView;
        if (confirm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img_bottom_OK");
            confirm = null;
        }
        // Each button is wired through the throttled click helper to a static handler that
        // receives this dialog.
        TopLevelFunctionKt.setThrottledClickListener(confirm, view -> onConfirmClick(dialog, view));
        TextView jumpGo = this.jumpGoView;
        if (jumpGo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_jumpGo");
            jumpGo = null;
        }
        TopLevelFunctionKt.setThrottledClickListener(jumpGo, view -> onJumpClick(dialog, view));
        TextView later = this.laterView;
        if (later == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_overGo");
            later = null;
        }
        TopLevelFunctionKt.setThrottledClickListener(later, view -> onLaterClick(dialog, view));
        //标签
        TextView tips;
        // Grade "-1" shows the consolation line at 15sp; any other grade is placed in the level
        // line at 17sp, so grade "3" gives 恭喜您一共通关3关卡~.
        if (Intrinsics.areEqual(this.mgrade, "-1")) {
            TextView tipsView = this.tipsText;
            if (tipsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_tips1");
                tips = null;
            } else {
                tips = tipsView;
            }

            tips.setText("请不要灰心，相信下次您的运气一 定有所好转，会抽到自己心仪的奖品~");
            tipsView = this.tipsText;
            if (tipsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_tips1");
                tips = null;
            } else {
                tips = tipsView;
            }

            tips.setTextSize(15.0F);
        } else {
            TextView tipsView = this.tipsText;
            if (tipsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_tips1");
                tips = null;
            } else {
                tips = tipsView;
            }
            tips.setText("恭喜您一共通关" + this.mgrade + "关卡~");

            tipsView = this.tipsText;
            if (tipsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_tips1");
                tips = null;
            } else {
                tips = tipsView;
            }
            tips.setTextSize(17.0F);
        }

        TextView nameView = this.goodsNameView;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_pic_name");
            nameView = null;
        }
        nameView.setText(this.mGoodList.getGoodsName());
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView goodsView = this.goodsImage;
        if (goodsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_tips3");
            goodsView = null;
        }

        imageLoader.load(goodsView, this.mGoodList.getImageUrl(), R.drawable.pic_error);
        // 相关元素处理
        RequestBuilder<GifDrawable> builder = Glide.with(MyApp.getInstance()).asGif().load(Integer.valueOf(R.mipmap.yanhua));
        ImageView fireworks = this.fireworksView;
        if (fireworks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_yanhua");
            fireworks = null;
        }
        builder.into(fireworks);
        // Scaling by 1.6 about the top-left origin enlarges the GIF, so a frame 100px wide draws
        // 160px wide; the image matrix takes effect only when the scale type is MATRIX, which is
        // set last.
        Matrix matrix = new Matrix();
        matrix.postScale(1.6F, 1.6F);
        ImageView matrixView = this.fireworksView;
        if (matrixView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_yanhua");
            matrixView = null;
        }
        matrixView.setImageMatrix(matrix);
        ImageView scaleView = null;
        ImageView current = this.fireworksView;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_yanhua");
        } else {
            scaleView = current;
        }
        scaleView.setScaleType(ImageView.ScaleType.MATRIX);
    }


    /**
     * Confirm handler: it dismisses without touching message, so the listener gets whatever
     * message already holds.
     */
    public static final Unit onConfirmClick(RewardDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.dismiss();
        return Unit.INSTANCE;
    }

    public static final Unit onJumpClick(RewardDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // goodsType must be non-null or checkNotNull throws; "1" picks the real-item message and
        // every other value picks the virtual-item message, which the listener then gets through
        // dismiss.
        String goodsType = this$0.mGoodList.getGoodsType();
        Intrinsics.checkNotNull(goodsType);
        if (Intrinsics.areEqual(goodsType, "1")) {
            this$0.message = "前往查看真实物品";
        } else {
            this$0.message = "前往查看虚拟物品";
        }
        this$0.dismiss();
        return Unit.INSTANCE;
    }

    public static final Unit onLaterClick(RewardDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The retry message is set before dismissing because dismiss reads message when it
        // notifies the listener.
        this$0.message = "再来一次";
        this$0.dismiss();
        return Unit.INSTANCE;
    }

}
