/*
 * Posts a redraw that only refreshes the palette mark after a swatch tap.
 */
package com.elvelio.preschool.kidscoloring.view.ui.draw

class ColorRedrawRunnable(private val activity: DrawActivity) : Runnable {
    override fun run() {
        // Reads currentImage and currentPosition when run; passes 1 and true.
        activity.redraw(activity.currentImage, activity.currentPosition,1,true)
    }
}
