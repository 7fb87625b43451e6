/*
 * Hosts a contact list screen with a back button and a search icon, and routes taps on list rows
 * to other contact pages. onCreate inflates the layout and wires the two header buttons, then
 * initViews builds the presenter, attaches it to the contact layout and installs the row click
 * listener. Row taps are dispatched by position: the first two rows open fixed pages, and every
 * other row either runs the contact's own extension handler or opens a friend profile.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.apackage.base.java.BaseLightActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.GroupListActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.NewFriendActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactLayout;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;

public class SkipTUIContact extends BaseLightActivity implements View.OnClickListener {
    private ContactLayout mContactLayout;
    private ContactPresenter presenter;
    private ImageView mag_tab_search;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skip_tuicontact);
        // 返回键
        findViewById(R.id.mag_tab_back).setOnClickListener(this);
        //右上角图标
        mag_tab_search = findViewById(R.id.mag_tab_search);
        mag_tab_search.setOnClickListener(this);

        mContactLayout = findViewById(R.id.contact_layout);
        initViews();
    }

    private void initViews() {
        // The presenter gets its friend list listener before it is handed to the layout, and
        // initDefault runs only after setPresenter, so the layout already holds a presenter when
        // it initialises.
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mContactLayout.setPresenter(presenter);
        mContactLayout.initDefault();

        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // Positions 0 and 1 are fixed entries whatever contact is passed; each page here
                // is started from the application context rather than this activity, which is why
                // FLAG_ACTIVITY_NEW_TASK is added every time.
                if (position == 0) {
                    Intent intent = new Intent(TUIContactService.getAppContext(), NewFriendActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TUIContactService.getAppContext().startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(TUIContactService.getAppContext(), GroupListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TUIContactService.getAppContext().startActivity(intent);
                } else {
                    // A pinned contact with an extension listener hands control to that listener,
                    // passing this activity under the "context" key; a pinned row without a
                    // listener falls through to the profile page like any other contact.
                    if (contact.isTop() && contact.getExtensionListener() != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("context", SkipTUIContact.this);
                        contact.getExtensionListener().onClicked(param);
                    } else {
                        Intent intent = new Intent(TUIContactService.getAppContext(), FriendProfileActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The profile page receives the tapped contact's ID under the "userID"
                        // extra.
                        intent.putExtra("userID", contact.getId());
                        TUIContactService.getAppContext().startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mag_tab_back) {//返回
            finish();
        } else if (id == R.id.mag_tab_search) {//搜索
            // Search is opened through TUICore by the registered name "SearchMainActivity" with no
            // parameters, not by class reference.
            TUICore.startActivity("SearchMainActivity", null);
        }
    }

}
