/*
 * Shows a popup sheet with up to three text options and a back button. The dimming effect works by
 * overriding the PopupWindow's showAtLocation and dismiss: showing fades the activity window's
 * alpha down, and dismissing fades it back. Option clicks pass the option text and the popup
 * itself to an OnOptionClickListener, and the back button just dismisses. Callers pick which rows
 * and dividers are visible through the hide and show methods before calling showAtLocation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.apackage.R;

public class TextOptionPopup implements View.OnClickListener {
    public PopupWindow popupWindow;
    public TextView secondText;
    public TextView firstText;
    public TextView thirdText;
    public TextView backView;
    public ImageView divider2;
    public ImageView divider1;
    public OnOptionClickListener listener;

    public TextOptionPopup(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.imchat_layout_popup, null);
        firstText = (TextView) view.findViewById(R.id.popup_txt1);
        secondText = (TextView) view.findViewById(R.id.popup_txt2);
        thirdText = (TextView)view.findViewById(R.id.popup_txt3);
        divider1 = (ImageView)view.findViewById(R.id.view_xian1);
        divider2 = (ImageView)view.findViewById(R.id.view_xian2);
        backView = (TextView)view.findViewById(R.id.popup_back);
        ((TextView)firstText).setOnClickListener((View.OnClickListener) this);
        ((TextView)secondText).setOnClickListener((View.OnClickListener)this);
        ((TextView)thirdText).setOnClickListener((View.OnClickListener)this);
        ((TextView)backView).setOnClickListener((View.OnClickListener)this);
        // The PopupWindow is full width (-1 is MATCH_PARENT), wraps its content height (-2 is
        // WRAP_CONTENT), and is focusable. The window animation is skipped while the activity is
        // finishing, but the popup itself still shows or dismisses.
        popupWindow = new PopupWindow(view, -1, -2, true) {
            public void dismiss() {
                if (activity != null && !activity.isFinishing()) {
                    Window window = activity.getWindow();
                    TextOptionPopup.this.animateWindowAlpha(window, false);
                }

                super.dismiss();
            }

            public void showAtLocation(View parent, int gravity, int x, int y) {
                if (activity != null && !activity.isFinishing()) {
                    Window window = activity.getWindow();
                    TextOptionPopup.this.animateWindowAlpha(window, true);
                }

                super.showAtLocation(parent, gravity, x, y);
            }
        };
        // A background drawable is set together with setOutsideTouchable(false), so touches
        // outside the popup do not dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupInputCardAnim);
        // Input method mode 1 is INPUT_METHOD_NEEDED, and soft input mode 16 is
        // SOFT_INPUT_ADJUST_RESIZE.
        popupWindow.setInputMethodMode(1);
        popupWindow.setSoftInputMode(16);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    public void hideFirstText() {
        firstText.setVisibility(View.GONE);
    }

    public void hideSecondText() {
        secondText.setVisibility(View.GONE);
    }

    public void hideThirdText() {
        thirdText.setVisibility(View.GONE);
    }

    /**
     * This hides the same first text row as hideFirstText.
     */
    public void hideTitle() {
       firstText.setVisibility(View.GONE);
    }

    public void showFirstText(String text) {
        firstText.setVisibility(View.VISIBLE);
        firstText.setText(text);
    }

    /**
     * Only the first divider and the second row are made visible. The first row's visibility is
     * left unchanged, so a row hidden earlier stays hidden even though its text is updated.
     */
    public void showTwoLines(String text1, String text2) {
        divider1.setVisibility(View.VISIBLE);
        secondText.setVisibility(View.VISIBLE);
        firstText.setText(text1);
        secondText.setText(text2);
    }

    public void showThreeLines(String text1, String text2, String text3) {
        divider1.setVisibility(View.VISIBLE);
        divider2.setVisibility(View.VISIBLE);
        secondText.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);
    }

    public void setListener(OnOptionClickListener newListener) {
        listener = newListener;
    }
    public void setFirstTextColor(int color) {
        firstText.setTextColor(color);
    }

    public void setSecondTextColor(int color) {
        secondText.setTextColor(color);
    }

    public void setThirdTextColor(int color) {
        thirdText.setTextColor(color);
    }

    /**
     * The popup is placed at zero offset from the position given by the gravity, relative to the
     * anchor's window.
     */
    public void showAtLocation(View anchor, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor, gravity, 0, 0);
        }

    }

    /**
     * Showing animates alpha from 1.0 to 0.5, and hiding animates it from 0.5 back to 1.0,
     * linearly over 200 ms. On each frame the current value is written into the window's layout
     * params.
     */
    public final void animateWindowAlpha(final Window window, boolean isShow) {
        ValueAnimator alphaAnim;
        if (isShow) {
            alphaAnim = ValueAnimator.ofFloat(1.0F, 0.5F);
        } else {
            alphaAnim = ValueAnimator.ofFloat(0.5F, 1.0F);
        }

        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (Float)animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        LinearInterpolator interpolator = new LinearInterpolator();
        alphaAnim.setDuration(200L);
        alphaAnim.setInterpolator(interpolator);
        alphaAnim.start();
    }

    /**
     * setListener must be called before an option row is clicked, because the listener is used
     * without a null check. The listener receives the popup and decides whether to dismiss it. The
     * back button dismisses directly.
     */
    public void onClick(View v) {
        int id = v.getId();
         if (id == R.id.popup_txt1) {
            listener.onClick(firstText.getText().toString(), popupWindow);
        } else if (id == R.id.popup_txt2) {
            listener.onClick(secondText.getText().toString(), popupWindow);
        } else if (id == R.id.popup_txt3) {
            listener.onClick(thirdText.getText().toString(), popupWindow);
        }else if (id == R.id.popup_back) {
            popupWindow.dismiss();
        }

    }

    @FunctionalInterface
    public interface OnOptionClickListener {
        void onClick(String option, PopupWindow popUpWindow);
    }
}
