/*
 * Adapts a platform lcdui image to the toolkit: size queries, drawing shifted by a stored anchor,
 * pixel copies, and cut-out rows and regions, each returned as a new wrapper over a new platform
 * image. render subtracts the anchor set by setAnchor from the target point, so until setAnchor is
 * called the top-left corner lands on x, y. getChild and getFrame return this same object for any
 * id.
 */
import javax.microedition.lcdui.Graphics;

/**
 * An image: wraps an lcdui Image.
 */
public class Image {
    /**
     * Never reassigned after the constructor's cast; a non-lcdui argument fails there with
     * ClassCastException, and a null argument leaves this null, which checkLoaded reports as
     * false.
     */
    private final javax.microedition.lcdui.Image image;
    /**
     * Both offsets start at 0 and are subtracted in render.
     */
    private int anchorX;
    private int anchorY;

    public Image(Object nativeImage) {
        image = (javax.microedition.lcdui.Image) nativeImage;
    }

    public static Image createImage(byte[] data, int offset, int length) {
        return new Image(javax.microedition.lcdui.Image.createImage(data, offset, length));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * Draws the image on the native graphics with its anchor at x, y.
     */
    protected void render(Surface g, Object nativeGraphics, int x, int y) {
        ((Graphics) nativeGraphics).drawImage(image, x - anchorX, y - anchorY, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Copies the pixels from x, y to the image's corner into destination at destinationX,
     * destinationY.
     */
    void fillRgb(int[] destination, int destinationX, int destinationY, int x, int y, int scanlength) {
        // The start offset into destination is destinationY * scanlength + destinationX, and the
        // copied block runs from x, y to the right and bottom edges; for example, a 20x10 image
        // with x=5, y=2 copies a 15x8 block.
        image.getRGB(destination, destinationY * scanlength + destinationX, scanlength, x, y, getWidth() - x, getHeight() - y);
    }

    /**
     * A still image is its own only child.
     */
    public Image getChild(int id) {
        return this;
    }

    /**
     * A still image is its own only frame.
     */
    public Image getFrame(int frameId) {
        return this;
    }

    /**
     * The one-pixel row at the given y.
     */
    public Image getRow(int row) {
        // Builds a full-width strip one pixel high starting at row; a row outside 0 to height-1
        // makes lcdui's createImage throw IllegalArgumentException.
        return new Image(javax.microedition.lcdui.Image.createImage(image, 0, row, getWidth(), 1, 0));
    }

    /**
     * The part from col, row to the image's corner.
     */
    public Image getRegion(int col, int row) {
        // For example, getRegion(10, 5) on a 40x30 image returns a new 30x25 image.
        return new Image(javax.microedition.lcdui.Image.createImage(image, col, row, getWidth() - col, getHeight() - row, 0));
    }

    public void setAnchor(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public boolean checkLoaded() {
        return image != null;
    }
}
