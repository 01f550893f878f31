/*
 * Runnable that, when run, redraws the draw activity's current image at its current position.
 */
package com.elvelio.preschool.kidscoloring.view.ui.draw

class InitialRedrawRunnable(private val activity: DrawActivity) : Runnable {
    override fun run() {
        activity.redraw(activity.currentImage, activity.currentPosition,0,false)
    }
}
