package animation;

/**
 * The values of the running indicator animation at one frame. The plain fields belong to the item
 * being selected and the *Reverse fields to the item it leaves.
 */
public class AnimationValue {
    // COLOR, SCALE, SCALE_DOWN and FILL
    public int color;
    public int colorReverse;
    // SCALE, SCALE_DOWN, FILL and DROP
    public int radius;
    public int radiusReverse;
    // FILL
    public int stroke;
    public int strokeReverse;
    // WORM and THIN_WORM: the worm's ends along the main axis
    public int rectStart;
    public int rectEnd;
    // SLIDE, SWAP and DROP: a centre along the main axis
    public int coordinate;
    public int coordinateReverse;
    // DROP: the centre across the main axis
    public int crossCoordinate;
}
