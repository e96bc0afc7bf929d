/*
 * Holds items in a Vector in insertion order; getItems returns that same Vector, so changes made
 * through it change the list.
 */
import java.util.Vector;

/**
 * The entries a ChoiceBox offers, in the order added.
 */
final class ItemList {
    private final Vector items = new Vector();

    public void add(Object item) {
        items.addElement(item);
    }

    public Vector getItems() {
        return items;
    }
}
