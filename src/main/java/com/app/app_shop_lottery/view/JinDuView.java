/*
 * Draws a horizontal progress bar: a light grey rounded rectangle across the whole view, a yellow
 * rounded rectangle whose width is progress's share of the width, and a red "progress/max" label.
 * setProgress stores both values and calls postInvalidate, which may be used off the UI thread,
 * and onDraw reads them back to size the fill and place the label. A thread held in a field can
 * instead step progress by one every 70 ms up to max.
 */
package com.app.app_shop_lottery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.app.app_shop_lottery.R;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class JinDuView  extends View {


    private Paint paint;
    private int viewWidth, viewHeight;   //视图的宽度和高度
    protected int progress = 0;  //进度值
    private int max=0;
    private Context context;

    /**
     * Setting max to 100 here keeps onDraw's division by max nonzero before setProgress is first
     * called.
     */
    public JinDuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        this.context=context;
    }

    /**
     * 设置 加载进度的最大值
     * @param max
     */
    public void setMax(int max){
        this.max=max;
    }

    /**
     * 加载完毕时的做的操作
     */
    private void onLoadFinished(){
        // Toast needs a Looper on the calling thread, so one is prepared for this worker thread
        // and loop runs its queue to show the message.
        Looper.prepare();
        Toast.makeText(getContext(),"加载完毕",Toast.LENGTH_SHORT).show();
        Looper.loop();
        progressThread.stop();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);

        viewHeight=getMeasuredHeight();
        viewWidth=getMeasuredWidth();

        paint.setColor(getResources().getColor(R.color.color_f4f4f4));

        //  背景
        paint.setStrokeWidth(viewWidth);
        RectF rectF_inside = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(rectF_inside, 15, 15, paint);

        //实际的进度
        paint.setColor(getResources().getColor(R.color.color_FFE21C));
        // Multiplying before dividing keeps integer math from truncating the ratio to 0: width
        // 300, progress 25, max 100 gives 300*25/100 = 75 px.
        RectF rectF = new RectF(0,0, viewWidth* progress/max, viewHeight);
        canvas.drawRoundRect(rectF, 15, 15, paint);

        //进度文字
        String text =progress+"/"+max;
        Rect rect = new Rect();
        paint.setTextSize(28);
        paint.setColor(Color.RED);
        paint.getTextBounds(text, 0, text.length(), rect);//得到字体宽高
        // The label moves right as progress grows. It starts at the fill's end minus the same
        // share of its own width, so at progress == max it ends flush with the right edge. For
        // width 300, text width 40 and progress 50/100, x is 150 - 20 = 130. Adding half the text
        // height to the centre line gives the baseline.
        canvas.drawText(text, (viewWidth* progress/max)-(int)((rect).width()*progress/max),(viewHeight/2)+(int)(rect.height()/2), paint);
    }

    /**
     * 加载进度条的线程
     */
    private Thread progressThread=new Thread(){
        @Override
        public void run() {
            // Each pass advances progress by one or, at max, calls onLoadFinished, then sleeps 70
            // ms and requests a redraw, so going from 0 to 100 takes about 7 s.
            while (true) {
                //主要判断progress是否小于max
                try {
                    if (progress < max) {
                        progress++;
                    }else {
                        onLoadFinished();
                    }
                    Thread.sleep(70);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //重新绘制视图
                postInvalidate();
            }
        }
    };

    public void setProgress(int progress,int max){
        this.progress=progress;
        this.max=max;
        // Zero or negative max becomes 1, so the divisions in onDraw never see zero.
        if (this.max<=0){
            this.max=1;
        }
        postInvalidate();
    }


}
