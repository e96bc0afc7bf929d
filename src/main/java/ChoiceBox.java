/*
 * Wraps the given items in an ObservableList and listens to both its selected index and its data,
 * so a new selection or new items queue a repaint through DisplayManager.display. It draws the
 * selected entry in angle brackets inside a one-line box and cycles the selection with LEFT, RIGHT
 * and FIRE.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * Shows the selected entry of its list. LEFT selects the previous entry, RIGHT and FIRE the next.
 */
public class ChoiceBox extends Component implements IntChangeListener, DataChangeListener {
    final ObservableList list;

    public ChoiceBox(Vector items) {
        focusable = true;
        list = new ObservableList(items);
        list.addIndexListener(this);
        list.addListener(this);
    }

    public void onValueChanged(int oldVal, int newVal) {
        DisplayManager.getInstance().display();
    }

    public void onDataChanged(int size, int count) {
        DisplayManager.getInstance().display();
    }

    int measure(int width) {
        return FONT.getHeight() + 4;
    }

    void paintContent(Surface g, int x, int y, int width) {
        drawBox(g.graphics, x, y, width);
        g.graphics.drawString("< " + list.getItem(list.getSelectedIndex()) + " >", x + 2, y + 2, 0);
    }

    void keyPressed(int gameAction) {
        int size = list.size();
        if (gameAction == Canvas.LEFT) {
            // Adding size - 1 before the modulus steps back and wraps from the first entry to the
            // last, e.g. index 0 with 4 entries gives (0 + 3) % 4 = 3, and 3 gives 2.
            list.setSelectedIndex((list.getSelectedIndex() + size - 1) % size);
        } else if (gameAction == Canvas.RIGHT || gameAction == Canvas.FIRE) {
            // RIGHT and FIRE wrap forward, e.g. index 3 with 4 entries gives 0.
            list.setSelectedIndex((list.getSelectedIndex() + 1) % size);
        }
    }
}
