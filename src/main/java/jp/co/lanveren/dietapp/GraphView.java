/*
 * Holds an AFreeChart and paints it over the view's whole current width and height on each draw.
 * Until a chart is given, onDraw does only View's own drawing.
 */
package jp.co.lanveren.dietapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.afree.chart.AFreeChart;

/**
 * 体重グラフを表示するビュー: draws its chart over its whole area.
 */
public class GraphView extends View {
	private AFreeChart chart;

	public GraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stores the chart; it appears at the view's next draw.
	 */
	public void setChart(AFreeChart chart) {
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (chart != null) {
			chart.draw(canvas, new RectF(0, 0, getWidth(), getHeight()));
		}
	}
}
