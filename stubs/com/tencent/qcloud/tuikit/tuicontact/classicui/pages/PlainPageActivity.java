// Part of the stand-in for Tencent's chat kit (not served): a plain page with a title and a line
// of text, for the kit's screens that the app only opens.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.R;

public abstract class PlainPageActivity extends AppCompatActivity {
    protected abstract String title();

    protected String text() {
        return "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        ((TextView) findViewById(R.id.plain_title)).setText(title());
        ((TextView) findViewById(R.id.plain_text)).setText(text());
        findViewById(R.id.plain_back).setOnClickListener(v -> finish());
    }
}
