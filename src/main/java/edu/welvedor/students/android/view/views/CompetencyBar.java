/*
 * Draws a horizontal score bar. It has a grey track, a coloured fill whose length comes from the
 * score and whose colour comes from a rating string, and a marker at 67% of the width for the
 * competency threshold, plus optional tick lines, a border and text labels. Setters take scores as
 * strings or floats, store them and request a redraw, and onDraw reads the stored state each time.
 * getFillPercent maps a score so the cut score lands on that marker and the range from the cut
 * score to the total fills the last 33%. XML attributes are read once in sharedConstruction, and
 * mBarWidth is reset from the measured width on every measure pass.
 */
package edu.welvedor.students.android.view.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import edu.welvedor.students.android.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Can be built in code or inflated from XML; attributes under the CompetencyBar styleable override
 * the field defaults below.
 */
public class CompetencyBar extends View {
	public static final  String COLOR_APPROACHING_COMPETENCY = "#F7941E";
	public static final  String COLOR_COMPETENT             = "#558D44";
	public static final  String COLOR_EXEMPLARY             = "#4486A1";
	public static final  String COLOR_UNSATISFACTORY        = "#BE1E2D";
	/**
	 * Sentinel for mPercentScore: while it holds this value, getFillPercent reads mPointsEarned
	 * and mCutScore as raw points instead of percentages.
	 */
	public static final  float  NO_PERCENT_SCORE = -1.0f;
	/**
	 * Fraction of the bar width where the cut score is drawn; scores below the cut fill
	 * proportionally up to this point.
	 */
	public static final  float  PRE_COMPETENT_BRACKET_WIDTH = 0.67f;
	/**
	 * Fraction of the bar left for scores between the cut score and the total; the two brackets
	 * sum to 1.
	 */
	public static final  float  POST_COMPETENT_BRACKET_WIDTH = 0.33f;
	private static final String TAG = "CompetencyBar";
	private static final String LABEL_UNSATISFACTORY = "Unsatisfactory";
	private static final String LABEL_APPROACHING = "Approaching";
	private static final String LABEL_COMPETENT = "Competent";
	private static final String LABEL_EXEMPLARY = "Exemplary";
	private static final String LABEL_COMPETENCE = "Competence";
	private              Paint  mPaint;
	private              Paint  mTextPaint;
	private boolean mShowCompetencyPoints = false;
	private boolean mShowCompetencyLabels = false;
	private boolean mShowBorder = false;
	private float mBorderSize = 2;
	private float mBarHeight = 50;
	private float mPointHeight = 60;
	private float mCompetencyPointWidth = 4;
	private float mPointWidth = 4;
	/**
	 * Drawing width in pixels, where zero or below means use the view's own width; onMeasure
	 * overwrites it with the width spec size.
	 */
	private float mBarWidth = -1;
	private float mLabelTextSize = 20;
	private float mPercentScore = 0;
	/**
	 * Threshold score, read as a percentage in percent mode and as a point count in point mode.
	 */
	private float mCutScore = 67;
	private float mTotalPoints = 65;
	private float mPointsEarned = 0;
	private int   mCompetentPointColor = Color.parseColor("#000000");
	private int   mLabelColor = Color.parseColor("#266DD3");
	private int   mPointColor = Color.parseColor("#999999");
	private int   mBorderColor = Color.parseColor("#999999");
	private int   mUnsatisfactoryFillColor = Color.parseColor("#BE1E2D");
	private int   mApproachingCompetenceFillColor = Color.parseColor("#F7941E");
	private int   mCompetentFillColor = Color.parseColor("#558D44");
	private int   mExemplaryFillColor = Color.parseColor("#4486A1");
	private int   mUnfilledColor = Color.parseColor("#CCCCCC");
	private String  mCompetencyRating;

	public CompetencyBar(Context context) {
		super(context);
		sharedConstruction(context, null, 0, 0);
	}

