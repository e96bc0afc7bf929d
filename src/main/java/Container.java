/*
 * Keeps child items in insertion order and lays them out either stacked downward at the full width
 * when the layout's axis is 2, or side by side in equal shares of the width otherwise. paint and
 * collect walk the children in that same order, so focus order follows insertion order. It also
 * carries a task list that Form reads and clears through the static accessors.
 */
import java.util.Vector;

/**
 * Holds items and lays them out along its layout's axis.
 */
public class Container extends Component {
    final Vector items = new Vector();
    Layout layout = new Layout(1);
    private Vector tasks;

    public final void addItem(Component item) {
        items.addElement(item);
        item.setParent(this);
    }

    /**
     * Lays the items out again in the container's bounds.
     */
    public void refresh() {
        layout(x, y, width);
    }

    int layout(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
        height = 0;
        for (int i = 0; i < items.size(); i++) {
            Component item = (Component) items.elementAt(i);
            if (layout.axis == 2) {
                // Each stacked item starts where the previous one ended, and the total height is
                // the sum of theirs.
                height += item.layout(x, y + height, width);
            } else {
                // Integer division gives each item an equal share, e.g. width 240 with 3 items
                // gives 80 each; a remainder is left unused at the right, and the row is as tall
                // as its tallest item.
                int w = width / items.size();
                height = Math.max(height, item.layout(x + i * w, y, w));
            }
        }
        return height;
    }

    void paint(Surface g) {
        for (int i = 0; i < items.size(); i++) {
            ((Component) items.elementAt(i)).paint(g);
        }
    }

    void collect(Vector focusables) {
        for (int i = 0; i < items.size(); i++) {
            ((Component) items.elementAt(i)).collect(focusables);
        }
    }

    static Vector getTasks(Container container) {
        return container.tasks;
    }

    static void setTasks(Container container, Vector tasks) {
        container.tasks = tasks;
    }

    /**
     * Puts item in the place of old.
     */
    final void replace(Component old, Component item) {
        // old must already be in the list, since indexOf returns -1 otherwise and setElementAt
        // then throws.
        items.setElementAt(item, items.indexOf(old));
        item.setParent(this);
    }
}
