// Replacement for the AFreeChart class of this name, written from this app's calls: space kept inside a rectangle's edges.
package org.afree.ui;

import android.graphics.RectF;

public class RectangleInsets {
	private final double top;
	private final double left;
	private final double bottom;
	private final double right;

	public RectangleInsets(double top, double left, double bottom, double right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	/** The area less these insets. */
	public RectF createInsetRectangle(RectF area) {
		return new RectF((float) (area.left + left), (float) (area.top + top), (float) (area.right - right), (float) (area.bottom - bottom));
	}
}
