/**
 * How an item is drawn: its margins, its background alpha and, for a form, its background
 * painter.
 */
public final class Style {
    /**
     * Every margin defaults to 2 pixels until setMargin changes it.
     */
    int top = 2;
    int bottom = 2;
    int left = 2;
    int right = 2;
    /**
     * Defaults to 0, so no background is drawn until a higher value is set.
     */
    int transparency;
    Painter painter;

    /**
     * Arguments come in the order top, bottom, left, right.
     */
    public void setMargin(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    /**
     * 0 draws no background, 255 an opaque one.
     */
    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
    }
}
