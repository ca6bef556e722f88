/*
 * Draws a grid of pill shapes that fill up in turn to show how much of a total is complete.
 * setPillValues stores a count and a possibly fractional amount, and preparePills turns these into
 * one value per pill between 0 and 1. Measuring sizes the view from the pill count. A size change
 * lays out one cell per pill and queues a ValueAnimator for each pill with a value. start plays
 * the queued animators together, and each update comes back through onAnimationUpdatedValue to set
 * progress and actualPill. onDraw then draws full, partly filled or empty pills according to those
 * two values.
 */
package edu.welvedor.students.android.view.controls

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.min

class PillsAnimationView : View, PillManager.AnimationListener {

    /**
     * Latest animated value for the pill at actualPill, kept within 0..max by setProgress.
     */
    private var progress = 0

    private var max = 100
    /**
     * Pill count and amount complete, as last passed in; pillValues is rebuilt from them.
     */
    private var totalValues = 0
    private var completeValues: Double = 0.0
    /**
     * One square cell per pill, in pill order; onDraw draws only as many pills as this holds.
     */
    private val moduleRectangles = ArrayList<Rect>()
    private lateinit var animatorSet: AnimatorSet
    /**
     * Animators queued for each positive pill by createRectSpace; start plays them all together.
     */
    private val animatorList = ArrayList<Animator>()

    private var spacing = 0f
    private var shapeSize = 0f
    private var radius = 0f
    private var outlineWidth: Float = 0f
    private var outlineColor = 0
    private var fillColor = 0
    private var fillColorBackGround = 0
    private lateinit var paintOutline: Paint
    private lateinit var paintFill: Paint
    private lateinit var paintOutlineGreen: Paint
    private lateinit var paintFillBackGround: Paint

