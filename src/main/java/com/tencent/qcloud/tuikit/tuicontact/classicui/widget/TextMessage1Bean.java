/*
 * Wraps an IM message as a text message bean, copying the text from the message's text element and
 * reusing that same string as both the display string and the extra value.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessage1Bean extends TUIMessageBean {

    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // With no text element, text keeps its previous value (null on a fresh bean), and that
        // value is still passed to setExtra.
        if (v2TIMMessage.getTextElem() != null) {
            text = v2TIMMessage.getTextElem().getText();
        }
        setExtra(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
