/*
 * Presents a list of strings in a full-width popup where one row at a time is marked selected, and
 * reports the chosen string to an OrderSelectListener when the OK view is tapped. The constructor
 * inflates the content, wires the OK and back buttons, builds the list through initRecyclerView,
 * and creates a PopupWindow subclass whose showAtLocation and dismiss also fade the host
 * activity's window alpha through animateWindowAlpha. Selection lives in selectedItem and
 * selectedIndex, which row clicks update and the OK handler reads; the back button closes without
 * reporting.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.dream.R;

import java.util.List;

public class OrderPopup {
    public List<String> items;
    public OrderSelectListener listener;
    public ItemAdapter adapter;
    public View contentView;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    /**
     * Text of the selected row, reported by the OK button and kept in step with selectedIndex by
     * row clicks.
     */
    public String selectedItem = "";
    public int selectedIndex = 0; // 当前选中项的索引

    // 构造函数，参数依次为：上下文、数据源
    public OrderPopup(Activity context, List<String> items) {
        // The first item starts selected, matching selectedIndex 0; an empty list makes get(0)
        // throw IndexOutOfBoundsException before anything is inflated.
        this.selectedItem = items.get(0);
        // 初始化弹窗布局
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_order, null);
        recyclerView = contentView.findViewById(R.id.my_recycler);
        TextView tvok = contentView.findViewById(R.id.tv_ok);
        ImageView backBtn = contentView.findViewById(R.id.mag_tab_back);
        tvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha; listener must have been set through
                // setListener beforehand, or the next line throws NullPointerException after the
                // popup has closed.
                popupWindow.dismiss();
                listener.onClick(selectedItem);
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        this.selectedIndex = 0;
        // items must be assigned before initRecyclerView, which hands this field to the adapter
        // and reads it on every bind.
        this.items = items;
        // 初始化RecyclerView
        initRecyclerView(context);

        // Focusable popup, full width and as tall as its content; the anonymous subclass ties
        // window dimming to showing and hiding.
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                // The dim runs only while the activity is alive; for a finishing activity the
                // popup still shows but window alpha is left unchanged.
                if (context != null && !context.isFinishing()) {
                    Window window = context.getWindow();
                    animateWindowAlpha(window, true);
                }
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                // Fades the window back from 0.5 to 1.0 whenever dismiss runs, whether from the OK
                // or the back handler, again skipped for a finishing activity.
                if (context != null && !context.isFinishing()) {
                    Window window = context.getWindow();
                    animateWindowAlpha(window, false);
                }
                super.dismiss();
            }
        };

        // 设置弹窗属性
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupInputCardAnim);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Builds a vertical list whose bind callback both labels each row and sets its icon from
     * selectedIndex; it reads items and recyclerView, so both must be set before it is called.
     */
    public final void initRecyclerView(Activity context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Without an item animator, rows are redrawn directly when the list refreshes.
        recyclerView.setItemAnimator(null);
        // Keeps up to 300 off-screen row views cached instead of rebinding them on scroll.
        recyclerView.setItemViewCacheSize(300);

        adapter = new ItemAdapter(context, items, R.layout.item_popup_order);
        adapter.setOnBindListener(new ItemAdapter.OnBindListener() {
            @Override
            public void onBindViewHolderbh(ItemViewHolder holder, final int position) {
                RelativeLayout rlItem = holder.getView(R.id.rl_item);
                TextView name = holder.getView(R.id.tv_name);
                ImageView icon = holder.getView(R.id.icon_xuanze);

                name.setText(items.get(position));

                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 更新选中项
                        selectedItem = items.get(position);
                        // position is captured when the row is bound; because notifyDataSetChanged
                        // rebinds every row, each listener is replaced by one holding the current
                        // position.
                        selectedIndex = position;

                        // 直接更新当前项的图标
                        icon.setBackgroundResource(R.mipmap.xuanzey);

                        // 通知适配器刷新所有项
                        adapter.notifyDataSetChanged();
                    }
                });

                // 根据选中状态设置图标
                if (selectedIndex == position) {
                    // Both branches set the icon on every bind because a recycled holder keeps
                    // whatever icon its previous row had; after a click only the row at
                    // selectedIndex shows xuanzey and all others xuanzew.
                    icon.setBackgroundResource(R.mipmap.xuanzey);
                } else {
                    icon.setBackgroundResource(R.mipmap.xuanzew);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setListener(OrderSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, int gravity) {
        if (popupWindow != null) {
            // Zero offsets place the popup purely by gravity within anchor's window, and the
            // overridden showAtLocation starts the dim.
            popupWindow.showAtLocation(anchor, gravity, 0, 0);
        }
    }

    /**
     * Animates window alpha linearly over 400 ms, from 1.0 to 0.5 when isDim is true and from 0.5
     * to 1.0 otherwise; for example, 200 ms into a dim the alpha is 0.75.
     */
    public final void animateWindowAlpha(Window window, boolean isDim) {
        ValueAnimator animator = isDim ?
                ValueAnimator.ofFloat(1.0f, 0.5f) :
                ValueAnimator.ofFloat(0.5f, 1.0f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame reads the current attributes, changes only alpha and writes them
                // back, since setAttributes applies the whole LayoutParams object.
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });

        LinearInterpolator interpolator = new LinearInterpolator();
        animator.setDuration(400);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    /**
     * 订单选择监听器接口
     */
    @FunctionalInterface
    public interface OrderSelectListener {
        void onClick(String item);
    }
}
