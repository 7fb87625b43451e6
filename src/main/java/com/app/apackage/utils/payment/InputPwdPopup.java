/*
 * Wraps an InputPwdView in a PopupDialog placed at the bottom of the screen, and relays the view's
 * three callbacks to a listener set on this object. The constructor wires everything, so show,
 * setListener and dismiss can be called in any order afterwards.
 */
package com.app.apackage.utils.payment;

import android.content.Context;
import android.view.Gravity;

import unnamed.PopupDialog;

/**
 * 输入密码弹出框
 *
 */
public class InputPwdPopup {

    public PopupDialog popup;
    public InputPwdView pwdView;
    public Context context;
    public InputPwdView.Listener listener;

    public InputPwdView getPwdView(){
        return pwdView;
    }

    public PopupDialog getPopup(){
        return popup;
    }

    public void show(){
        popup.show();
    }

    public void bindListener(){
        // The forwarder reads the listener field when each callback fires, so a listener set later
        // via setListener still receives events.
        pwdView.setListener(new InputPwdView.Listener(){
            @Override
            public void finishPwd(String pwd) {
                listener.finishPwd(pwd);
            }

            @Override
            public void forgetPwd() {
                listener.forgetPwd();
            }

            @Override
            public void hide() {
                listener.hide();
            }
        });
    }

    public void setListener(InputPwdView.Listener listener){
        this.listener = listener;
    }

    public void dismiss(){
        // Clearing first means the next show starts with an empty entry box.
        this.pwdView.clearPwd();
        this.popup.dismiss();
    }

    public InputPwdPopup(Context context){
        this.context = context;
        popup = new PopupDialog(context);
        pwdView = new InputPwdView(this.context);
        popup.setContentView(pwdView).build().setGravity(Gravity.BOTTOM);
        bindListener();
    }

}
