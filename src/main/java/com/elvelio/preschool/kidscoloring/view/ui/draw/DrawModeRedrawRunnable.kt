/*
 * Posts a redraw that returns touches to drawing, hides the sticker strip and refreshes the
 * palette mark.
 */
package com.elvelio.preschool.kidscoloring.view.ui.draw

class DrawModeRedrawRunnable(private val activity: DrawActivity) : Runnable {
    override fun run() {
        // Reads currentImage and currentPosition when run; passes 2 and true.
        activity.redraw(activity.currentImage, activity.currentPosition,2,true)
    }
}
