/*
 * Holds the coloring app's process-wide state and its resource-id tables as public static fields
 * on one class that has no methods. Any code in the process reads and writes these fields
 * directly, so no call order is required. Each value starts at the initializer shown, or at the
 * Java default where there is none, and lasts only while the class stays loaded; a restarted
 * process starts again from these initializers. Nothing is final, volatile or synchronized, so a
 * write on one thread has no visibility guarantee for another. Every raw sound array starts with
 * colortouch1, and every drawable page array except halfPages and patterns_pages starts with
 * bitmap12.
 */
package unnamed;

import android.graphics.Bitmap;

import com.elvelio.preschool.kidscoloring.R;

/**
 * Only static members are declared and there is no explicit constructor, so the compiler supplies
 * a public no-argument one. An instance carries no state of its own, and every field is reached
 * through the class name.
 */
public class ColoringAssets {

    // General coloring state
    public static boolean musicEnabled = true;
    /**
     * Starts true, like musicEnabled just above, so both kinds of audio begin on until some code
     * clears them. Nothing here saves the value, so a fresh process sees true again whatever was
     * set before.
     */
    public static boolean sfxEnabled = true;
    /**
     * Has no initializer, so it starts false by the Java default. It returns to false whenever the
     * class is loaded anew, because nothing in this class restores it.
     */
    public static boolean termsAccepted;
    /**
     * Starts at 0 by default. Nothing here bounds it, so any range it must stay in is kept only by
     * the code that writes it.
     */
    public static int progress;
    /**
     * touchX and touchY are floats that start at 0.0f and together hold a single shared point.
     * Writing both before either is read keeps them from the same event; updating one alone leaves
     * it paired with the other's older value.
     */
    public static float touchX;
    public static float touchY;
    /**
     * Null until assigned, so readers must check for null before indexing. Assigning an array here
     * stores a reference to it, not a copy, so later writes through either name are seen through
     * both.
     */
    public static int[] savedState;
    /**
     * Starts at 0 by default; no code in this class changes it.
     */
    public static int stepCount;
    /**
     * The explicit 0 is the same value the Java default would give. This is a separate field from
     * selectedColor, so the two can hold different values at once.
     */
    public static int paintColor = 0;
    public static boolean isFilled;
    /**
     * viewWidth and viewHeight start at 0. Until they are set, an int division by either throws
     * ArithmeticException, and a float division gives infinity or NaN.
     */
    public static int viewWidth;
    public static int viewHeight;
    /**
     * canvasWidth and canvasHeight both start at 700, so the default canvas is square. An int[]
     * with one entry per pixel at that size needs 700 × 700 = 490,000 entries.
     */
    public static int canvasWidth = 700;
    public static int canvasHeight = 700;
    /**
     * Null until assigned. A static field keeps the Bitmap it refers to reachable while the class
     * stays loaded, so that bitmap's memory is not reclaimed until the field is set to another
     * value or to null.
     */
    public static Bitmap brushBitmap;
    /**
     * Starts at 0 by default and is written independently of paintColor.
     */
    public static int selectedColor;
    /**
     * Starts at 5. brushWidth further down is a separate field that starts at 20, so changing one
     * leaves the other as it was.
     */
    public static int brushSize = 5;
    /**
     * Starts at 0 by default; any meaning given to other values lies in the code that sets it.
     */
    public static int fillMode;
    /**
     * gridColumns and gridRows both start at 0, so their product is 0 until both are set. For
     * example, 4 columns by 3 rows gives 12 cells only once both fields are written.
     */
    public static int gridColumns;
    public static int gridRows;
    /**
     * Starts false by default and is a separate flag from isDrawing, which also starts false.
     */
    public static boolean isPainting;
    /**
     * The explicit null matches the Java default. Readers must check for null before indexing;
     * assigning an array here shares it rather than copying it.
     */
    public static int[] pixelBuffer = null;
    /**
     * screenWidth and screenHeight start at 0. They are separate from viewWidth and viewHeight and
     * from the 700-pixel canvas size, so none of these follows a change to another.
     */
    public static int screenWidth;
    /**
     * Starts at 0. If it indexes one of the arrays below, the valid range depends on the array: 0
     * to 4 for halfPages, 0 to 22 for vehicle_pages, and 0 to 38 for food_pages and animals_pages.
     * A value past the end throws ArrayIndexOutOfBoundsException.
     */
    public static int pageIndex;
    /**
     * Starts at 0 by default and has no bound here, so it can also hold negative values.
     */
    public static int scrollOffset;
    public static int screenHeight;
    /**
     * strokeCount and undoCount are both set to 0 explicitly. As ints, incrementing past
     * Integer.MAX_VALUE wraps to a negative number.
     */
    public static int strokeCount = 0;
    public static int undoCount = 0;
    /**
     * Starts at 20, four times the starting brushSize of 5. The two fields are stored separately.
     */
    public static int brushWidth = 20;
    /**
     * Starts true, so hints are on until some code sets it false. Like the other flags, it is not
     * saved by this class.
     */
    public static boolean hintsEnabled = true;
    /**
     * The explicit null matches the default. While this field holds a Bitmap, the static reference
     * keeps that bitmap from being reclaimed.
     */
    public static Bitmap currentBitmap = null;
    /**
     * Starts false. It is a separate flag from isPainting, so one can be true while the other is
     * false.
     */
    public static boolean isDrawing = false;
    /**
     * optionPages and choicePages are null until assigned. Assigning one of the arrays below shares that
     * array rather than copying it. Writing an element through optionPages would then change that array
     * for every reader.
     */
    public static Integer[] optionPages;
    /**
     * Its element type is Integer, so an element that is null throws NullPointerException when it
     * is unboxed to int.
     */
    public static Integer[] choicePages;
    /**
     * Holds one element, bitmap12, the same id found at slot 0 of most page arrays.
     * Integer.valueOf boxes each int id, so comparing two elements with == compares object
     * identity; equals or intValue compares the ids themselves.
     */
    public static Integer[] defaultPageArray = new Integer[] { Integer.valueOf(R.drawable.bitmap12) };

