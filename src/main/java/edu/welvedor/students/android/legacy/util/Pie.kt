package edu.welvedor.students.android.legacy.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * A ring chart drawn into a square bitmap of the given size in pixels: the ring in its own colour,
 * with wedges laid over it from one fraction of the ring to another, starting at 12 o'clock and
 * running clockwise. A doughnut has its middle cut out.
 */
class Pie(
    private val backgroundColor: Int,
    private val color: Int,
    private val size: Int,
    private val type: Type
) {
    enum class Type { DOUGHNUT }

    private class Wedge(val color: Int, val from: Float, val to: Float)

    private val wedges = mutableListOf<Wedge>()

    fun addWedge(color: Int, from: Float, to: Float) {
        wedges.add(Wedge(color, from, to))
    }

    fun draw(): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        canvas.drawOval(rect, paint)
        wedges.forEach {
            paint.color = it.color
            canvas.drawArc(rect, -90f + 360f * it.from, 360f * (it.to - it.from), true, paint)
        }
        if (type == Type.DOUGHNUT) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawCircle(rect.centerX(), rect.centerY(), size * HOLE_RATIO / 2, paint)
        }
        return bitmap
    }

    private companion object {
        /**
         * The hole spans this share of the width, leaving the ring a tenth of it on each side.
         */
        const val HOLE_RATIO = 0.8f
    }
}
