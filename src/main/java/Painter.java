/**
 * Paints a rectangle, such as a form's background.
 */
public interface Painter {

    void paint(MmidStore g, int x, int y, int width, int height);
}
