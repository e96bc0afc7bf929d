/*
 * Base for every screen item. layout stores the bounds handed down by a Container and adds the
 * style's padding around the height that measure reports; paint fills a background when needed and
 * then paints the content inside the padding; collect gathers focusable items in tree order for
 * Form's focus and tap handling. Subclasses override measure, paintContent and keyPressed, whose
 * defaults report no content height and do nothing.
 */
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The base of every item on a screen: its bounds, parent, style, focus, painting and keys.
 */
public class Component {
    static final Font FONT = Font.getDefaultFont();
    int x;
    int y;
    int width;
    int height;
    boolean focusable;
    boolean focused;
    private Container parent;
    private final Style style = new Style();

    public final void setParent(Container parent) {
        this.parent = parent;
    }

    public final Style getStyle() {
        return style;
    }

    /**
     * Places the item at x, y with the given width and returns its height.
     */
    int layout(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
        // Content is measured at the width left after the left and right padding, e.g. width 100,
        // side padding 4 each, top and bottom 2 each and a content height of 18 give 22.
        height = style.top + style.bottom + measure(width - style.left - style.right);
        return height;
    }

    int measure(int width) {
        return 0;
    }

    /**
     * Draws the background (highlighted when focused), then the content inside the margins.
     */
    void paint(Surface g) {
        if (focused || style.transparency > 0) {
            // The background colour at the style's alpha over the form's white.
            int color = 0xBBD4FF;
            if (!focused) {
                color = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    // Each 8-bit channel c of 0x3366CC becomes (255 - (255 - c) * transparency /
                    // 255) shifted back into place; for the blue channel 0xCC = 204 with
                    // transparency 128 this gives 255 - 51 * 128 / 255 = 255 - 25 = 230, and
                    // transparency 255 gives the full colour.
                    color |= 255 - (255 - (0x3366CC >> shift & 0xFF)) * style.transparency / 255 << shift;
                }
            }
            g.graphics.setColor(color);
            g.graphics.fillRect(x, y, width, height);
        }
        g.graphics.setColor(0);
        paintContent(g, x + style.left, y + style.top, width - style.left - style.right);
    }

    void paintContent(Surface g, int x, int y, int width) {
    }

    /**
     * Adds the focusable items, in screen order.
     */
    void collect(Vector items) {
        if (focusable) {
            items.addElement(this);
        }
    }

    void keyPressed(int gameAction) {
    }

    static void drawBox(Graphics g, int x, int y, int width) {
        // drawRect with height FONT + 3 covers FONT + 4 pixels, the same height ChoiceBox.measure
        // reports.
        g.drawRect(x, y, width - 1, FONT.getHeight() + 3);
    }
}
