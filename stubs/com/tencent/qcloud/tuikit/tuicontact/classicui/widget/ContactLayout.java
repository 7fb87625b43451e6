// Stand-in for the contact layout of Tencent's chat kit (not served): holds the contact list.
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

public class ContactLayout extends FrameLayout {
    private final ContactListView listView;
    private ContactPresenter presenter;

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ContactListView(context, null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
        presenter.setContactListView(listView);
    }

    public void initDefault() {
        if (presenter != null) presenter.loadContacts();
    }

    public ContactListView getContactListView() {
        return listView;
    }
}
