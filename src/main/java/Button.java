/*
 * A label drawn with an inner frame that passes FIRE to its listener as an ActionEvent whose
 * source is the button itself; Form.pointerPressed sends FIRE on a tap.
 */
import javax.microedition.lcdui.Canvas;

/**
 * A framed label that tells its listener when FIRE is pressed on it or it is tapped.
 */
public class Button extends Label {
    private ActionListener listener;

    public Button(String text) {
        super(text);
        focusable = true;
        setAlignment(4);
    }

    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    void paint(Surface g) {
        super.paint(g);
        g.graphics.drawRect(x + 1, y + 1, width - 3, height - 3);
    }

    void keyPressed(int gameAction) {
        // Without a listener, or for any key other than FIRE, nothing happens.
        if (gameAction == Canvas.FIRE && listener != null) {
            listener.actionPerformed(new ActionEvent(this));
        }
    }
}
