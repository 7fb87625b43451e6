/*
 * The typed code lives in one StringBuilder that input and delete change. Each change redraws the
 * view and notifies the listener, and onComplete follows onValueChanged whenever the code reaches
 * length. onDraw splits the width into length equal boxes and draws a dot or the digit in each
 * filled box. The styleable attributes set length, showType, colours and sizes once, in the
 * constructor.
 */
package com.belvonor.codeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of boxes for a short numeric code, filled from a KeyboardView: each box shows its digit,
 * or a dot when showType is 1 (a password).
 */
public class CodeView extends View {
    public interface Listener {
        /** The code changed; it may be incomplete. */
        void onValueChanged(String value);

        /** All boxes are filled. */
        void onComplete(String value);
    }

    /**
     * Holds the digits typed so far; input never lets it grow past length.
     */
    private final StringBuilder code = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint codePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int length = 4;
    private int showType = 1;
    private float pointRadius;
    private Listener listener;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults scale with density: at density 3 the border is 3 px, the text 66 px and the dot
        // radius 15 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeView);
        length = a.getInt(R.styleable.CodeView_length, 4);
        showType = a.getInt(R.styleable.CodeView_showType, 1);
        borderPaint.setColor(a.getColor(R.styleable.CodeView_borderColor, 0xFFCCCCCC));
        borderPaint.setStrokeWidth(a.getDimension(R.styleable.CodeView_borderWidth, density));
        codePaint.setColor(a.getColor(R.styleable.CodeView_codeColor, 0xFF333333));
        codePaint.setTextSize(a.getDimension(R.styleable.CodeView_textSize, 22 * density));
        pointRadius = a.getDimension(R.styleable.CodeView_pointRadius, 5 * density);
        // The TypedArray is recycled once every value has been read, so this must stay after the
        // last get call.
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        codePaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getLength() {
        return length;
    }

    /**
     * Only redraws; digits already typed are kept.
     */
    public void setLength(int length) {
        this.length = length;
        invalidate();
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return code.toString();
    }

    /** Adds a digit; nothing happens once the boxes are full. */
    public void input(String digit) {
        // With length 4 and four digits typed, a fifth tap does nothing, and onComplete is not
        // sent again.
        if (code.length() >= length) return;
        code.append(digit);
        changed();
    }

    public void delete() {
        // Deleting from an empty code does nothing and notifies no listener.
        if (code.length() == 0) return;
        code.deleteCharAt(code.length() - 1);
        changed();
    }

    private void changed() {
        invalidate();
        if (listener == null) return;
        listener.onValueChanged(code.toString());
        // onComplete fires each time the code reaches length exactly: typing the fourth digit,
        // deleting it and typing another fires it twice.
        if (code.length() == length) listener.onComplete(code.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 600 px wide view with length 4 gives boxes of 150 px.
        float box = (float) getWidth() / length;
        // Each box is inset by the stroke width on every side, so a stroke drawn on its edge stays
        // inside the box and neighbouring borders do not touch.
        float inset = borderPaint.getStrokeWidth();
        for (int i = 0; i < length; i++) {
            float left = i * box;
            canvas.drawRect(left + inset, inset, left + box - inset, getHeight() - inset, borderPaint);
            // Boxes past the typed digits show only their border.
            if (i >= code.length()) continue;
            float cx = left + box / 2;
            if (showType == 1) {
                canvas.drawCircle(cx, getHeight() / 2f, pointRadius, codePaint);
            } else {
                // Centres the text vertically by moving the baseline down by half of ascent plus
                // descent. With ascent -50 and descent 14, the baseline sits 18 px below the
                // middle.
                float y = getHeight() / 2f - (codePaint.descent() + codePaint.ascent()) / 2;
                canvas.drawText(String.valueOf(code.charAt(i)), cx, y, codePaint);
            }
        }
    }
}
