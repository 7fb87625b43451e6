/*
 * Shows an entry screen with create and join buttons and a banner. Each constructor calls init,
 * which inflates the layout, binds the views and wires the clicks. The create button starts an
 * activity for result with CREATE_CODE, while join starts one without a result. The banner gets
 * two items that open web pages, and it is hidden unless the current language is exactly "zh".
 * Both button handlers cast the view's context to Activity, so the view must be created with an
 * Activity context.
 */
package com.tencent.qcloud.tuikit.tuicommunity.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuicommunity.R;
import com.tencent.qcloud.tuikit.tuicommunity.component.banner.BannerView;
import com.tencent.qcloud.tuikit.tuicommunity.ui.page.CreateCommunityActivity;
import com.tencent.qcloud.tuikit.tuicommunity.ui.page.JoinCommunityActivity;
import com.tencent.qcloud.tuikit.tuicommunity.utils.CommunityUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.Nullable2;
import unnamed.RequiresApi2;
import unnamed.NonNull2;

public class AddCommunityView extends FrameLayout {

    private View createBtn;
    private View joinBtn;
    private BannerView bannerView;

    public AddCommunityView(@NonNull2 Context context) {
        super(context);
        init();
    }

    /**
     * Request code 1 passed to startActivityForResult. The hosting Activity receives this value in
     * onActivityResult when the create screen returns.
     */
    private static final int CREATE_CODE = 0x1;

    private void init() {
        View view =
            LayoutInflater.from(getContext()).inflate(R.layout.community_add_community_layout, this);
        createBtn = view.findViewById(R.id.create_community);
        joinBtn = view.findViewById(R.id.join_community);
        bannerView = view.findViewById(R.id.banner_view);
        // Listeners and banner data are set up before the language check. When the banner is
        // hidden it still holds its items.
        initEvent();

        // TextUtils.equals treats a null language as unequal to "zh", so a null language also
        // hides the banner.
        if (!TextUtils.equals(TUIThemeManager.getInstance().getCurrentLanguage(), "zh")) {
            bannerView.setVisibility(GONE);
        }
    }

    private void initEvent() {
        createBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateCommunityActivity.class);
                // Throws ClassCastException if the view was inflated with a context that is not an
                // Activity, such as a wrapping context.
                Activity activity = (Activity) getContext();
                activity.startActivityForResult(intent, CREATE_CODE);
            }
        });
        joinBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), JoinCommunityActivity.class);
                Activity activity = (Activity) getContext();
                activity.startActivity(intent);
            }
        });
        // Items appear in the order added: the introduction image first, then the second promotion
        // image. Each opens its page through CommunityUtil.openWebUrl with the view's context.
        List<BannerView.BannerItem> list = new ArrayList<>();
        BannerView.BannerItem item = new BannerView.BannerItem();
        item.setImageUri(R.drawable.community_introduction);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityUtil.openWebUrl(getContext(),
                    "https://cloud.tencent.com/document/product/269/75979");
            }
        });
        list.add(item);
        BannerView.BannerItem item1 = new BannerView.BannerItem();
        item1.setImageUri(R.drawable.community_im_new);
        item1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityUtil.openWebUrl(getContext(),
                    "https://cloud.tencent.com/act/pro/imnew?from=17971");
            }
        });
        list.add(item1);
        bannerView.setBannerData(list);
    }

    public AddCommunityView(@NonNull2 Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddCommunityView(@NonNull2 Context context, @Nullable2 AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21.
     */
    @RequiresApi2(api = Build.VERSION_CODES.LOLLIPOP)
    public AddCommunityView(@NonNull2 Context context, @Nullable2 AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

}
