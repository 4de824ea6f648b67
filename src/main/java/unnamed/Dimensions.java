/*
 * Mutable pair of int height and width, both zero until set.
 */
package unnamed;

public class Dimensions {
    public int height;
    public int width;
}
