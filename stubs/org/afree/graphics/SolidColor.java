// Replacement for the AFreeChart class of this name, written from this app's calls: one plain colour to paint with.
package org.afree.graphics;

public class SolidColor {
	private final int color;

	public SolidColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
