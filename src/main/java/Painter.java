/**
 * Paints a rectangle, such as a form's background.
 */
public interface Painter {

    /**
     * Implementations receive the Surface to draw on and the area to cover.
     */
    void paint(Surface g, int x, int y, int width, int height);
}
