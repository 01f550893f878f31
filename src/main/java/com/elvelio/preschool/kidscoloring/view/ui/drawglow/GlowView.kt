/*
 * Records touches as paths and redraws all of them on every frame, each path paired with the
 * colour in effect when it began. Every stroke is drawn twice: first wide and blurred in its own
 * colour, then narrow and white on top of it.
 */
package com.elvelio.preschool.kidscoloring.view.ui.drawglow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The glow screen's drawing layer, transparent over the page: each drag leaves a stroke with a
 * soft halo in glowColor around a white core.
 */
class GlowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var glowColor = Color.CYAN
    private val strokes = ArrayList<Pair<Path, Int>>()
    private var path: Path? = null
    /**
     * A 24 px width with a 12 px normal blur makes the halo; its colour is set again for each
     * stroke in onDraw.
     */
    private val glowPaint = strokePaint(24f).apply { maskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL) }
    private val corePaint = strokePaint(6f).apply { color = Color.WHITE }

    private fun strokePaint(width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = width
    }

    override fun onDraw(canvas: Canvas) {
        for ((stroke, color) in strokes) {
            glowPaint.color = color
            canvas.drawPath(stroke, glowPaint)
            canvas.drawPath(stroke, corePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path = Path().apply { moveTo(event.x, event.y) }
                // The colour is fixed here at touch down, so later palette taps do not recolour
                // this stroke.
                strokes.add(path!! to glowColor)
            }
            // MOVE and UP extend the current path; any other action returns false, so that event
            // is not consumed.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path?.lineTo(event.x, event.y)
            else -> return false
        }
        invalidate()
        return true
    }
}
