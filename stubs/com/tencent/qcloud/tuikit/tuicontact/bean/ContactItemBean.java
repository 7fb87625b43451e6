// Stand-in for the contact bean of Tencent's chat kit (not served): one row of the contact list.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.util.Map;

public class ContactItemBean {
    /** What a pinned row does when tapped. */
    public interface ExtensionListener {
        void onClicked(Map<String, Object> param);
    }

    private final String id;
    private final String nickName;
    /**
     * No setter here, so always false; the kit's bean has setTop.
     */
    private boolean top;
    private ExtensionListener extensionListener;

    public ContactItemBean(String id, String nickName) {
        this.id = id;
        this.nickName = nickName;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isTop() {
        return top;
    }

    public ExtensionListener getExtensionListener() {
        return extensionListener;
    }
}
