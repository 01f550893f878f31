/*
 * One callback for each chosen colour, which comes as an Int together with two flags.
 */
package unnamed

/** Receives a colour chosen in a colour picker, with the picker's two flags. */
interface ColorPickListener {
    fun onColorPicked(color: Int, isSquare: Boolean, flag: Boolean)
}
