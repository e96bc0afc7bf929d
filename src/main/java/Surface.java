/*
 * Wraps an lcdui Graphics so paint code receives it through one toolkit type.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The drawing surface handed to paint and render.
 */
public final class Surface {
    final Graphics graphics;

    Surface(Graphics graphics) {
        this.graphics = graphics;
    }
}
