/*
 * Image that holds encoded bytes and decodes them through Image.createImage only when a caller
 * needs pixels or metadata. The decoded image is held through a WeakReference, so it can be
 * reclaimed and is decoded again from the same bytes on later use. Nearly every accessor delegates
 * to loadImage. Width and height are cached after the first read, so later size queries never
 * decode. isAnimated always reports false and getPalette returns null without decoding.
 */
import java.lang.ref.WeakReference;

/**
 *
 * Image that only loads the corresponding image when required.
 *
 */
public final class LazyImage extends Image {

    private byte[] data;

    /**
     * -1 means not yet measured; once a value of 0 or more is stored it is returned without
     * decoding.
     */
    private int cachedWidth = -1;

    private int cachedHeight = -1;

    private boolean initialized = false;

    private boolean loaded = false;

    /**
     * Held weakly so the decoded image may be collected; loadImage decodes again when get returns
     * null.
     */
    private WeakReference cachedImage;

    private LazyImage(final byte[] data) {
        super(null);
        this.data = data;
    }

    /**
     * Creates an image backed by the input data.
     *
     * @param data
     * @return the Image instance using the underlying image
     */
    public static LazyImage create(final byte[] data) {
        // Rejecting null here means loadImage can always read data.length.
        if (data == null) {
            throw new NullPointerException();
        }

        return new LazyImage(data);
    }

    private Image loadImage() {
        // cached image exists, return it
        if (cachedImage != null) {
            // get returns null once the image has been collected, which falls through to a fresh
            // decode.
            final Image img = (Image) cachedImage.get();
            if (img != null) {
                return img;
            }
        }

        // No cached image, we need to load the image from the data
        final Image img = Image.createImage(data, 0, data.length);
        cachedImage = new WeakReference<Image>(img);
        return img;
    }

    /**
     * {@inheritDoc}
     */
    public Image getChild(final int id) {
        return loadImage().getChild(id);
    }

    /**
     * {@inheritDoc}
     */
    public MmidStore getPalette() {
        // we dont really support this functionality now
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public int getWidth() {
        if (cachedWidth >= 0) {
            return cachedWidth;
        }

        cachedWidth = loadImage().getWidth();
        return cachedWidth;
    }

    /**
     * {@inheritDoc}
     */
    public int getHeight() {
        if (cachedHeight >= 0) {
            return cachedHeight;
        }

        cachedHeight = loadImage().getHeight();
        return cachedHeight;
    }

    /**
     * {@inheritDoc}
     */
    protected void render(final Surface g,
                          final Object obj,
                          final int x,
                          final int y) {

        final Image img = loadImage();
        img.render(g, obj, x, y);
    }

    /**
     * {@inheritDoc}
     */
    final void fillRgb(final int[] destination,
                       final int destinationX,
                       final int destinationY,
                       final int x, final int y,
                       final int scanlength) {

        final Image img = loadImage();
        img.fillRgb(destination, destinationX, destinationY, x, y, scanlength);
    }

    /**
     * {@inheritDoc}
     */
    public Image getRow(final int row) {
        return loadImage().getRow(row);
    }

    /**
     * {@inheritDoc}
     */
    public Image getFrame(final int frameId) {
        return loadImage().getFrame(frameId);
    }

    /**
     * {@inheritDoc}
     */
    public Image getRegion(final int col, final int row) {
        return loadImage().getRegion(col, row);
    }

    /**
     * {@inheritDoc}
     */
    public void setAnchor(final int anchorX, final int anchorY) {
        loadImage().setAnchor(anchorX, anchorY);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAnimated() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean checkLoaded() {
        final Image img = loadImage();
        // This call decodes if needed, then stores and returns the decoded image's own check
        // result.
        loaded = img.checkLoaded();
        return loaded;
    }
}
