/*
 * Sizes and paints a label: an optional image above lines of text that are wrapped greedily at
 * spaces to fit the width. measure and paintContent both call lines with the same width, so the
 * height reported for layout matches the lines drawn. Alignment 4 centres the image and every
 * line, and any other value puts them at the left edge.
 */
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * Shows an image and/or text, wrapped at spaces to the width. Alignment 4 centres it.
 */
public class Label extends Component {
    final String text;
    private Image image;
    private int alignment;

    public Label(String text) {
        this.text = text;
    }

    public Label(Image image) {
        this.text = null;
        this.image = image;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final void setImage(Image image) {
        this.image = image;
    }

    int measure(int width) {
        // The height is the image height (0 without an image) plus one font height per wrapped
        // line; for example, a 16-pixel image and 3 lines in a 12-pixel font give 52.
        return (image == null ? 0 : image.getHeight()) + lines(width).size() * FONT.getHeight();
    }

    void paintContent(Surface g, int x, int y, int width) {
        if (image != null) {
            // Centring shifts the image by half the spare width; for example, width 100 and a
            // 40-pixel image start it at x + 30.
            image.render(g, g.graphics, alignment == 4 ? x + (width - image.getWidth()) / 2 : x, y);
            y += image.getHeight();
        }
        Vector lines = lines(width);
        for (int i = 0; i < lines.size(); i++) {
            // When centring, the anchor point is the middle of the width and the HCENTER anchor
            // lets drawString do the centring.
            g.graphics.drawString((String) lines.elementAt(i), alignment == 4 ? x + width / 2 : x,
                    y + i * FONT.getHeight(), Graphics.TOP | (alignment == 4 ? Graphics.HCENTER : Graphics.LEFT));
        }
    }

    private Vector lines(int width) {
        Vector lines = new Vector();
        String rest = text == null ? "" : text;
        while (rest.length() > 0) {
            int end = rest.length();
            // Steps back one space at a time until the prefix fits; when no space above index 0 is
            // left, the too-wide prefix is kept as one line, so a single long word is never split.
            while (FONT.stringWidth(rest.substring(0, end)) > width && rest.lastIndexOf(' ', end - 1) > 0) {
                end = rest.lastIndexOf(' ', end - 1);
            }
            lines.addElement(rest.substring(0, end));
            // Trimming drops the space at the break and any run of spaces, so the loop ends once
            // only blanks remain; null or empty text gives no lines.
            rest = rest.substring(end).trim();
        }
        return lines;
    }
}
