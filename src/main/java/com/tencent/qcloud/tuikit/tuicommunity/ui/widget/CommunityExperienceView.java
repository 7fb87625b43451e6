/*
 * Shows an experience name and a state label inside a FrameLayout. The name comes first from the
 * content_text styleable attribute and can be replaced by setExperience. The state label changes
 * only when setState(true) is called.
 */
package com.tencent.qcloud.tuikit.tuicommunity.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicommunity.R;

import unnamed.Nullable2;
import unnamed.RequiresApi2;

public class CommunityExperienceView extends FrameLayout {

    private TextView experienceName;
    private TextView experienceState;

    public CommunityExperienceView(Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes finds no content_text value, so getString
        // returns null and the name shows empty text.
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        View view =
            LayoutInflater.from(context).inflate(R.layout.community_experience_layout, this);
        experienceName = view.findViewById(R.id.experience_name);
        experienceState = view.findViewById(R.id.experience_state);
        TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommunityExperienceView);
        String text = typedArray.getString(R.styleable.CommunityExperienceView_content_text);
        experienceName.setText(text);
        // The TypedArray is recycled only after the attribute is read; reading it after recycle is
        // not allowed.
        typedArray.recycle();
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21.
     */
    @RequiresApi2(api = Build.VERSION_CODES.LOLLIPOP)
    public CommunityExperienceView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public CommunityExperienceView(Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommunityExperienceView(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setExperience(String name) {
        experienceName.setText(name);
    }

    /**
     * Passing true shows the completed text and disables the label. Passing false changes nothing,
     * so a label once set to completed stays that way.
     */
    public void setState(boolean isDefault) {
        if (isDefault) {
            experienceState.setText(R.string.community_completed);
            experienceState.setEnabled(false);
        }
    }
}
