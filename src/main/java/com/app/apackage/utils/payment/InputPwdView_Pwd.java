package com.app.apackage.utils.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.apackage.R;

import java.util.Iterator;
import java.util.Stack;

/**
 * 密码显示
 *
 */
@SuppressLint("AppCompatCustomView")
public class InputPwdView_Pwd extends TextView {

    /**
     * Dot count read by onDraw; appendDigit, deleteDigit and clear set it from the stack size.
     */
    public int pwdCount;
    public int pwdLength = 6;
    public int borderWidth = 8;
    public int cornerRadius = 6;
    public int borderColor = 0xFFCCCCCC;
    public int dotRadius = 12;
    public int dotColor = 0xFF000000;
    public int lineWidth = 3;
    public int padding = 2;

    public Paint bgPaint;
    public Paint dotPaint;

    public Stack<String> digits = new Stack<String>();

    public OnFinishListener onFinishListener;

    // 向输入框添加 digit
    public void appendDigit(String digit){
        pwdCount = digits.size();
        // The limit is the literal 6, not pwdLength; once the stack is full, further digits are
        // ignored until a delete or clear.
        if(pwdCount < 6){
            digits.add(digit);
            pwdCount = digits.size();
            if(pwdCount == 6){
                StringBuffer sb = new StringBuffer();
                // Stack iterates from bottom to top, so digits are joined in the order they were
                // entered, e.g. 1,2,3,4,5,6 gives "123456".
                Iterator<String> iterator = digits.iterator();
                while(iterator.hasNext()){
                    sb.append(iterator.next());
                }
                onFinishListener.onFinish(sb.toString());
            }
            // Schedules a redraw so the new dot appears.
            this.postInvalidate();
        }
    }

    public void deleteDigit(){
        if(!digits.isEmpty()){
            digits.pop();
            pwdCount = digits.size();
            if(pwdCount < 7){
                this.invalidate();
            }
        }
    }

    public InputPwdView_Pwd(Context context, AttributeSet attrs){
        super(context,attrs);
        this.initPaints(context,attrs);
    }

    public final void initPaints(Context context, AttributeSet attrs){
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(borderColor);
        bgPaint.setStrokeWidth(borderWidth);
        bgPaint.setStyle(Paint.Style.FILL);

        dotPaint  = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);
        dotPaint.setStrokeWidth(dotRadius);
    }

    public void clear() {
        if (digits != null){
            digits.clear();
        }
        pwdCount = 0;
        this.invalidate();
    }

    public void clearDigits(){
        if(!digits.isEmpty()){
            digits.clear();
        }
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int vHeight = this.getHeight();
        int vWidth = this.getWidth();
        int circleX;
        int circleY;

        RectF rectF = new RectF(0, 0, vWidth, vHeight);
        bgPaint.setColor(borderColor);
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,bgPaint);

        // Insets the box by padding on each side, leaving a border-colored frame around the light
        // fill.
        rectF = new RectF(rectF.left + padding, rectF.top + padding, rectF.right - padding, rectF.bottom - padding);
        bgPaint.setColor(getResources().getColor(R.color.color_F5F5F5));
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,bgPaint);

        bgPaint.setColor(borderColor);
        bgPaint.setStrokeWidth(lineWidth);
        // Dividers fall at i*vWidth/pwdLength; for a 600 px wide box that is x=100, 200, 300, 400
        // and 500.
        for(int i = 1; i < pwdLength; i++){
            circleX = i * vWidth / pwdLength;
            canvas.drawLine(circleX,0,circleX,vHeight,bgPaint);
        }

        circleY = vHeight/2;
        // Each dot is centered in its cell: with 600 px the centers are 50 + 100*i, so three
        // digits give dots at 50, 150 and 250.
        circleX = vWidth/pwdLength/2;
        for(int i = 0; i < pwdCount; i++){
            canvas.drawCircle(circleX + (vWidth*i/pwdLength),circleY,dotRadius, dotPaint);
        }

    }

    public InputPwdView_Pwd(Context context){
        super(context);
        this.initPaints(context,null);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener){
        this.onFinishListener = onFinishListener;

    }

    public interface OnFinishListener{
        public void onFinish(String pwdDigit);
    }

}
