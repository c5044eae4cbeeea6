// Stand-in for B4A's LayoutValues (written from the app's calls): display size in pixels and its scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    /** Diagonal in inches (160 dpi per unit of Scale). */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (160.0 * Scale);
    }
}
