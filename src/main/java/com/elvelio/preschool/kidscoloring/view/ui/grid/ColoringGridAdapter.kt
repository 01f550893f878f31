/*
 * Fills a RecyclerView grid with one ImageView cell per string in items. How a cell is loaded
 * depends on its position, and ColoringAssets.stepCount decides which positions are masked with a
 * lock image. The same stepCount also picks the screen that notifySelection starts, so both follow
 * whatever set is current when a cell is bound or tapped. notifySelection casts context to
 * GridActivityColoringBook, so the adapter must be built with that activity as its context.
 */
package com.elvelio.preschool.kidscoloring.view.ui.grid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.alphabet.AlphabetActivity
import com.elvelio.preschool.kidscoloring.view.ui.animal.AnimalActivity
import com.elvelio.preschool.kidscoloring.view.ui.connectdots.ConnectDotsActivity
import com.elvelio.preschool.kidscoloring.view.ui.fantacy.FantacyActivity
import com.elvelio.preschool.kidscoloring.view.ui.food.FoodActivity
import com.elvelio.preschool.kidscoloring.view.ui.frame.FrameActivity
import com.elvelio.preschool.kidscoloring.view.ui.fruit.FruitActivity
import com.elvelio.preschool.kidscoloring.view.ui.shape.ShapeActivity
import unnamed.ColoringAssets
import unnamed.ColoringItemClickListener
import unnamed.PrefsHelper

/**
 * The coloring grid's cells. Items below ColoringAssets.optionPages.size are built-in pages
 * (drawable ids as strings), later ones saved pictures (file paths). A tap goes through
 * ColoringItemClickListener, which decodes the page into selectedBitmap and calls notifySelection.
 */
class ColoringGridAdapter(
    @JvmField val context: Context, @JvmField val items: ArrayList<String>
) : RecyclerView.Adapter<ColoringGridAdapter.PageHolder>() {
    /** False while a tap is handled; ClickResetTask sets it back a second later. */
    @JvmField var clickable = true
    @JvmField var selectedBitmap: Bitmap? = null
    private val sounds = PrefsHelper(context)

    /** Told of every tap first: it plays the click. */
    @JvmField val listener = OnItemSelectedListener { sounds.play() }

    fun interface OnItemSelectedListener {
        fun onItemSelected()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.coloring_grid_item, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = holder.itemView as ImageView
        if (position < ColoringAssets.optionPages.size) {
            // Built-in entries hold a drawable id as decimal text, which toInt parses straight
            // into a resource id; text that is not a number throws NumberFormatException.
            page.setImageResource(items[position].toInt())
        } else {
            // decodeFile returns null when the path cannot be decoded, which leaves the cell
            // without an image.
            page.setImageBitmap(BitmapFactory.decodeFile(items[position]))
        }
        // The lock check runs after the picture is set, so a locked cell always shows glow_lock in
        // place of its page.
        if (isLocked(position)) {
            page.setImageResource(R.drawable.glow_lock)
        }
        // Each bind gives the cell a new listener for its current position, replacing the one left
        // from the cell's previous use.
        page.setOnClickListener(ColoringItemClickListener(this, position))
    }

    /** The positions whose taps ColoringItemClickListener turns away show as locked. */
    private fun isLocked(position: Int): Boolean = when (ColoringAssets.stepCount) {
        // Worked example: stepCount 4 locks only positions 8 and 17, while 12, 13 or 14 lock
        // nothing. An unlisted value such as 3 locks 8 and 19.
        12, 13, 14 -> false
        2, 7 -> position == 8
        1, 5, 9, 10, 11 -> position == 8 || position == 15
        4 -> position == 8 || position == 17
        else -> position == 8 || position == 19
    }

    override fun getItemCount(): Int = items.size

    /**
     * Opens the colouring screen of the current set (AnimalActivity's for the sets that have none
     * of their own), telling it the folder its pictures are saved in, and closes the grid: the
     * share screen's back opens a fresh one.
     */
    fun notifySelection() {
        // For example, stepCount 5 opens AnimalActivity and 12 opens ConnectDotsActivity.
        val screen = when (ColoringAssets.stepCount) {
            2 -> ShapeActivity::class.java
            3 -> FoodActivity::class.java
            4 -> FruitActivity::class.java
            6 -> AlphabetActivity::class.java
            9 -> FantacyActivity::class.java
            11 -> FrameActivity::class.java
            12 -> ConnectDotsActivity::class.java
            else -> AnimalActivity::class.java
        }
        // Throws ClassCastException if the adapter was built with any other context.
        val grid = context as GridActivityColoringBook
        grid.startActivity(Intent(grid, screen).putExtra("category", grid.category))
        grid.finish()
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)
}