	public CompetencyBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		sharedConstruction(context, attrs, 0, 0);
	}

	public CompetencyBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		sharedConstruction(context, attrs, defStyle, 0);
	}

	/**
	 * Reads the XML attributes when present, falling back to the same defaults as the field
	 * initializers, then builds both paints; dimension attributes come back as whole pixels. Every
	 * constructor calls it, so the paints exist before the first draw.
	 */
	public void sharedConstruction(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CompetencyBar, defStyle, defStyleRes);
			try {
				mShowCompetencyPoints = a.getBoolean(R.styleable.CompetencyBar_cbShowPoints, false);
				mShowCompetencyLabels = a.getBoolean(R.styleable.CompetencyBar_cbShowPointLabels, false);
				mShowBorder = a.getBoolean(R.styleable.CompetencyBar_cbShowBorder, false);
				mBorderSize = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbBorderSize, 2);
				mBarHeight = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbBarHeight, 50);
				mBarWidth = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbBarWidth, -1);
				mPointHeight   = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbPointHeight, 60);
				mCompetencyPointWidth   = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbCompetencyPointWidth, 4);
				mPointWidth   = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbPointWidth, 4);
				mLabelTextSize   = a.getDimensionPixelSize(R.styleable.CompetencyBar_cbLabelTextSize, 20);
				mPercentScore = a.getFloat(R.styleable.CompetencyBar_cbPercentScore, 0);
				mCutScore = a.getFloat(R.styleable.CompetencyBar_cbCutScore, 67);
				mTotalPoints = a.getFloat(R.styleable.CompetencyBar_cbTotalPoints, 65);
				mPointsEarned = a.getFloat(R.styleable.CompetencyBar_cbPointsEarned, 0);
				mCompetentPointColor = a.getColor(R.styleable.CompetencyBar_cbCompetentPointColor, Color.parseColor("#000000"));
				mLabelColor = a.getColor(R.styleable.CompetencyBar_cbLabelColor, Color.parseColor("#266DD3"));
				mPointColor = a.getColor(R.styleable.CompetencyBar_cbPointColor, Color.parseColor("#999999"));
				mBorderColor = a.getColor(R.styleable.CompetencyBar_cbBorderColor, Color.parseColor("#999999"));
				mUnsatisfactoryFillColor = a.getColor(R.styleable.CompetencyBar_cbUnsatisfactoryFillColor, Color.parseColor(COLOR_UNSATISFACTORY));
				mApproachingCompetenceFillColor = a.getColor(R.styleable.CompetencyBar_cbApproachingFillColor, Color.parseColor(COLOR_APPROACHING_COMPETENCY));
				mCompetentFillColor = a.getColor(R.styleable.CompetencyBar_cbCompetentFillColor, Color.parseColor(COLOR_COMPETENT));
				mExemplaryFillColor = a.getColor(R.styleable.CompetencyBar_cbExemplaryFillColor, Color.parseColor(COLOR_EXEMPLARY));
				mUnfilledColor = a.getColor(R.styleable.CompetencyBar_cbUnfilledFillColor, Color.parseColor("#CCCCCC"));
			} finally {
				// The TypedArray is recycled in the finally block even when a read throws.
				a.recycle();
			}
		} // end initial attribute parsing

		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);

		mTextPaint = new Paint();
		resetTextPaint();

		// Before layout getWidth() is 0, so a non-positive width here is stored as 0 until
		// onMeasure or onSizeChanged supplies the real width.
		setBarWidth(mBarWidth);
	}

	/**
	 * Reapplies the label colour, size and anti-aliasing; onDraw changes only the text alignment
	 * on this paint.
	 */
	private void resetTextPaint() {
		mTextPaint.setColor(mLabelColor);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(mLabelTextSize);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged");
		// Measured height depends on the bar, the point and the label sizes, so a configuration
		// change forces a new measure and a redraw.
		requestLayout();
		invalidate();
	}

	/**
	 * Width comes from the spec size whatever its mode and also becomes mBarWidth. The desired
	 * height is the taller of the point lines and the bar, plus two label rows when labels are
	 * shown: point height 60, bar height 50 and text size 20 give 60 + 40 = 100, which an AT_MOST
	 * spec of 80 trims to 80.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.d(TAG, "onMeasure");

		int width;
		int height;
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		width = widthSize;
		mBarWidth = width; // see onSizeChanged for where we handle changes in width and setup mBarWidth
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int viewHeightBuffer = (int) Math.max(mPointHeight, mBarHeight);
		if (mShowCompetencyLabels) {
			// Two rows, because a second Competence label sits one text size below the Approaching
			// label.
			viewHeightBuffer += 2 * mLabelTextSize;
		}

		switch (heightMode) {
			case MeasureSpec.AT_MOST:
				height = Math.min(viewHeightBuffer, heightSize);
				break;
			case MeasureSpec.EXACTLY:
				height = heightSize;
				break;
			default: // MeasureSpec.UNSPECIFIED
				height = viewHeightBuffer;
				break;
		}

		setMeasuredDimension(width, height);
	}

	/**
	 * Fills in mBarWidth only while it is zero or below, so a positive width from setBarWidth or
	 * onMeasure is kept.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		Log.d(TAG, "onSizeChanged");
		super.onSizeChanged(w, h, oldW, oldH);
		if (mBarWidth <= 0) {
			mBarWidth = w;
		}
		requestLayout();
		invalidate();
	}

	/**
	 * Draws the track, fill, border, threshold marker, tick lines and labels in that order; later
	 * shapes paint over earlier ones, so the marker and the ticks stay visible above the fill.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (mPointHeight > mBarHeight) {
			canvas.save();
			// Shifts the bar down so its bottom lines up with the bottom of the taller point
			// lines; point height 60 and bar height 50 put the bar between y 10 and 60. The marker
			// and the ticks are drawn after the restore, starting at y 0.
			canvas.translate(0f, mPointHeight - mBarHeight);
		}

		// Reset every frame because the border step leaves this shared paint in STROKE mode.
		mPaint.setStyle(Paint.Style.FILL);
		// background for non filled in amount
		mPaint.setColor(mUnfilledColor);
		canvas.drawRect(0f, 0f, mBarWidth, mBarHeight, mPaint);
		// fill of how much of this competency bar is filled in
		int color = getFillColor(getCompetencyRating());
		mPaint.setColor(color);
		// The fill length is a 0 to 1 fraction from getFillPercent, so a score exactly at the cut
		// score ends on the threshold marker.
		canvas.drawRect(0f, 0f, mBarWidth * getFillPercent(), mBarHeight, mPaint);

		if (mShowBorder) {
			mPaint.setColor(mBorderColor);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(mBorderSize);
			// A stroke is centred on the rectangle edge, so insetting by half its width keeps the
			// whole border inside the bar.
			float borderBuffer = mBorderSize / 2;
			canvas.drawRect(borderBuffer,
							borderBuffer,
							mBarWidth - borderBuffer,
							mBarHeight - borderBuffer,
							mPaint);
		}

		if (mPointHeight > mBarHeight) {
			canvas.restore();
		}

		mPaint.setColor(mCompetentPointColor);
		mPaint.setStrokeWidth(mCompetencyPointWidth);
		float pointEndY = mShowCompetencyPoints ? mPointHeight : mBarHeight;
		// The threshold marker spans the full point height at the pre-competent bracket edge,
		// whether or not tick lines are shown.
		canvas.drawLine(mBarWidth * PRE_COMPETENT_BRACKET_WIDTH,
						0,
						mBarWidth * PRE_COMPETENT_BRACKET_WIDTH,
						mPointHeight,
						mPaint);
		if (mShowCompetencyPoints) {
			mPaint.setStrokeWidth(mPointWidth);
			// Half the stroke width, which keeps the first and last tick lines fully inside the
			// left and right edges.
			float strokeCenter = mPaint.getStrokeWidth() / 2;
			mPaint.setColor(mPointColor);
			canvas.drawLine(strokeCenter, 0, strokeCenter, pointEndY, mPaint);
			// Middle tick at 34% of the width, under the Approaching label.
			canvas.drawLine(mBarWidth * 0.34f, 0, mBarWidth * 0.34f, pointEndY, mPaint);
			canvas.drawLine(mBarWidth - strokeCenter, 0, mBarWidth - strokeCenter, pointEndY, mPaint);
		}

		if (mShowCompetencyLabels) {
			mTextPaint.setTextAlign(Paint.Align.LEFT);
			// Labels share a baseline one text size above the bottom of the view; only the
			// Competence label sits on the bottom edge, as a second line under Approaching.
			canvas.drawText(LABEL_UNSATISFACTORY, 0, getHeight() - mLabelTextSize, mTextPaint);
			mTextPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(LABEL_APPROACHING, mBarWidth * 0.34f, getHeight() - mLabelTextSize, mTextPaint);
			mTextPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(LABEL_COMPETENCE, mBarWidth * 0.34f, getHeight(), mTextPaint);
			mTextPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(LABEL_COMPETENT, mBarWidth * PRE_COMPETENT_BRACKET_WIDTH, getHeight() - mLabelTextSize, mTextPaint);
			mTextPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(LABEL_EXEMPLARY, mBarWidth, getHeight() - mLabelTextSize, mTextPaint);
		}
	}

	/**
	 * Compares the rating case-insensitively with Unsatisfactory, Approaching_Competency,
	 * Competent and Exemplary. A null or empty rating gets the unsatisfactory colour, and any
	 * other string returns 0, which Android treats as fully transparent.
	 */
	public int getFillColor(String competencyRating) {
		int fillColor;
		if (StringUtils.isEmpty(competencyRating)) {
			fillColor = mUnsatisfactoryFillColor;
		} else {
			if (competencyRating.equalsIgnoreCase(LABEL_UNSATISFACTORY)) {
				fillColor = mUnsatisfactoryFillColor;
			} else if (competencyRating.equalsIgnoreCase(LABEL_APPROACHING+"_COMPETENCY")) {
				fillColor = mApproachingCompetenceFillColor;
			} else if (competencyRating.equalsIgnoreCase(LABEL_COMPETENT+"")) {
				fillColor = mCompetentFillColor;
			} else if (competencyRating.equalsIgnoreCase(LABEL_EXEMPLARY+"")) {
				fillColor = mExemplaryFillColor;
			} else {
				fillColor = 0;
			}
		}
		return fillColor;
	}

	/**
	 * Scales the score differently on each side of the cut score, so that reaching the cut exactly
	 * gives PRE_COMPETENT_BRACKET_WIDTH, then clamps the result to the range 0 to 1.
	 */
	public float getFillPercent() {
		float finalPercent;

		float potentialPoints;
		float actualPoints;
		float competentPoints;
		// In point mode all three values are raw points; otherwise the percent score and the cut
		// score are percentages of mTotalPoints.
		if (mPercentScore == NO_PERCENT_SCORE) {
			potentialPoints = mTotalPoints;
			actualPoints = mPointsEarned;
			competentPoints = mCutScore;
 		} else {
			potentialPoints = mTotalPoints;
			// With total 65 and cut 67, a percent score of 80 gives 52 actual points against 43.55
			// competent points.
			actualPoints = (mPercentScore / 100) * mTotalPoints;
			competentPoints = mTotalPoints * (mCutScore / 100);
		}

		// Checked first so that a score at or above the total fills the whole bar, even when the
		// cut equals the total and the above-cut formula would divide by zero. Below the cut the
		// fill grows linearly up to the marker: with total 65 and cut 67, a score of 50 gives 32.5
		// / 43.55 * 0.67, about 0.50.
		if (actualPoints >= potentialPoints) {
			// 100% success
			finalPercent = 1;
		}  else if ( actualPoints == competentPoints ) {
			// threshold of competency
			finalPercent = PRE_COMPETENT_BRACKET_WIDTH;
		} else if ( actualPoints > competentPoints ) {
			// above threshold below potential (but potential not reached in condition above)
			float amountOfTheRemainingBarForPointsEarned = (actualPoints - competentPoints) / (potentialPoints - competentPoints);
			// The cast truncates 100 * POST_COMPETENT_BRACKET_WIDTH to 33. For the score of 80,
			// (52 - 43.55) / (65 - 43.55) is about 0.394, and times 33 that is 13.
			float amountOfTheCompetentSideToBeFilled = amountOfTheRemainingBarForPointsEarned * (int) ((100 * POST_COMPETENT_BRACKET_WIDTH) /* hardcoded */);
			// Dividing by 100 turns 13 back into 0.13, and 0.67 + 0.13 gives a fill of 0.80.
			finalPercent = (PRE_COMPETENT_BRACKET_WIDTH + (amountOfTheCompetentSideToBeFilled / 100 /* hardcoded */));
		} else if ( actualPoints < competentPoints ) {
			// below threshold above zero
			finalPercent = (actualPoints / competentPoints) * PRE_COMPETENT_BRACKET_WIDTH;
		} else {
			// 0% success
			finalPercent = 0f;
		}

		if (finalPercent > 1) {
			finalPercent = 1;
		}

		// A negative score or point value makes the below-cut ratio negative; this clamp turns it
		// into an empty bar.
		if (finalPercent < 0) {
			finalPercent = 0;
		}
		return finalPercent;
	}

	/**
	 * Widths of zero or below fall back to getWidth(); the next onMeasure replaces the stored
	 * width again.
	 */
	public void setBarWidth(float barWidth) {
		mBarWidth = barWidth <= 0 ? getWidth() : barWidth;
	}

	/**
	 * Uses safeToFloat, so a null or unparsable percent becomes 0 and the bar stays in percent
	 * mode; setPercentScore instead switches to point mode on an empty value.
	 */
	public void setUpForCompetency(String percentScoreString, String competencyRating) {
		float percentScore = safeToFloat(percentScoreString);
		mCompetencyRating = competencyRating;
		mPercentScore = percentScore;
		invalidate();
		requestLayout();
	}

	public void setCompetencyRating(String competencyRating) {
		mCompetencyRating = competencyRating;
		invalidate();
		requestLayout();
	}

	/**
	 * An empty or null string stores NO_PERCENT_SCORE and switches getFillPercent to point mode;
	 * other unparsable text becomes 0.
	 */
	public void setPercentScore(String percentScoreString) {
		if (StringUtils.isEmpty(percentScoreString)) {
			mPercentScore = NO_PERCENT_SCORE;
		} else {
			mPercentScore = safeToFloat(percentScoreString);
		}
		invalidate();
		requestLayout();
	}

	/**
	 * Read by getFillPercent only while mPercentScore equals NO_PERCENT_SCORE.
	 */
	public void setPointsEarned(String pointsEarnedString) {
		mPointsEarned = safeToFloat(pointsEarnedString);
		invalidate();
		requestLayout();
	}

	public float getTotalPoints() {
		return mTotalPoints;
	}

	public void setTotalPoints(float totalPoints) {
		mTotalPoints = totalPoints;
		invalidate();
		requestLayout();
	}

	/**
	 * Read as a percentage or as raw points, depending on whether mPercentScore holds
	 * NO_PERCENT_SCORE.
	 */
	public void setCutScore(float cutScore) {
		mCutScore = cutScore;
		invalidate();
		requestLayout();
	}
	
	/**
	 * Returns 0 for null or for text that Float.parseFloat rejects, logging the parse error
	 * through Timber instead of throwing. Callers cannot tell a failed parse from a real 0.
	 */
	private float safeToFloat(String floatString) {
		float safeFloat = 0;
		if (floatString == null)
			return safeFloat;
		
		try {
			safeFloat = Float.parseFloat(floatString);
		} catch (NumberFormatException e) {
			Timber.e(e);
		}
		
		return safeFloat;
	}

	public String getCompetencyRating() {
		return mCompetencyRating;
	}
}
