/*
 * Posts a clearing redraw: the page is reset from the shared bitmap and the palette mark is
 * refreshed.
 */
package com.elvelio.preschool.kidscoloring.view.ui.draw

class ClearRedrawRunnable(private val activity: DrawActivity) : Runnable {
    override fun run() {
        // Reads currentImage and currentPosition when run; passes 3 and false.
        activity.redraw(activity.currentImage, activity.currentPosition,3,false)
    }
}
