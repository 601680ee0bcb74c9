/*
 * Measures a drawer layout whose children are either one full-size child with no gravity or edge
 * drawers with horizontal gravity. onMeasure first lets the DrawerLayout base class measure, then
 * sets its own size from the exact specs and measures every visible child again, so these later
 * measurements are the ones that stand. The private gravity helpers resolve each child's
 * layout_gravity against its layout direction to decide which of the two cases applies.
 */
package com.tordavio.fantasy.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout

/**
 * The nullable context is forced with !!, so constructing this view with a null context throws
 * NullPointerException.
 */
class RfDrawerLayout(context: Context?, attrs: AttributeSet?) : DrawerLayout(context!!, attrs) {
    // True for a child without gravity, which fills the whole layout
    private fun isStartDrawer(drawerView: View): Boolean {
        return (drawerView.layoutParams as LayoutParams).gravity == Gravity.NO_GRAVITY
    }

    /**
     * Resolves relative START/END to LEFT/RIGHT for the child's layout direction, then tests the
     * horizontal bits; CENTER_HORIZONTAL also passes, since any nonzero horizontal bit counts.
     */
    private fun hasHorizontalEdgeGravity(child: View): Boolean {
        val gravity =
            Gravity.getAbsoluteGravity((child.layoutParams as LayoutParams).gravity, child.layoutDirection)

        return (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) != 0
    }

    /**
     * Returns the full resolved gravity, vertical bits included, which is why the caller masks it
     * before use.
     */
    private fun getDrawerGravity(child: View): Int =
        Gravity.getAbsoluteGravity((child.layoutParams as LayoutParams).gravity, child.layoutDirection)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // widthSize and heightSize become the final size as they are, so AT_MOST or UNSPECIFIED
        // parents are rejected; this check runs only after super.onMeasure has already measured.
        if (widthMode != View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY) {
            throw IllegalArgumentException("DrawerLayout must be measured with MeasureSpec.EXACTLY.")
        }

        setMeasuredDimension(widthSize, heightSize)

        // Ten percent of the width stays free beside an edge drawer: at 1080 px wide this is 108,
        // so a MATCH_PARENT drawer without margins is measured at 972 px.
        val minDrawerMargin = (widthSize * 0.1f).toInt()

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // GONE children are neither measured nor checked for gravity.
            if (child.visibility == View.GONE) {
                continue
            }

            val lp = child.layoutParams as LayoutParams

            // The no-gravity child is measured exactly to the layout size minus its margins,
            // whatever width and height it asked for.
            if (isStartDrawer(child)) {
                val drawerWidthSpec = View.MeasureSpec.makeMeasureSpec(
                    widthSize - lp.leftMargin - lp.rightMargin,
                    MeasureSpec.EXACTLY
                )
                val drawerHeightSpec = View.MeasureSpec.makeMeasureSpec(
                    heightSize - lp.topMargin - lp.bottomMargin,
                    MeasureSpec.EXACTLY
                )
                child.measure(drawerWidthSpec, drawerHeightSpec)
            } else if (hasHorizontalEdgeGravity(child)) {
                val childGravity = getDrawerGravity(child) and Gravity.HORIZONTAL_GRAVITY_MASK
                // No drawer edges are tracked, so this check never fails
                check(0 and childGravity == 0) {
                    "Child drawer has absolute gravity " + gravityToString(childGravity) +
                            " but this already has a drawer view along that edge"
                }
                val drawerWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthMeasureSpec,
                    minDrawerMargin + lp.leftMargin + lp.rightMargin,
                    lp.width
                )
                val drawerHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightMeasureSpec,
                    lp.topMargin + lp.bottomMargin,
                    lp.height
                )
                child.measure(drawerWidthSpec, drawerHeightSpec)
            } else {
                // Any child with gravity but no horizontal bit, such as TOP alone, ends up here.
                throw IllegalStateException(
                    "Child " + child + " at index " + i +
                            " does not have a valid layout_gravity - must be Gravity.LEFT, Gravity.RIGHT or Gravity.NO_GRAVITY"
                )
            }
        }
    }

    companion object {
        /**
         * END is tested before START; a value matching neither, including an absolute LEFT (3) or
         * RIGHT (5), is returned as hex.
         */
        fun gravityToString(gravity: Int): String = if (gravity and Gravity.END == Gravity.END) "END" else {
            if (gravity and Gravity.START == Gravity.START) "START" else Integer.toHexString(
                gravity
            )
        }
    }
}
