/*
 * Each onDraw rebuilds a circle path from the current size and clips the canvas to it around the
 * inherited image draw.
 */
package com.fenvevex.shared.ui.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Draws its image clipped to the largest circle that fits the view, centred.
 */
class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    init {
        // Centre crop makes the image fill the whole view, so no empty corners show inside the
        // circle.
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // A 200×120 view gives centre (100, 60) and radius 60, so both sides are trimmed.
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
