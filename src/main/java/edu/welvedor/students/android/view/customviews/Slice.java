package edu.welvedor.students.android.view.customviews;

import android.graphics.Path;
import android.graphics.Region;

/**
 * One slice of a ChartView: its colour and value, and the path and region the chart draws and
 * hit-tests it with.
 */
public class Slice {
	private final Path mPath = new Path();
	private final Region mRegion = new Region();
	private final int mColor;
	private final float mValue;

	public Slice(int color, float value) {
		mColor = color;
		mValue = value;
	}

	public Path getPath() {
		return mPath;
	}

	public Region getRegion() {
		return mRegion;
	}

	public int getColor() {
		return mColor;
	}

	public float getValue() {
		return mValue;
	}
}
