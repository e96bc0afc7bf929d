import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The base of every item on a screen: its bounds, parent, style, focus, painting and keys.
 */
public class ViewListener {
    static final Font FONT = Font.getDefaultFont();
    int x;
    int y;
    int width;
    int height;
    boolean focusable;
    boolean focused;
    private Container view;
    private final Style style = new Style();

    public final void setView(Container view) {
        this.view = view;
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
        height = style.top + style.bottom + measure(width - style.left - style.right);
        return height;
    }

    int measure(int width) {
        return 0;
    }

    /**
     * Draws the background (highlighted when focused), then the content inside the margins.
     */
    void paint(MmidStore g) {
        if (focused || style.transparency > 0) {
            int[] row = new int[width];
            for (int i = 0; i < width; i++) {
                row[i] = focused ? 0xFFBBD4FF : style.transparency << 24 | 0x3366CC;
            }
            g.graphics.drawRGB(row, 0, 0, x, y, width, height, true);
        }
        g.graphics.setColor(0);
        paintContent(g, x + style.left, y + style.top, width - style.left - style.right);
    }

    void paintContent(MmidStore g, int x, int y, int width) {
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
        g.drawRect(x, y, width - 1, FONT.getHeight() + 3);
    }
}
