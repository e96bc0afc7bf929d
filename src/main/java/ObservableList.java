/*
 * Vector-backed list with a selected index and two listener sets. add appends and tells data
 * listeners the new size and a count of 1. setSelectedIndex tells index listeners the old and new
 * index.
 */
import java.util.Vector;

public class ObservableList {

    private Vector items;
    private ListenerList listeners = new ListenerList();
    private ListenerList indexListeners = new ListenerList();
    private int selectedIndex = 0;

    public Object getItem(final int index) {
        // An out-of-range index returns null instead of throwing, e.g. getItem(3) on a three-item
        // list.
        if (index >= size() || index < 0) {
            return null;
        }
        return items.elementAt(index);
    }

    public int size() {
        return items.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(final int selectedIndex) {
        final int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Fires even when the index is unchanged, and the index is not checked against size.
        indexListeners.fireSelectionChanged(oldIndex, this.selectedIndex);
    }

    public void addListener(DataChangeListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(DataChangeListener listener) {
        listeners.removeListener(listener);
    }

    public void addIndexListener(IntChangeListener listener) {
        indexListeners.addListener(listener);
    }

    public void removeIndexListener(IntChangeListener listener) {
        indexListeners.removeListener(listener);
    }

    public void add(Object obj) {
        items.addElement(obj);
        // added is the size after the append, so the first add to an empty list fires (1, 1).
        int added = items.size();
        listeners.fireDataChanged(added, 1);
    }

    public ObservableList() {
        this.items = new Vector();
    }

    public ObservableList(Vector v) {
        // Keeps v itself, so changes made to v through other references appear here without firing
        // any event.
        this.items = v;
    }
}
