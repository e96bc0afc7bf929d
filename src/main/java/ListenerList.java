/*
 * Keeps listeners in order and broadcasts to them; each fire method casts every entry to the
 * interface it calls, so an entry without that interface makes the broadcast throw
 * ClassCastException partway through.
 */
import java.util.Vector;

/**
 * The listeners of an ObservableList, told in the order they were added.
 */
final class ListenerList {
    private final Vector listeners = new Vector();

    void addListener(Object listener) {
        listeners.addElement(listener);
    }

    void removeListener(Object listener) {
        // Removes only the first entry equal to the listener, so one that was added twice stays
        // once.
        listeners.removeElement(listener);
    }

    void fireSelectionChanged(int oldVal, int newVal) {
        for (int i = 0; i < listeners.size(); i++) {
            ((IntChangeListener) listeners.elementAt(i)).onValueChanged(oldVal, newVal);
        }
    }

    void fireDataChanged(int size, int count) {
        for (int i = 0; i < listeners.size(); i++) {
            ((DataChangeListener) listeners.elementAt(i)).onDataChanged(size, count);
        }
    }
}
