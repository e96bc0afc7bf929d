/*
 * Stores a field's text, length cap, constraint bits and input-mode choices, and paints it as a
 * box with the text inset 2 pixels. When the PASSWORD bit is set, painting replaces the text with
 * one star per character. Pressing FIRE hands the field object itself to the Provider's
 * editString.
 */
import javax.microedition.lcdui.Canvas;

/**
 * A one-line text box. FIRE opens the phone's native editor on it.
 */
public class TextField extends Component {
    /**
     * Starts empty rather than null, so painting and length checks work before any edit.
     */
    private String text = "";
    /**
     * Defaults to 100 until setMaxSize is called; nothing in this class cuts text to that length.
     */
    int maxSize = 100;
    int constraints;
    String[] choices;
    /**
     * MAX_VALUE lets the box take the full width given, since paintContent draws the smaller of
     * the two.
     */
    private int preferredWidth = Integer.MAX_VALUE;

    public TextField() {
        // Marks the field as one that can take focus and key presses.
        focusable = true;
    }

    /**
     * The columns are not used: a field takes the width of its form.
     */
    public TextField(int columns) {
        this();
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Values of lcdui's TextField: 0 ANY, 2 NUMERIC, 5 DECIMAL, with the PASSWORD bit 65536.
     */
    public final void setConstraints(int constraints) {
        this.constraints = constraints;
    }

    /**
     * The editor's input modes; "123" starts it in digits.
     */
    public final void setChoices(String[] choices) {
        this.choices = choices;
    }

    public final void setPreferredWidth(int preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    int measure(int width) {
        // One font line plus 4 pixels, whatever the width, which leaves room for the 2-pixel text
        // inset.
        return FONT.getHeight() + 4;
    }

    void paintContent(Surface g, int x, int y, int width) {
        drawBox(g.graphics, x, y, Math.min(width, preferredWidth));
        String shown = text;
        // Tests only the PASSWORD bit, so 65538 (NUMERIC plus PASSWORD) is masked too.
        if ((constraints & javax.microedition.lcdui.TextField.PASSWORD) != 0) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                stars.append('*');
            }
            shown = stars.toString();
        }
        // lcdui treats anchor 0 as TOP|LEFT.
        g.graphics.drawString(shown, x + 2, y + 2, 0);
    }

    void keyPressed(int gameAction) {
        if (gameAction == Canvas.FIRE) {
            // Other game actions are ignored.
            DisplayManager.getInstance().provider.editString(this);
        }
    }
}