    // Raw sound and drawable page resource arrays
    public static Integer[] animalSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.monkey), Integer.valueOf(R.raw.fish), Integer.valueOf(R.raw.elephant), Integer.valueOf(R.raw.turtle), Integer.valueOf(R.raw.cow), Integer.valueOf(R.raw.horse), Integer.valueOf(R.raw.dinosaur), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.hippo), Integer.valueOf(R.raw.cat), Integer.valueOf(R.raw.giraffe), Integer.valueOf(R.raw.pig), Integer.valueOf(R.raw.dog), Integer.valueOf(R.raw.duck), Integer.valueOf(R.raw.toucan), Integer.valueOf(R.raw.bear), Integer.valueOf(R.raw.kangaroo), Integer.valueOf(R.raw.zebra), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.lion), Integer.valueOf(R.raw.alligator), Integer.valueOf(R.raw.tiger), Integer.valueOf(R.raw.squirrel), Integer.valueOf(R.raw.zebra), Integer.valueOf(R.raw.alligator), Integer.valueOf(R.raw.sheep), Integer.valueOf(R.raw.horse), Integer.valueOf(R.raw.dinosaur), Integer.valueOf(R.raw.giraffe), Integer.valueOf(R.raw.pig), Integer.valueOf(R.raw.rhino), Integer.valueOf(R.raw.koala), Integer.valueOf(R.raw.cow), Integer.valueOf(R.raw.turtle), Integer.valueOf(R.raw.squirrel), Integer.valueOf(R.raw.monkey), Integer.valueOf(R.raw.cat), Integer.valueOf(R.raw.elephant), Integer.valueOf(R.raw.fish), Integer.valueOf(R.raw.dog) };
    /**
     * Has 29 entries, with click at 8 and 15. Some ids repeat: doll at 11, 22 and 23, and
     * teddy_bear at 1 and 28. toy_pages has 27 entries.
     */
    public static Integer[] toySounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.teddy_bear), Integer.valueOf(R.raw.balloon), Integer.valueOf(R.raw.train), Integer.valueOf(R.raw.horse), Integer.valueOf(R.raw.duck), Integer.valueOf(R.raw.stacker), Integer.valueOf(R.raw.robot), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.car), Integer.valueOf(R.raw.drum), Integer.valueOf(R.raw.doll), Integer.valueOf(R.raw.blocks), Integer.valueOf(R.raw.ball), Integer.valueOf(R.raw.airplane), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.rocket), Integer.valueOf(R.raw.duck), Integer.valueOf(R.raw.horse), Integer.valueOf(R.raw.sail_boat), Integer.valueOf(R.raw.train), Integer.valueOf(R.raw.fire_truck), Integer.valueOf(R.raw.doll), Integer.valueOf(R.raw.doll), Integer.valueOf(R.raw.xylophone), Integer.valueOf(R.raw.airplane), Integer.valueOf(R.raw.piano), Integer.valueOf(R.raw.ball), Integer.valueOf(R.raw.teddy_bear) };
    /**
     * Has 43 entries, with click at 8 and 19. colortouch8 at 13 and colortouch10 at 28 sit among
     * the food sounds, and cucumber appears at 11, 32 and 41. food_pages has 39 entries.
     */
    public static Integer[] foodSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.ice_cream), Integer.valueOf(R.raw.broccoli), Integer.valueOf(R.raw.muffin), Integer.valueOf(R.raw.tomato), Integer.valueOf(R.raw.pizza), Integer.valueOf(R.raw.mushroom), Integer.valueOf(R.raw.pumpkin), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.peas), Integer.valueOf(R.raw.fries), Integer.valueOf(R.raw.cucumber), Integer.valueOf(R.raw.cake), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.milk), Integer.valueOf(R.raw.tomato), Integer.valueOf(R.raw.cheese), Integer.valueOf(R.raw.jam), Integer.valueOf(R.raw.mushroom), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.chicken), Integer.valueOf(R.raw.ice_cream), Integer.valueOf(R.raw.eggplant), Integer.valueOf(R.raw.hotdog), Integer.valueOf(R.raw.cake), Integer.valueOf(R.raw.potato), Integer.valueOf(R.raw.burger), Integer.valueOf(R.raw.cabbage), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.redchilli), Integer.valueOf(R.raw.potato), Integer.valueOf(R.raw.radish), Integer.valueOf(R.raw.cucumber), Integer.valueOf(R.raw.onion), Integer.valueOf(R.raw.peach), Integer.valueOf(R.raw.radish), Integer.valueOf(R.raw.eggplant), Integer.valueOf(R.raw.corn), Integer.valueOf(R.raw.carrot), Integer.valueOf(R.raw.capsicum), Integer.valueOf(R.raw.burger), Integer.valueOf(R.raw.cucumber), Integer.valueOf(R.raw.radish) };
    /**
     * Has 27 entries, with click only at 8. colortouch6 at 23 and colortouch3 at 26 sit among the
     * shape sounds. shape_pages has 26 entries.
     */
    public static Integer[] shapeSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.shape_circle), Integer.valueOf(R.raw.shape_diamond), Integer.valueOf(R.raw.shape_hexagon), Integer.valueOf(R.raw.shape_pentagon), Integer.valueOf(R.raw.shape_oval), Integer.valueOf(R.raw.shape_heart), Integer.valueOf(R.raw.shape_rectangle), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.shape_square), Integer.valueOf(R.raw.shape_star), Integer.valueOf(R.raw.shape_triangle), Integer.valueOf(R.raw.shape_rectangle), Integer.valueOf(R.raw.shape_oval), Integer.valueOf(R.raw.shape_oval), Integer.valueOf(R.raw.shape_circle), Integer.valueOf(R.raw.shape_hexagon), Integer.valueOf(R.raw.shape_triangle), Integer.valueOf(R.raw.shape_diamond), Integer.valueOf(R.raw.shape_circle), Integer.valueOf(R.raw.shape_diamond), Integer.valueOf(R.raw.shape_rectangle), Integer.valueOf(R.raw.shape_star), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.shape_rectangle), Integer.valueOf(R.raw.shape_heart), Integer.valueOf(R.raw.colortouch3) };
    /**
     * Has 31 entries. colortouch4 fills both 3 and 4, so index n holds colortouchn for n from 5 to
     * 15; for example, index 9 gives colortouch9. At 16 the run restarts at colortouch1 and goes
     * on to colortouch14 at 30.
     */
    public static Integer[] colorTouchSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.colortouch2), Integer.valueOf(R.raw.colortouch3), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch5), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.colortouch7), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.colortouch9), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.colortouch11), Integer.valueOf(R.raw.colortouch12), Integer.valueOf(R.raw.colortouch13), Integer.valueOf(R.raw.colortouch14), Integer.valueOf(R.raw.colortouch15), Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.colortouch2), Integer.valueOf(R.raw.colortouch3), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch5), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.colortouch7), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.colortouch9), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.colortouch11), Integer.valueOf(R.raw.colortouch12), Integer.valueOf(R.raw.colortouch13), Integer.valueOf(R.raw.colortouch14) };
    /**
     * Lists the same 31 ids, in the same order, as colorTouchSounds. It is its own array object,
     * so writing an element of one leaves the other unchanged.
     */
    public static Integer[] colorTouchSequence = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.colortouch2), Integer.valueOf(R.raw.colortouch3), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch5), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.colortouch7), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.colortouch9), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.colortouch11), Integer.valueOf(R.raw.colortouch12), Integer.valueOf(R.raw.colortouch13), Integer.valueOf(R.raw.colortouch14), Integer.valueOf(R.raw.colortouch15), Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.colortouch2), Integer.valueOf(R.raw.colortouch3), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch5), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.colortouch7), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.colortouch9), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.colortouch11), Integer.valueOf(R.raw.colortouch12), Integer.valueOf(R.raw.colortouch13), Integer.valueOf(R.raw.colortouch14) };
    /**
     * Has 28 entries, matching the first 28 of colorTouchSequence and ending with colortouch11 at
     * index 27. Indexes 28 to 30, which the longer arrays have, throw
     * ArrayIndexOutOfBoundsException here.
     */
    public static Integer[] colorTouchSequenceAlt = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.colortouch2), Integer.valueOf(R.raw.colortouch3), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch5), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.colortouch7), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.colortouch9), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.colortouch11), Integer.valueOf(R.raw.colortouch12), Integer.valueOf(R.raw.colortouch13), Integer.valueOf(R.raw.colortouch14), Integer.valueOf(R.raw.colortouch15), Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.colortouch2), Integer.valueOf(R.raw.colortouch3), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch4), Integer.valueOf(R.raw.colortouch5), Integer.valueOf(R.raw.colortouch6), Integer.valueOf(R.raw.colortouch7), Integer.valueOf(R.raw.colortouch8), Integer.valueOf(R.raw.colortouch9), Integer.valueOf(R.raw.colortouch10), Integer.valueOf(R.raw.colortouch11) };
    /**
     * Has 5 entries and no placeholder at slot 0, so half_n sits at index n − 1. For example,
     * half_3 is at 2, unlike the arrays below where the numbered drawable sits at its own number.
     */
    public static Integer[] halfPages = new Integer[] { Integer.valueOf(R.drawable.half_1), Integer.valueOf(R.drawable.half_2), Integer.valueOf(R.drawable.half_3), Integer.valueOf(R.drawable.half_4), Integer.valueOf(R.drawable.half_5) };
    /**
     * Slot 0 is bitmap12, the same id defaultPageArray holds, so frame_n sits at index n. The
     * array has 16 entries. The page arrays below keep the same shape, except patterns_pages and
     * the reordered vehicle_pages.
     */
    public static Integer[] frame_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.frame_1), Integer.valueOf(R.drawable.frame_2), Integer.valueOf(R.drawable.frame_3), Integer.valueOf(R.drawable.frame_4), Integer.valueOf(R.drawable.frame_5), Integer.valueOf(R.drawable.frame_6), Integer.valueOf(R.drawable.frame_7), Integer.valueOf(R.drawable.frame_8), Integer.valueOf(R.drawable.frame_9), Integer.valueOf(R.drawable.frame_10), Integer.valueOf(R.drawable.frame_11), Integer.valueOf(R.drawable.frame_12), Integer.valueOf(R.drawable.frame_13), Integer.valueOf(R.drawable.frame_14), Integer.valueOf(R.drawable.frame_15) };
    /**
     * Has 16 entries, bitmap12 at 0 and fest_n at index n, following the frame_pages layout.
     */
    public static Integer[] festival_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.fest_1), Integer.valueOf(R.drawable.fest_2), Integer.valueOf(R.drawable.fest_3), Integer.valueOf(R.drawable.fest_4), Integer.valueOf(R.drawable.fest_5), Integer.valueOf(R.drawable.fest_6), Integer.valueOf(R.drawable.fest_7), Integer.valueOf(R.drawable.fest_8), Integer.valueOf(R.drawable.fest_9), Integer.valueOf(R.drawable.fest_10), Integer.valueOf(R.drawable.fest_11), Integer.valueOf(R.drawable.fest_12), Integer.valueOf(R.drawable.fest_13), Integer.valueOf(R.drawable.fest_14), Integer.valueOf(R.drawable.fest_15) };
    /**
     * Has 16 entries, bitmap12 at 0 and fa_n at index n. For example, fa_15 is the last entry, at
     * 15.
     */
    public static Integer[] fantasy_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.fa_1), Integer.valueOf(R.drawable.fa_2), Integer.valueOf(R.drawable.fa_3), Integer.valueOf(R.drawable.fa_4), Integer.valueOf(R.drawable.fa_5), Integer.valueOf(R.drawable.fa_6), Integer.valueOf(R.drawable.fa_7), Integer.valueOf(R.drawable.fa_8), Integer.valueOf(R.drawable.fa_9), Integer.valueOf(R.drawable.fa_10), Integer.valueOf(R.drawable.fa_11), Integer.valueOf(R.drawable.fa_12), Integer.valueOf(R.drawable.fa_13), Integer.valueOf(R.drawable.fa_14), Integer.valueOf(R.drawable.fa_15) };
    /**
     * Has 31 entries. Slot 0 holds black, not bitmap12, and gn sits at index n, so g30 is at 30.
     */
    public static Integer[] patterns_pages = new Integer[] { Integer.valueOf(R.drawable.black), Integer.valueOf(R.drawable.g1), Integer.valueOf(R.drawable.g2), Integer.valueOf(R.drawable.g3), Integer.valueOf(R.drawable.g4), Integer.valueOf(R.drawable.g5), Integer.valueOf(R.drawable.g6), Integer.valueOf(R.drawable.g7), Integer.valueOf(R.drawable.g8), Integer.valueOf(R.drawable.g9), Integer.valueOf(R.drawable.g10), Integer.valueOf(R.drawable.g11), Integer.valueOf(R.drawable.g12), Integer.valueOf(R.drawable.g13), Integer.valueOf(R.drawable.g14), Integer.valueOf(R.drawable.g15), Integer.valueOf(R.drawable.g16), Integer.valueOf(R.drawable.g17), Integer.valueOf(R.drawable.g18), Integer.valueOf(R.drawable.g19), Integer.valueOf(R.drawable.g20), Integer.valueOf(R.drawable.g21), Integer.valueOf(R.drawable.g22), Integer.valueOf(R.drawable.g23), Integer.valueOf(R.drawable.g24), Integer.valueOf(R.drawable.g25), Integer.valueOf(R.drawable.g26), Integer.valueOf(R.drawable.g27), Integer.valueOf(R.drawable.g28), Integer.valueOf(R.drawable.g29), Integer.valueOf(R.drawable.g30) };
    /**
     * Has 21 entries with nN at index N. numberSounds puts click at 8, so from n8 onward the
     * matching number sound sits one index later; for example, n_8 is at 9.
     */
    public static Integer[] numbers_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.n1), Integer.valueOf(R.drawable.n2), Integer.valueOf(R.drawable.n3), Integer.valueOf(R.drawable.n4), Integer.valueOf(R.drawable.n5), Integer.valueOf(R.drawable.n6), Integer.valueOf(R.drawable.n7), Integer.valueOf(R.drawable.n8), Integer.valueOf(R.drawable.n9), Integer.valueOf(R.drawable.n10), Integer.valueOf(R.drawable.n11), Integer.valueOf(R.drawable.n12), Integer.valueOf(R.drawable.n13), Integer.valueOf(R.drawable.n14), Integer.valueOf(R.drawable.n15), Integer.valueOf(R.drawable.n16), Integer.valueOf(R.drawable.n17), Integer.valueOf(R.drawable.n18), Integer.valueOf(R.drawable.n19), Integer.valueOf(R.drawable.n20) };
    /**
     * Has 27 entries: bitmap12 at 0, then alph_a to alph_z at 1 to 26, so the k-th letter sits at
     * index k. For example, alph_z is at 26.
     */
    public static Integer[] Alphabets_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.alph_a), Integer.valueOf(R.drawable.alph_b), Integer.valueOf(R.drawable.alph_c), Integer.valueOf(R.drawable.alph_d), Integer.valueOf(R.drawable.alph_e), Integer.valueOf(R.drawable.alph_f), Integer.valueOf(R.drawable.alph_g), Integer.valueOf(R.drawable.alph_h), Integer.valueOf(R.drawable.alph_i), Integer.valueOf(R.drawable.alph_j), Integer.valueOf(R.drawable.alph_k), Integer.valueOf(R.drawable.alph_l), Integer.valueOf(R.drawable.alph_m), Integer.valueOf(R.drawable.alph_n), Integer.valueOf(R.drawable.alph_o), Integer.valueOf(R.drawable.alph_p), Integer.valueOf(R.drawable.alph_q), Integer.valueOf(R.drawable.alph_r), Integer.valueOf(R.drawable.alph_s), Integer.valueOf(R.drawable.alph_t), Integer.valueOf(R.drawable.alph_u), Integer.valueOf(R.drawable.alph_v), Integer.valueOf(R.drawable.alph_w), Integer.valueOf(R.drawable.alph_x), Integer.valueOf(R.drawable.alph_y), Integer.valueOf(R.drawable.alph_z) };
    /**
     * Has 26 entries, bitmap12 at 0 and frN at index N up to fr25. fruitSounds has 28 entries.
     */
    public static Integer[] fruits_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.fr1), Integer.valueOf(R.drawable.fr2), Integer.valueOf(R.drawable.fr3), Integer.valueOf(R.drawable.fr4), Integer.valueOf(R.drawable.fr5), Integer.valueOf(R.drawable.fr6), Integer.valueOf(R.drawable.fr7), Integer.valueOf(R.drawable.fr8), Integer.valueOf(R.drawable.fr9), Integer.valueOf(R.drawable.fr10), Integer.valueOf(R.drawable.fr11), Integer.valueOf(R.drawable.fr12), Integer.valueOf(R.drawable.fr13), Integer.valueOf(R.drawable.fr14), Integer.valueOf(R.drawable.fr15), Integer.valueOf(R.drawable.fr16), Integer.valueOf(R.drawable.fr17), Integer.valueOf(R.drawable.fr18), Integer.valueOf(R.drawable.fr19), Integer.valueOf(R.drawable.fr20), Integer.valueOf(R.drawable.fr21), Integer.valueOf(R.drawable.fr22), Integer.valueOf(R.drawable.fr23), Integer.valueOf(R.drawable.fr24), Integer.valueOf(R.drawable.fr25) };
    /**
     * Has 23 entries, not in numeric order. v19 is at 2, v15 to v17 are at 14 to 16, v14 is at 17,
     * v18 is at 18, v20 to v22 are at 19 to 21, and v2 is last at 22. For example, index 2 gives
     * v19 and index 17 gives v14.
     */
    public static Integer[] vehicle_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.v1), Integer.valueOf(R.drawable.v19), Integer.valueOf(R.drawable.v3), Integer.valueOf(R.drawable.v4), Integer.valueOf(R.drawable.v5), Integer.valueOf(R.drawable.v6), Integer.valueOf(R.drawable.v7), Integer.valueOf(R.drawable.v8), Integer.valueOf(R.drawable.v9), Integer.valueOf(R.drawable.v10), Integer.valueOf(R.drawable.v11), Integer.valueOf(R.drawable.v12), Integer.valueOf(R.drawable.v13), Integer.valueOf(R.drawable.v15), Integer.valueOf(R.drawable.v16), Integer.valueOf(R.drawable.v17), Integer.valueOf(R.drawable.v14), Integer.valueOf(R.drawable.v18), Integer.valueOf(R.drawable.v20), Integer.valueOf(R.drawable.v21), Integer.valueOf(R.drawable.v22), Integer.valueOf(R.drawable.v2) };
    /**
     * Has 39 entries, bitmap12 at 0 and fN at index N up to f38. foodSounds has 43.
     */
    public static Integer[] food_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.f1), Integer.valueOf(R.drawable.f2), Integer.valueOf(R.drawable.f3), Integer.valueOf(R.drawable.f4), Integer.valueOf(R.drawable.f5), Integer.valueOf(R.drawable.f6), Integer.valueOf(R.drawable.f7), Integer.valueOf(R.drawable.f8), Integer.valueOf(R.drawable.f9), Integer.valueOf(R.drawable.f10), Integer.valueOf(R.drawable.f11), Integer.valueOf(R.drawable.f12), Integer.valueOf(R.drawable.f13), Integer.valueOf(R.drawable.f14), Integer.valueOf(R.drawable.f15), Integer.valueOf(R.drawable.f16), Integer.valueOf(R.drawable.f17), Integer.valueOf(R.drawable.f18), Integer.valueOf(R.drawable.f19), Integer.valueOf(R.drawable.f20), Integer.valueOf(R.drawable.f21), Integer.valueOf(R.drawable.f22), Integer.valueOf(R.drawable.f23), Integer.valueOf(R.drawable.f24), Integer.valueOf(R.drawable.f25), Integer.valueOf(R.drawable.f26), Integer.valueOf(R.drawable.f27), Integer.valueOf(R.drawable.f28), Integer.valueOf(R.drawable.f29), Integer.valueOf(R.drawable.f30), Integer.valueOf(R.drawable.f31), Integer.valueOf(R.drawable.f32), Integer.valueOf(R.drawable.f33), Integer.valueOf(R.drawable.f34), Integer.valueOf(R.drawable.f35), Integer.valueOf(R.drawable.f36), Integer.valueOf(R.drawable.f37), Integer.valueOf(R.drawable.f38) };
    /**
     * Has 26 entries, bitmap12 at 0 and sN at index N up to s25.
     */
    public static Integer[] shape_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.s1), Integer.valueOf(R.drawable.s2), Integer.valueOf(R.drawable.s3), Integer.valueOf(R.drawable.s4), Integer.valueOf(R.drawable.s5), Integer.valueOf(R.drawable.s6), Integer.valueOf(R.drawable.s7), Integer.valueOf(R.drawable.s8), Integer.valueOf(R.drawable.s9), Integer.valueOf(R.drawable.s10), Integer.valueOf(R.drawable.s11), Integer.valueOf(R.drawable.s12), Integer.valueOf(R.drawable.s13), Integer.valueOf(R.drawable.s14), Integer.valueOf(R.drawable.s15), Integer.valueOf(R.drawable.s16), Integer.valueOf(R.drawable.s17), Integer.valueOf(R.drawable.s18), Integer.valueOf(R.drawable.s19), Integer.valueOf(R.drawable.s20), Integer.valueOf(R.drawable.s21), Integer.valueOf(R.drawable.s22), Integer.valueOf(R.drawable.s23), Integer.valueOf(R.drawable.s24), Integer.valueOf(R.drawable.s25) };
    /**
     * Has 27 entries, bitmap12 at 0 and tN at index N up to t26.
     */
    public static Integer[] toy_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.t1), Integer.valueOf(R.drawable.t2), Integer.valueOf(R.drawable.t3), Integer.valueOf(R.drawable.t4), Integer.valueOf(R.drawable.t5), Integer.valueOf(R.drawable.t6), Integer.valueOf(R.drawable.t7), Integer.valueOf(R.drawable.t8), Integer.valueOf(R.drawable.t9), Integer.valueOf(R.drawable.t10), Integer.valueOf(R.drawable.t11), Integer.valueOf(R.drawable.t12), Integer.valueOf(R.drawable.t13), Integer.valueOf(R.drawable.t14), Integer.valueOf(R.drawable.t15), Integer.valueOf(R.drawable.t16), Integer.valueOf(R.drawable.t17), Integer.valueOf(R.drawable.t18), Integer.valueOf(R.drawable.t19), Integer.valueOf(R.drawable.t20), Integer.valueOf(R.drawable.t21), Integer.valueOf(R.drawable.t22), Integer.valueOf(R.drawable.t23), Integer.valueOf(R.drawable.t24), Integer.valueOf(R.drawable.t25), Integer.valueOf(R.drawable.t26) };
    /**
     * Has 39 entries, bitmap12 at 0 and aN at index N up to a38. animalSounds has 41 entries, with
     * click at 8 and 19.
     */
    public static Integer[] animals_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.a1), Integer.valueOf(R.drawable.a2), Integer.valueOf(R.drawable.a3), Integer.valueOf(R.drawable.a4), Integer.valueOf(R.drawable.a5), Integer.valueOf(R.drawable.a6), Integer.valueOf(R.drawable.a7), Integer.valueOf(R.drawable.a8), Integer.valueOf(R.drawable.a9), Integer.valueOf(R.drawable.a10), Integer.valueOf(R.drawable.a11), Integer.valueOf(R.drawable.a12), Integer.valueOf(R.drawable.a13), Integer.valueOf(R.drawable.a14), Integer.valueOf(R.drawable.a15), Integer.valueOf(R.drawable.a16), Integer.valueOf(R.drawable.a17), Integer.valueOf(R.drawable.a18), Integer.valueOf(R.drawable.a19), Integer.valueOf(R.drawable.a20), Integer.valueOf(R.drawable.a21), Integer.valueOf(R.drawable.a22), Integer.valueOf(R.drawable.a23), Integer.valueOf(R.drawable.a24), Integer.valueOf(R.drawable.a25), Integer.valueOf(R.drawable.a26), Integer.valueOf(R.drawable.a27), Integer.valueOf(R.drawable.a28), Integer.valueOf(R.drawable.a29), Integer.valueOf(R.drawable.a30), Integer.valueOf(R.drawable.a31), Integer.valueOf(R.drawable.a32), Integer.valueOf(R.drawable.a33), Integer.valueOf(R.drawable.a34), Integer.valueOf(R.drawable.a35), Integer.valueOf(R.drawable.a36), Integer.valueOf(R.drawable.a37), Integer.valueOf(R.drawable.a38) };
    /**
     * Has 20 entries, bitmap12 at 0 and mN at index N up to m19.
     */
    public static Integer[] maze_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.m1), Integer.valueOf(R.drawable.m2), Integer.valueOf(R.drawable.m3), Integer.valueOf(R.drawable.m4), Integer.valueOf(R.drawable.m5), Integer.valueOf(R.drawable.m6), Integer.valueOf(R.drawable.m7), Integer.valueOf(R.drawable.m8), Integer.valueOf(R.drawable.m9), Integer.valueOf(R.drawable.m10), Integer.valueOf(R.drawable.m11), Integer.valueOf(R.drawable.m12), Integer.valueOf(R.drawable.m13), Integer.valueOf(R.drawable.m14), Integer.valueOf(R.drawable.m15), Integer.valueOf(R.drawable.m16), Integer.valueOf(R.drawable.m17), Integer.valueOf(R.drawable.m18), Integer.valueOf(R.drawable.m19) };
    /**
     * Has 28 entries, bitmap12 at 0 and dN at index N up to d27.
     */
    public static Integer[] dots_pages = new Integer[] { Integer.valueOf(R.drawable.bitmap12), Integer.valueOf(R.drawable.d1), Integer.valueOf(R.drawable.d2), Integer.valueOf(R.drawable.d3), Integer.valueOf(R.drawable.d4), Integer.valueOf(R.drawable.d5), Integer.valueOf(R.drawable.d6), Integer.valueOf(R.drawable.d7), Integer.valueOf(R.drawable.d8), Integer.valueOf(R.drawable.d9), Integer.valueOf(R.drawable.d10), Integer.valueOf(R.drawable.d11), Integer.valueOf(R.drawable.d12), Integer.valueOf(R.drawable.d13), Integer.valueOf(R.drawable.d14), Integer.valueOf(R.drawable.d15), Integer.valueOf(R.drawable.d16), Integer.valueOf(R.drawable.d17), Integer.valueOf(R.drawable.d18), Integer.valueOf(R.drawable.d19), Integer.valueOf(R.drawable.d20), Integer.valueOf(R.drawable.d21), Integer.valueOf(R.drawable.d22), Integer.valueOf(R.drawable.d23), Integer.valueOf(R.drawable.d24), Integer.valueOf(R.drawable.d25), Integer.valueOf(R.drawable.d26), Integer.valueOf(R.drawable.d27) };
    /**
     * Has 29 entries, with click at 8 and 19, so letters a to g sit at 1 to 7, h to q at 9 to 18,
     * and r to z at 20 to 28. For example, r, the 18th letter, is at index 20.
     */
    public static Integer[] alphabetSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.a_for_apple), Integer.valueOf(R.raw.b_for_ball), Integer.valueOf(R.raw.c_for_car), Integer.valueOf(R.raw.d_for_dog), Integer.valueOf(R.raw.e_for_elephant), Integer.valueOf(R.raw.f_for_fox), Integer.valueOf(R.raw.g_for_goat), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.h_for_hat), Integer.valueOf(R.raw.i_for_igloo), Integer.valueOf(R.raw.j_for_joker), Integer.valueOf(R.raw.k_for_kangaroo), Integer.valueOf(R.raw.l_for_lion), Integer.valueOf(R.raw.m_for_mouse), Integer.valueOf(R.raw.n_for_nest), Integer.valueOf(R.raw.o_for_owl), Integer.valueOf(R.raw.p_for_pig), Integer.valueOf(R.raw.q_for_queen), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.r_for_rabbit), Integer.valueOf(R.raw.s_for_sun), Integer.valueOf(R.raw.t_for_train), Integer.valueOf(R.raw.u_for_umbrella), Integer.valueOf(R.raw.v_for_violin), Integer.valueOf(R.raw.w_for_whale), Integer.valueOf(R.raw.x_for_xlyophone), Integer.valueOf(R.raw.y_for_yak), Integer.valueOf(R.raw.z_for_zebra) };
    /**
     * Has 22 entries, with click at 8. So n_1 to n_7 sit at 1 to 7, and n_8 to n_20 sit at 9 to
     * 21.
     */
    public static Integer[] numberSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.n_1), Integer.valueOf(R.raw.n_2), Integer.valueOf(R.raw.n_3), Integer.valueOf(R.raw.n_4), Integer.valueOf(R.raw.n_5), Integer.valueOf(R.raw.n_6), Integer.valueOf(R.raw.n_7), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.n_8), Integer.valueOf(R.raw.n_9), Integer.valueOf(R.raw.n_10), Integer.valueOf(R.raw.n_11), Integer.valueOf(R.raw.n_12), Integer.valueOf(R.raw.n_13), Integer.valueOf(R.raw.n_14), Integer.valueOf(R.raw.n_15), Integer.valueOf(R.raw.n_16), Integer.valueOf(R.raw.n_17), Integer.valueOf(R.raw.n_18), Integer.valueOf(R.raw.n_19), Integer.valueOf(R.raw.n_20) };
    /**
     * Has 28 entries, with click at 8 and 17. Several fruits repeat: apple at 2, 15 and 20, and
     * cherry at 4 and 7.
     */
    public static Integer[] fruitSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.grapes), Integer.valueOf(R.raw.apple), Integer.valueOf(R.raw.banana), Integer.valueOf(R.raw.cherry), Integer.valueOf(R.raw.watermelon), Integer.valueOf(R.raw.lemon), Integer.valueOf(R.raw.cherry), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.banana), Integer.valueOf(R.raw.orange), Integer.valueOf(R.raw.strawberry), Integer.valueOf(R.raw.grapes), Integer.valueOf(R.raw.pear), Integer.valueOf(R.raw.peach), Integer.valueOf(R.raw.apple), Integer.valueOf(R.raw.pear), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.peach), Integer.valueOf(R.raw.mango), Integer.valueOf(R.raw.apple), Integer.valueOf(R.raw.watermelon), Integer.valueOf(R.raw.strawberry), Integer.valueOf(R.raw.pineapple), Integer.valueOf(R.raw.papaya), Integer.valueOf(R.raw.coconut), Integer.valueOf(R.raw.orange), Integer.valueOf(R.raw.kiwi) };
    /**
     * This array has 26 entries, with click at 8 and 15, while toy_pages has 27. car appears
     * at 1, 19 and 20.
     */
    public static Integer[] vehicleSounds = new Integer[] { Integer.valueOf(R.raw.colortouch1), Integer.valueOf(R.raw.car), Integer.valueOf(R.raw.bicycle), Integer.valueOf(R.raw.train), Integer.valueOf(R.raw.airplane), Integer.valueOf(R.raw.schoolbus), Integer.valueOf(R.raw.rocket), Integer.valueOf(R.raw.scooter), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.submarine), Integer.valueOf(R.raw.van), Integer.valueOf(R.raw.fire_truck), Integer.valueOf(R.raw.truck), Integer.valueOf(R.raw.schoolbus), Integer.valueOf(R.raw.boat), Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.jetski), Integer.valueOf(R.raw.scooter), Integer.valueOf(R.raw.tractor), Integer.valueOf(R.raw.car), Integer.valueOf(R.raw.car), Integer.valueOf(R.raw.boat), Integer.valueOf(R.raw.airplane), Integer.valueOf(R.raw.train), Integer.valueOf(R.raw.policecar), Integer.valueOf(R.raw.excavator) };

    // Palette color resources
    public static int[] paletteColors = new int[] { R.color.black1, R.color.color13, R.color.brown1, R.color.color10, R.color.orange1, R.color.pink1, R.color.purple1, R.color.red1, R.color.white1, R.color.yellow1, R.color.skin, R.color.grey };

}
