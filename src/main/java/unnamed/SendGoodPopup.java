/*
 * Shows a popup from layout_popup_send_good where the user picks an express name and types a
 * number. Tapping the name opens ExpressDeliveryActivity through TUICore and copies the name it
 * returns. Tapping OK hands both texts to the OnSendListener, and the back icon dismisses the
 * popup. The PopupWindow subclass dims the activity window to half opacity while the popup shows
 * and restores it on dismiss, each over 400 ms.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCaller;

import com.torvalio.dream.R;
import com.tencent.qcloud.tuicore.TUICore;

public class SendGoodPopup {

    public PopupWindow popupWindow;

    public View contentView;

    /**
     * Must be set through setOnSendListener before OK is tapped. The click handler calls it
     * without a null check, so an unset listener throws NullPointerException.
     */
    public OnSendListener listener;
    public SendGoodPopup(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_send_good, null);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_express_name = contentView.findViewById(R.id.tv_express_name);
        EditText et_kuaidan = contentView.findViewById(R.id.et_kuaidan);
        ImageView back = contentView.findViewById(R.id.mag_tab_back);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both fields at tap time, even if the number is empty, and does not dismiss
                // the popup itself.
                listener.onSend(tv_express_name.getText().toString(), et_kuaidan.getText().toString());
            }
        });
        tv_express_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity must be an ActivityResultCaller, or this cast fails on tap. A
                // missing result or an empty name leaves the current text unchanged.
                TUICore.startActivityForResult((ActivityResultCaller) activity, "ExpressDeliveryActivity", null, stringActivityResult -> {
                    if (stringActivityResult.getData() == null) return;
                    String result = stringActivityResult.getData().getStringExtra("EditName_key");
                    if (!TextUtils.isEmpty(result))
                        tv_express_name.setText(result);
                });
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden dismiss, so the window brightens back as well.
                popupWindow.dismiss();
            }
        });

        // The last argument makes the popup focusable, which the EditText needs to receive
        // keyboard input. The width fills the parent and the height wraps the content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                // When the activity is finishing, the dimming is skipped but the popup is still
                // shown, and dismiss does the same.
                if (null != activity&&!activity.isFinishing()) {
                    Window window = activity.getWindow();
                    applyWindowDim(window, true);
                }
                super.showAtLocation(parent, gravity, x, y);
            }


            @Override
            public void dismiss() {
                if (null != activity&&!activity.isFinishing()) {
                    Window window = activity.getWindow();
                    applyWindowDim(window, false);
                }
                super.dismiss();
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        // Touches outside the popup do not dismiss it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupInputCardAnim);
        // The keyboard may open over the popup, and the window resizes so the input stays visible.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });


    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    @FunctionalInterface
    public interface OnSendListener {
        void onSend(String expressName, String expressNumber);
    }

    /**
     * The offsets are zero, so the popup sits exactly where gravity places it in the anchor's
     * window.
     */
    public void showAt(View anchor, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor, gravity, 0, 0);
        }
    }

    public final void applyWindowDim(final Window window, boolean open) {
        ValueAnimator valueAnimator;
        if (open) {
            // Opening animates alpha from 1.0 down to 0.5 and closing animates it from 0.5 back
            // up. Each starts from a fixed value, not from the window's current alpha.
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            //取得当前透明度的值
            float value = (float) valueAnimator1.getAnimatedValue();
            // The params are written back on every frame, because changing the returned object
            // alone does not update the window.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = value;
            window.setAttributes(layoutParams);
        });
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The interpolator is linear over 400 ms, so alpha changes evenly. Halfway through
        // opening, at 200 ms, it is 0.75.
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.start();

    }

}
