/*
 * Draws a bar chart with Canvas calls from a set of public fields. init turns the current bar
 * values, axis values and labels into layout numbers: origin, text extent, value step and the gap
 * between bars. onMeasure sizes the view from those numbers, and onDraw paints the axes, grid
 * lines, scale text, labels, value text and bars. setData replaces the three lists and runs init
 * again before it asks for layout and a redraw, so the layout fields follow the data last passed
 * to init.
 */
package com.app.apackage.utils.statistical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.app.apackage.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import unnamed.DisplayUtils;
import androidx.core.content.ContextCompat;

/**
 * Draws a bar chart: a Y axis of scale values with grid lines, and bars with labels below. Bars
 * and labels share one index, and the bars take barColors in turn.
 */
public class BarChartView extends View {

	public Context context; // View上下文
	public Paint barPaint; // 画柱状图的画笔
	public Paint axisPaint; // 画刻度线及标签、数值线的画笔
	public Paint gridPaint; // 画网格线的画笔
	public Paint textPaint; // 画文字的画笔
	public int padding = 10; // 边距
	public int axisOffset = 20; // 坐标轴偏移量，可以理解为数据刻度与横坐标之间的间隔
	public int originX; // 原点X轴坐标
	public int originY; // 原点Y轴坐标
	public int unitHeight = 100; // 刻度值之间的间隔
	public int barWidth = 50; // 柱状图每个柱的宽度
	public int barGap; // 每个柱之间的间隔
	public int valueStep = 50; // 刻度值的差值
	public int labelWidth; // 柱状图底端文字的宽度或刻度值数值的宽度，仅用于辅助计算
	public int labelHeight; // 柱状图底端文字的高度或刻度值的高度，仅用于辅助计算
	public int textSize = 20; // 文字大小
	public boolean showValues = true; // 是否显示每个柱的数值
	public int[] barColors; // 存放柱的颜色
	public List<Integer> barValues = new ArrayList<Integer>(); // 存放各柱的数值
	public List<Integer> axisValues = new ArrayList<Integer>(); // 存放刻度值数值
	public List<String> labels = new ArrayList<String>(); // 存放底端各柱的文字
	public Rect valueBounds; // 测量刻度值宽度的矩形
	public Rect labelBounds; // 测量底端文字宽度的矩形