    /**
     * Index of the pill whose animator last reported a value, or -1 before any update; pills below
     * it draw full and pills above it draw empty.
     */
    private var actualPill = -1
    private var pillValues: DoubleArray? = null
    /**
     * Set to this view in init, so animator updates come back through onAnimationUpdatedValue.
     */
    private lateinit var animationListener: PillManager.AnimationListener

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // In the layout editor this only stores sample values, because width is still 0 and the
        // paints below are not yet set up.
        if (isInEditMode) {
            setupEditModeValues()
        }

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.StatusView, defStyle, 0
        )
        styledAttributes.recycle()

        // With these sizes radius is 45 and spacing is -30, so columns sit 70 apart while each
        // cell is 100 wide.
        outlineWidth = 10f
        shapeSize = 100f
        radius = (shapeSize - outlineWidth) / 2
        spacing = radius * -1 + 15f
        outlineColor = ContextCompat.getColor(context, R.color.wgu_stone)
        paintOutline = Paint(Paint.ANTI_ALIAS_FLAG)
        paintOutline.style = Paint.Style.STROKE
        paintOutline.strokeWidth = outlineWidth
        paintOutline.color = outlineColor

        fillColor = ContextCompat.getColor(context, R.color.colorGreen)
        paintFill = Paint(Paint.ANTI_ALIAS_FLAG)
        paintFill.style = Paint.Style.STROKE
        paintFill.style = Paint.Style.FILL
        paintFill.strokeWidth = 0f
        paintFill.color = fillColor

        paintOutlineGreen = Paint(Paint.ANTI_ALIAS_FLAG)
        paintOutlineGreen.style = Paint.Style.STROKE
        paintOutlineGreen.strokeWidth = outlineWidth
        paintOutlineGreen.color = fillColor

        fillColorBackGround = ContextCompat.getColor(context, R.color.wgu_paper)
        paintFillBackGround = Paint(Paint.ANTI_ALIAS_FLAG)
        paintFillBackGround.style = Paint.Style.STROKE
        paintFillBackGround.style = Paint.Style.FILL
        paintFillBackGround.strokeWidth = 0f
        paintFillBackGround.color = fillColorBackGround

        animationListener = this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The pill array is rebuilt from the stored totals on every measure pass, so it matches
        // the latest values that were set.
        pillValues = preparePills(totalValues, completeValues)

        val widthMode: Int = View.MeasureSpec.getMode(widthMeasureSpec)
        var widthSize: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightMeasureSpec)

        // Width defaults to 300 when unconstrained and is capped at 300 under AT_MOST.
        var chosenWidth = 300
        var chosenHeight = 300

        if (widthMode == View.MeasureSpec.EXACTLY) {
            chosenWidth = widthSize
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            chosenWidth = min(300, widthSize)
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            chosenHeight = heightSize
        } else {
            // Without an exact height, the height is rows times 130 plus padding. Example: width
            // 300, no padding and 20 pills give 300 / 70 = 4 columns, 5 rows and a height of 650.
            val totalHorizontalSpace = ((chosenWidth - paddingLeft - paddingRight) / (shapeSize + spacing)).toInt()
            val maxHorizontalModules = min(totalHorizontalSpace, pillValues!!.size)
            val maxVerticalModules = ceil(pillValues!!.size.toDouble() / maxHorizontalModules)
            val moduleHeight = shapeSize + abs(spacing)
            chosenHeight = (maxVerticalModules * moduleHeight).toInt() + (paddingTop + paddingBottom)
            if (heightMode == View.MeasureSpec.AT_MOST) {
                chosenHeight = min(chosenHeight, heightSize)
            }
        }

        setMeasuredDimension(chosenWidth, chosenHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        setupModuleRectangles(w)
    }

    private fun setupEditModeValues() {
        val editModePills = 20
        val editModeCompletePills = "13.3"

        setPillValues(editModePills, editModeCompletePills)
    }

    private fun setupModuleRectangles(w: Int) {
        // At least one column, so a narrow width still lays the pills out in a single column.
        val totalHorizontalSpace = ((w - paddingLeft - paddingRight) / (shapeSize + spacing)).toInt().coerceAtLeast(1)
        val maxHorizontalModules = min(totalHorizontalSpace, pillValues!!.size)
        val maxVerticalModulesMeasure = ceil(pillValues!!.size.toDouble() / maxHorizontalModules)

        requestLayout()
        createRectSpace(maxHorizontalModules)
    }

    private fun createRectSpace(maxHorizontalModules: Int) {
        // Rectangles are rebuilt from scratch, but animatorList is not cleared here, so callers
        // clear it first when they want a fresh set.
        moduleRectangles.clear()
        for ((moduleIndex, _) in pillValues!!.iterator().withIndex()) {
            val xIndex = moduleIndex % maxHorizontalModules
            val yIndex = moduleIndex / maxHorizontalModules

            // Cells step 70 across and 115 down (100 - 30 + 45); the pill drawn inside each cell
            // is only 45 wide, so neighbouring pills sit 25 apart.
            val startX = paddingLeft + (xIndex * (shapeSize + spacing)).toInt()
            val startY = paddingTop + (yIndex * (shapeSize + (spacing + radius))).toInt()

            val rectangle = Rect(startX, startY, (startX + shapeSize.toInt()), startY + shapeSize.toInt())
            moduleRectangles.add(rectangle)

            prepareAnimationForPills(moduleIndex)
        }
    }

    private fun prepareAnimationForPills(moduleIndex: Int) {
        // Pills with no value get no animator. A full pill animates toward 100 and a pill at 0.3
        // toward 30, each over 100 ms.
        if (pillValues!![moduleIndex] > 0) {
            val animationDuration = 100
            val animationTarget = animationDuration * pillValues!![moduleIndex]

            createAnimationForPills(animationDuration, animationTarget.toInt(), moduleIndex)
        }
    }

    override fun onAnimationUpdatedValue(value: Int, moduleIndex: Int) {
        // Any update moves actualPill to its own index, so while animators overlap the filling
        // pill follows whichever one fired last.
        actualPill = moduleIndex
        setProgress(value)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val currentProgress = progress
        for (moduleIndex in moduleRectangles.indices) {
            val moduleX = moduleRectangles[moduleIndex].centerX()
            val moduleY = moduleRectangles[moduleIndex].centerY()

            // Pills with no value always draw empty; the others depend on where they sit relative
            // to actualPill.
            if (pillValues!![moduleIndex] > 0) {
                fillPill(canvas, moduleIndex, moduleX, moduleY, currentProgress)
            } else {
                emptyPill(canvas, moduleX, moduleY)
            }
        }
    }

    private fun emptyPill(canvas: Canvas, x: Int, y: Int) {
        // The pill is a rounded rectangle radius wide and twice radius tall (45 by 90) with corner
        // radius 15, centred on the cell; the background fill goes down before the outline.
        val rx = radius / 3
        val ry = rx
        var oval = RectF(0f, 0f, 0f, 0f)
        oval.left = x - (radius / 2)
        oval.top = y - radius
        oval.right = x + (radius / 2)
        oval.bottom = y + radius

        canvas.drawRoundRect(oval, rx, ry, paintFillBackGround)
        canvas.drawRoundRect(oval, rx, ry, paintOutline)
    }

    private fun fillPill(canvas: Canvas, moduleIndex: Int, x: Int, y: Int, animationProgress: Int) {
        val rx = radius / 3
        val ry = rx
        var oval = RectF(0f, 0f, 0f, 0f)
        oval.left = x - (radius / 2)
        oval.top = y - radius
        oval.right = x + (radius / 2)
        oval.bottom = y + radius

        if (actualPill == moduleIndex) {
            // The fill height is the acos of the remaining fraction in degrees, drawn from the
            // bottom up. Example: progress 50 of 100 gives percentage 0.5, acos 60 degrees, so the
            // fill rises 60 from the bottom; progress 0 gives no fill.
            val yitDiff = (animationProgress.toFloat() / max)
            val percentage = (radius - (yitDiff * radius)) / radius
            val cosVal = 180 * acos(percentage) / PI
            val level = cosVal.toFloat()
            val startValue = oval.top
            canvas.drawRoundRect(oval, rx, ry, paintFillBackGround)
            oval.top = oval.bottom - level
            canvas.drawRoundRect(oval, rx / 2, ry / 2, paintFill)
            // The top is restored so the outline drawn next covers the whole pill.
            oval.top = startValue

            //We need to draw the outlined pill again because the level subtraction
            // makes animation look a bit cutted when it filles
            canvas.drawRoundRect (oval, rx, ry, paintOutline)
        }
        else if (actualPill != -1 && actualPill > moduleIndex) {
            // Pills before the one animating draw fully filled with a green outline.
            canvas.drawRoundRect (oval, rx, ry, paintFill)
            canvas.drawRoundRect (oval, rx, ry, paintOutlineGreen)
        }
        else {
            // Pills after the animating one, and every pill while actualPill is -1, draw empty.
            emptyPill(canvas, x, y)
        }
    }

    fun start() {
        // A new set is built on each call from whatever animators are queued, so this has to run
        // after layout has created them or nothing plays.
        animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorList)
        animatorSet.start()
    }

    private fun createAnimationForPills(duration: Int, finalValue: Int, moduleIndex: Int) {
        val animatorInt = ValueAnimator()
        animatorInt.setValues(
            PropertyValuesHolder.ofInt("pillValues", 0, (finalValue - outlineWidth / 2).toInt())
        )
        animatorInt.duration = duration.toLong()
        // The deceleration factor scales with the target: 1.0 for a full pill and 0.3 for a pill
        // at 0.3.
        animatorInt.interpolator = DecelerateInterpolator((0.01 * finalValue).toFloat())
        // Each pill starts 65 ms after the one before it, so consecutive 100 ms animations overlap
        // by 35 ms.
        val delay = (duration) * 0.65 * moduleIndex
        animatorInt.startDelay = delay.toLong()
        animatorInt.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue
            animationListener.onAnimationUpdatedValue(value as Int, moduleIndex)
        }

        animatorList.add(animatorInt)
    }

    private fun setProgress(value: Int) {
        progress = value
        // Values above max wrap around by modulo; every value triggers a redraw.
        if (progress > max) {
            progress %= max
        }
        invalidate()
    }

    private fun preparePills(totalValues: Int, completeValues: Double): DoubleArray {
        // Example: 20 pills with 13.3 complete give 1.0 at indexes 0 to 12, about 0.3 at index 13
        // and 0 after that. A complete amount above the total leaves every pill at 0.
        val valuesToDraw = DoubleArray(totalValues)
        if (completeValues > totalValues) {
            return valuesToDraw;
        }

        // Whole amounts leave no partial pill, and negative amounts fill nothing because both the
        // loop and the partial check fail.
        val intPart = completeValues.toInt()
        for (index in 0 until intPart) {
            valuesToDraw[index] = 1.0
        }

        val decimals = completeValues - intPart
        if (completeValues > intPart && decimals < 1) {
            valuesToDraw[intPart] = decimals
        }

        return valuesToDraw
    }

    fun setPillValues(totalValues: Int, completeValues: String) {
        this.totalValues = totalValues
        // Before the first layout this only stores the values; the array is built on the next
        // measure. A non-numeric string throws NumberFormatException.
        this.completeValues = completeValues.toDouble()
        // Once the view has a width, the array, the animators and the cell grid are rebuilt at
        // once.
        if (width > 0) {
            pillValues = preparePills(this.totalValues, this.completeValues)
            animatorList.clear()
            setupModuleRectangles(width)
        }
    }

    fun resetPillValues(totalValues: Int, completeValues: String) {
        this.totalValues = totalValues
        this.completeValues = completeValues.toDouble()
        // Unlike setPillValues, this always resets actualPill, so every pill draws empty until the
        // animations run again.
        actualPill = -1
        if (!animatorList.isEmpty()) {
            animatorList.clear()
        }

        // Expects pillValues to exist from an earlier measure. The array is rebuilt only if the
        // old one had pills, and an animator is then queued for each positive pill.
        if (!pillValues!!.none()) {
            pillValues = preparePills(this.totalValues, this.completeValues)
            pillValues!!.forEachIndexed { moduleIndex, _ ->
                prepareAnimationForPills(moduleIndex)
            }
        }

        // The grid is rebuilt for the current width, and through createRectSpace this also queues
        // animators for the positive pills.
        setupModuleRectangles(width)
    }

    companion object {
        private const val EDIT_MODE_MODULE_COUNT = 14
    }
}
