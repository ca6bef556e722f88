/*
 * Extends the Material TextInputLayout with a non-clickable check-mark icon placed inside the
 * FrameLayout that hosts its EditText. Each addView override records any FrameLayout child and
 * builds the icon there once the EditText arrives, so the frame has to be added before the
 * EditText. The icon starts hidden, and callers then switch it with setCheckMarkVisible.
 */
package edu.welvedor.students.android.kotlin.view

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.textfield.TextInputLayout

import edu.welvedor.students.android.R

class PasswordConfirmableTextInputLayout : TextInputLayout {
    private lateinit var frameLayout: FrameLayout
    private lateinit var checkMarkImageView: ImageView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    override fun addView(child: View) {
        super.addView(child)

        if (child is FrameLayout) {
            frameLayout = child
        }

        // The single-argument path builds the icon only if checkMarkImageView has not been set
        // yet.
        if (child is EditText && editText != null && !::checkMarkImageView.isInitialized) {
            initCheckMarkIcon(isPasswordVisibilityToggleEnabled())
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is FrameLayout) {
            frameLayout = child
        }

        if (child is EditText && editText != null) {
            initCheckMarkIcon(isPasswordVisibilityToggleEnabled())
        }
    }

    /**
     * Inflates the icon into frameLayout, tinted dark green. When the password toggle is on, right
     * padding of twice the toggle drawable's width keeps the icon clear of the toggle; for
     * example, a 24px-wide toggle drawable gives 48px of padding.
     */
    private fun initCheckMarkIcon(toggleEnabled: Boolean) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_check)
        // A missing drawable returns before inflating, which leaves checkMarkImageView
        // uninitialized.
        if (drawable == null) return
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.green_dark))

        val inflater = LayoutInflater.from(context)
        checkMarkImageView = inflater.inflate(R.layout.design_text_input_password_icon, frameLayout, false) as ImageView
        checkMarkImageView.maxHeight = editText!!.height
        checkMarkImageView.setImageDrawable(drawable)
        checkMarkImageView.isClickable = false
        frameLayout.isClickable = false

        if (toggleEnabled) {
            // Shift the check mark left so it doesn't overlap the visibility toggle icon
            val toggleDrawableWidth = getPasswordVisibilityToggleDrawable()!!.intrinsicWidth
            checkMarkImageView.setPadding(0, 0, toggleDrawableWidth * 2, 0)
            frameLayout.addView(checkMarkImageView)
            // Only the toggle branch masks the text with the password transformation.
            editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            frameLayout.addView(checkMarkImageView)
        }

        setCheckMarkVisible(false)
    }

    /**
     * initCheckMarkIcon has to run first, because checkMarkImageView is lateinit.
     */
    fun setCheckMarkVisible(visible: Boolean) {
        checkMarkImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
