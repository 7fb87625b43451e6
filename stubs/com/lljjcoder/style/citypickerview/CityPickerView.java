// Stand-in for lljjcoder's city picker (not served): a dialog of three lists, province, city and
// district, over the data file assets/city_data.json ([{name, city: [{name, area: [..]}]}]).
// Confirm reports the three chosen names, cancel or back reports a cancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private JSONArray data = new JSONArray();
    private final int[] chosen = new int[3];

    public void init(Context context) {
        this.context = context;
        // Reads the app's own asset, where the library loads its own bundled city data; a missing
        // or unreadable file leaves the lists empty.
        try (InputStream in = context.getAssets().open("city_data.json")) {
            data = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            data = new JSONArray();
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(config.cancelText), title = button(config.title), confirm = button(config.confirmText);
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        // Always three levels whatever config.wheelType says, unlike the library, whose picker
        // shows only the levels its wheel type asks for.
        ListView[] views = new ListView[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new ListView(context);
            views[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists.addView(views[i], new LinearLayout.LayoutParams(0, dp(240), 1));
            int level = i;
            views[i].setOnItemClickListener((parent, view, position, id) -> {
                chosen[level] = position;
                for (int j = level + 1; j < 3; j++) chosen[j] = 0;
                fill(views);
            });
        }
        root.addView(lists);
        chosen[0] = Math.max(0, indexOf(names(data, 0, 0), config.defaultProvinceName));
        chosen[1] = Math.max(0, indexOf(names(data, 1, 0), config.defaultCityName));
        chosen[2] = Math.max(0, indexOf(names(data, 2, 0), config.defaultDistrict));
        fill(views);
        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // A district is reported even for PRO or PRO_CITY, and each bean carries only a name,
            // where the library's beans also carry ids.
            if (listener != null) listener.onSelected(new ProvinceBean(at(0)), new CityBean(at(1)), new DistrictBean(at(2)));
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private String at(int level) {
        List<String> names = names(data, level, 0);
        return chosen[level] < names.size() ? names.get(chosen[level]) : "";
    }

    private void fill(ListView[] views) {
        for (int level = 0; level < 3; level++) {
            List<String> names = names(data, level, 0);
            views[level].setAdapter(new ArrayAdapter<String>(context, 0, names) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View item = config.customItemLayout != 0
                            ? LayoutInflater.from(context).inflate(config.customItemLayout, parent, false)
                            : new TextView(context);
                    TextView text = config.customItemTextViewId != 0 ? item.findViewById(config.customItemTextViewId) : (TextView) item;
                    text.setText(getItem(position));
                    return item;
                }
            });
            views[level].setItemChecked(chosen[level], true);
        }
    }

    /** The names at [level] (0 provinces, 1 cities, 2 districts) under the chosen province and city. */
    private List<String> names(JSONArray array, int level, int depth) {
        List<String> out = new ArrayList<>();
        try {
            if (depth == level) {
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.get(i);
                    out.add(item instanceof JSONObject ? ((JSONObject) item).getString("name") : item.toString());
                }
                return out;
            }
            if (chosen[depth] >= array.length()) return out;
            JSONObject parent = array.getJSONObject(chosen[depth]);
            return names(parent.getJSONArray(depth == 0 ? "city" : "area"), level, depth + 1);
        } catch (Exception e) {
            return out;
        }
    }

    private static int indexOf(List<String> names, String name) {
        return names.indexOf(name);
    }

    private TextView button(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