	public BarChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BarChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// These are color resource ids, not color values. onDraw gives bar i the colour at i, and
		// starts again at the first colour after the last one.
		barColors = new int[] { R.color.color1p, R.color.color3p,
				R.color.color4p };
		// false makes init add one placeholder bar, axis value and label first, because init
		// cannot measure empty lists.
		init(context, false);
	}



	/**
	 * Needs at least one axis value and one label: the last of each is measured, and barGap is
	 * divided by the label count, so empty lists throw. The paints are built before any measuring
	 * because the text bounds come from textPaint.
	 */
	public final void init(Context context, boolean hasData) {
		/* 如果没有数据传入则初始化默认数据 */
		if (!hasData)
			setDefaultData();

		/* 初始化画柱状图的画笔 */
		barPaint = new Paint();
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setStrokeWidth(4);

		/* 初始化画刻度线及标签、数值线的画笔 */
		axisPaint = new Paint();
		axisPaint.setColor(ContextCompat.getColor(context,R.color.color4p));
		axisPaint.setAntiAlias(true);
		axisPaint.setStrokeWidth(2);

		/* 初始化画网格线的画笔 */
		gridPaint = new Paint();
		gridPaint.setColor(ContextCompat.getColor(context,R.color.color1p));
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(2);

		/* 初始化画文字的画笔 */
		textPaint = new Paint();
		textPaint.setTextSize(textSize);
		textPaint.setColor(ContextCompat.getColor(context,R.color.black_z));
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(1);

		/* 初始化测量文字宽度的辅助对象 */
		valueBounds = new Rect();
		labelBounds = new Rect();

		/* 测量刻度值的文字宽度 */
		textPaint.getTextBounds(
				Integer.toString(axisValues.get(axisValues.size() - 1)), 0,
				Integer.toString(axisValues.get(axisValues.size() - 1))
						.length(), valueBounds);

		/* 测量底端文字的宽度 */
		textPaint.getTextBounds(labels.get(labels.size() - 1), 0, labels.get(
				labels.size() - 1).length(), labelBounds);

		/* 取出最长文字的宽度与高度 */
		labelWidth = valueBounds.width() > labelBounds.width() ? valueBounds
				.width() : labelBounds.width();
		// labelWidth and labelHeight are each the larger of the two measured texts; they set the
		// left margin and the height of the text rows.
		labelHeight = valueBounds.height() > labelBounds.height() ? valueBounds
				.height() : labelBounds.height();

		/* 设置刻度值的间隔 */
		if (axisValues.size() >= 2)
			valueStep = axisValues.get(1) - axisValues.get(0);

		/* 设置已X轴为基准线 */
		originX = labelWidth + axisOffset + padding;
		// originY is the X axis line, measured from the top: text room, one unitHeight per step
		// above zero, then padding (or a whole unitHeight when values are hidden). Example:
		// labelHeight 15, three axis values, values shown: 15 + 100 * 2 + 10 = 225.
		originY = labelHeight + unitHeight * (axisValues.size() - 1)
				+ (showValues ? padding : unitHeight);

		/* 计算各个柱之间的间隔 */
		barGap = (DisplayUtils.getInstance()
				.getScreenWidth(this.context) - 40 - labelWidth - axisOffset
				- 30 - barWidth * labels.size())
				/ labels.size();
	}

	/**
	 * Appends one entry to each list. Labels are copied for as many entries as barValues holds, so
	 * the two temporary arrays must stay the same length.
	 */
	public final void setDefaultData() {
		int[] tempValues = new int[] { 1 };
		for (int i : tempValues)
			barValues.add(i);

		int[] tempAxisValues = new int[] { 0 };
		for (int i : tempAxisValues)
			axisValues.add(i);

		String[] tempLabels = new String[] { "1" };
		for (int i = 0; i < barValues.size(); i++)
			labels.add(tempLabels[i]);
	}

	/**
	 * 修改视图数据的接口
	 * @param barValues 柱状图各个柱的数值
	 * @param labels 柱状图底端各柱的标签文字
	 * @param axisValues 刻度上的数值
	 * @param colors 各个柱的颜色
	 */
	public void setData(@NonNull List<Integer> barValues,
						@NonNull List<String> labels,
						@NonNull List<Integer> axisValues,
			int[] colors) {
		// The caller's lists are kept by reference, not copied, so later changes to them appear on
		// the next draw without running init again.
		this.barValues = barValues;
		this.labels = labels;
		this.axisValues = axisValues;

		// 如果有数据传人才进行赋值
		if (colors != null && colors.length > 0)
			this.barColors = colors;

		// Passing true skips the defaults so the given lists are not appended to. requestLayout
		// measures again for the new scale, and invalidate redraws.
		init(context, true);
		requestLayout();
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/* 绘制Y轴 */
		canvas.drawLine(originX, originY, originX, originY
				- ((axisValues.size() - 1) * unitHeight) - axisOffset, axisPaint);

		/* 绘制X轴 */

		canvas.drawLine(originX - axisOffset, originY,
				originX + barValues.size() * barWidth + barGap
						* (barValues.size() + 1), originY, axisPaint);

		/* 绘制刻度及数值线 */
		for (int i = 0; i < axisValues.size(); i++) {

			/* 设置刻度数值文字矩形辅助对象的四边 */
			Rect valueBounds = new Rect();
			textPaint.getTextBounds(Integer.toString(axisValues.get(i)), 0,
					Integer.toString(axisValues.get(i)).length(), valueBounds);

			/* 绘制刻度数值，并右对齐 */
			canvas.drawText(Integer.toString(axisValues.get(i)), originX
					- axisOffset - valueBounds.width() - padding, originY - ((i + 1) * unitHeight) + unitHeight, textPaint);

			/* 原点处不绘制数值线 */
			if (i != 0) {

				/* 绘制数值线，即在每个数值对应的Y轴位置绘制一条平行于X轴的线 */
				canvas.drawLine(originX - axisOffset, originY - unitHeight * i,
						originX, originY - unitHeight * i, axisPaint);

				/* 绘制网格线，即在每个数值对应的Y轴位置绘制一条贯穿背景的线 */
				canvas.drawLine(originX, originY - unitHeight * i, originX
						+ barValues.size() * barWidth + barGap
						* (barValues.size() + 1), originY - unitHeight * i,
						gridPaint);
			}
		}

		/* 遍历绘制每一个柱状图 */
		for (int i = 0; i < labels.size(); i++) {

			/* 设置柱状图底端标签文字的矩形辅助对象的四边 */
			Rect labelBounds = new Rect();
			// The loop counts labels but reads barValues at the same index, so barValues needs at
			// least as many entries as labels.
			textPaint.getTextBounds(labels.get(i), 0, labels.get(i).length(),
					labelBounds);

			/*
			 * 绘制底端文字
			 * 
			 * 要确保X轴上的文字是以每一个柱的中点X轴位置为中点的，因为每个文字的长度不一样
			 * 
			 * 所以不能使用同一个左边起始坐标，将Text的中点设置在对应的柱的中点就可以了。
			 */
			canvas.drawText(labels.get(i), originX + barGap * (i + 1)
					+ barWidth * i + barWidth / 2 - labelBounds.width() / 2,
					originY + labelBounds.height() + padding, textPaint);

			/* 绘制柱顶端的数值，数值居中 */
			if (showValues) {
				Rect valueBounds = new Rect();
				textPaint.getTextBounds("" + barValues.get(i), 0,
						("" + barValues.get(i)).length(), valueBounds);
				// The baseline sits padding above the bar top. The 1.0 forces floating division,
				// so a step that does not divide unitHeight evenly keeps its fraction: unitHeight
				// 100 with step 30 scales by 3.33, not 3.
				canvas.drawText("" + barValues.get(i), originX + barGap
						* (i + 1) + barWidth * i + barWidth / 2
						- valueBounds.width() / 2, (float)(originY - padding
						- barValues.get(i) * (1.0 * unitHeight / valueStep)),
						textPaint);
			}

			/* 设置每个柱的颜色，并绘制 */
			barPaint.setColor(getResources().getColor(barColors[i % barColors.length]));
			// Bar i's left edge is originX + barGap * (i + 1) + barWidth * i, and the bar runs
			// down to originY. Example: barGap 190, barWidth 50: bar 1 spans originX + 430 to
			// originX + 480.
			canvas.drawRect(originX + barGap * (i + 1) + barWidth * i,
					(float) (originY - barValues.get(i)
							* (1.0 * unitHeight / valueStep)), originX + barGap
							* (i + 1) + barWidth * i + barWidth, originY,
					barPaint);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super's result is overwritten by setMeasuredDimension below; the mode and size checks
		// read the parent's original specs.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		int widthMode = MeasureSpec.getMode(widthMeasureSpec); // 宽度模式
		int heightMode = MeasureSpec.getMode(heightMeasureSpec); // 高度模式

		int width = MeasureSpec.getSize(widthMeasureSpec); // 宽度值
		int height = MeasureSpec.getSize(heightMeasureSpec); // 高度值

		// 计算实际高度
		if (heightMode == MeasureSpec.AT_MOST) {
			// Under AT_MOST the height adds the scale, the room above it (the larger of axisOffset
			// and padding + labelHeight), the label row and, with values shown, one more padding.
			// Example: labelHeight 15, three axis values: (25 + 200) + 15 + 10 + 10 = 260. Under
			// other modes the parent's size is kept.
			height = (axisOffset > (padding + labelHeight) ?
					axisOffset + (axisValues.size() - 1) * unitHeight :
					(padding + labelHeight) + (axisValues.size() - 1) * unitHeight)
					+ labelHeight + padding + (showValues ? padding : 0);
		}

		// 计算实际宽度
		if (widthMode == MeasureSpec.AT_MOST) {
			// Under AT_MOST the width ends where the X axis ends, one gap after the last bar.
			width = originX + barValues.size() * barWidth
					+ (barValues.size() + 1) * barGap;
		}

		// 设置View宽高
		setMeasuredDimension(width, height);
	}

}
