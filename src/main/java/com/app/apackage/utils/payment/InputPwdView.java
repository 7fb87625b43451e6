package com.app.apackage.utils.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.apackage.R;

import unnamed.PasswordEncoder;

/**
 * 输入支付密码
 *
 */
public class InputPwdView extends LinearLayout {

    public Context context;

    public TextView timingView;
    public TextView cardNameView;
    public ImageView closeButton;
    public TextView forgetPwdView;
    public GridView keyboardGrid;
    public InputPwdView_Pwd pwdView;

    public Listener listener;
    public CountDownTimer timer;
    public boolean encryptEnabled = true;
    /**
     * Static, so one remaining-time value is shared by every instance; it is both the countdown's
     * start value and the value updated on each tick.
     */
    public static Long remainingMillis = 0L;

    public void hideForgetPwd(){
        forgetPwdView.setVisibility(GONE);
    }

    public void cancelTimer(){
        // Resetting here means a later startCountDown begins from zero unless remainingMillis is
        // set again first.
        remainingMillis = 0L;
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public void setCardName(String cardName){
        cardNameView.setText(cardName);
    }

    public void setEncryptEnabled(boolean encryptEnabled){
        this.encryptEnabled = encryptEnabled;
    }

    public void startCountDown(){
        timingView.setVisibility(VISIBLE);
        // Counts down from the shared remainingMillis in one-second ticks; each tick stores the
        // time left, so the value outlives this timer.
        timer = new CountDownTimer(remainingMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                timingView.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                remainingMillis = 0L;
            }
        };
        timer.start();
    }

    @SuppressLint("DefaultLocale")
    public final String formatTime(Long millis){
        // Integer division truncates: 3725000 ms gives s=3725, m=62, h=1 and "1:02:05"; 125000 ms
        // gives h=0 and "02:05".
        Long s = millis / 1000;
        Long m = s / 60;
        Long h = m / 60;
        if (h > 0){
            return String.format("%d:%02d:%02d",h,m % 60, s % 60);
        } else {
            return String.format("%02d:%02d",m % 60, s % 60);
        }
    }

    /**
     * 初始化视图
     */
    @SuppressLint("MissingInflatedId")
    public void initView(){
        context = this.getContext();
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.inputpwd_layout,this);

        timingView = view.findViewById(R.id.tv_Timing);
        cardNameView = view.findViewById(R.id.tv_cardName);
        closeButton = view.findViewById(R.id.MyPwdInput_close);
        forgetPwdView = view.findViewById(R.id.MyPwdInput_forgetpwd);
        keyboardGrid = view.findViewById(R.id.MyPwdInput_list);
        pwdView = (InputPwdView_Pwd)findViewById(R.id.MyPwdInput_inputpwd);

        keyboardGrid.setAdapter(new PwdKeyAdapter());

        bindListeners();
    }

    public void bindListeners(){
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(listener != null) listener.hide();
            }
        });
        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(listener != null) listener.forgetPwd();
            }
        });
        // Positions 0 to 8 map to digits 1 to 9 (position 4 gives "5"), 10 gives "0", 11 deletes
        // the last digit, and position 9 is the blank key and does nothing.
        keyboardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                if(pos == 11){
                    pwdView.deleteDigit();
                } else if(pos == 10){
                    pwdView.appendDigit("0");
                } else if(pos != 9){
                    pwdView.appendDigit(""+(1+pos));
                }
            }
        });
        pwdView.setOnFinishListener(new InputPwdView_Pwd.OnFinishListener(){
            @Override
            public void onFinish(String pwd) {
                // Without a listener the finished password is dropped, and the digits stay in the
                // box until cleared.
                if(listener != null){
                    String pwdStr = encryptEnabled ? PasswordEncoder.encode(pwd) : pwd;
                    listener.finishPwd(pwdStr);
                }
            }
        });
    }

    /**
     * 清空密码输入框
     */
    public void clearPwd(){
        if (pwdView != null){
            pwdView.clear();
        }
    }

    /**
     * 密码键盘视图适配器
     */
    public class PwdKeyAdapter extends BaseAdapter{
        /**
         * Supplies the twelve key cells; their positions match the mapping in the item click
         * listener, with 9 blank, 10 the zero key and 11 the delete icon.
         */
        @Override
        public int getCount() {
            return 12;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so each branch
            // below sets the visibility of both the text and the delete icon.
            View view =  LayoutInflater.from(context).inflate(R.layout.myinputviewlist_item,parent,false);
            TextView tv = view.findViewById(R.id.myInputPwdListItem_tv);
            if(position == 9){
                // 空位
                tv.setVisibility(GONE);
                view.findViewById(R.id.myInputPwdListItem_delete).setVisibility(GONE);
            } else if(position == 10){
                // 0
                view.findViewById(R.id.myInputPwdListItem_delete).setVisibility(GONE);
                tv.setVisibility(VISIBLE);
                tv.setText("0");
            } else if(position == 11){
                // 删除
                view.findViewById(R.id.myInputPwdListItem_delete).setVisibility(VISIBLE);
                tv.setVisibility(GONE);
            } else {
                // 普通digit
                tv.setText(""+(1+position));
                view.findViewById(R.id.myInputPwdListItem_delete).setVisibility(GONE);
                tv.setVisibility(VISIBLE);
            }
            return view;
        }
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * Callbacks from the panel: hide for the close button, forgetPwd for the forget link,
     * finishPwd once six digits are entered.
     */
    public interface Listener{
        public void hide();
        public void forgetPwd();
        public void finishPwd(String s);
    }

    public InputPwdView(Context context){
        super(context);
        initView();
    }
    public InputPwdView(Context context, AttributeSet attr){
        super(context,attr);
        initView();
    }
    public InputPwdView(Context context, AttributeSet attr, int interval){
        super(context,attr,interval);
        initView();
    }
}
