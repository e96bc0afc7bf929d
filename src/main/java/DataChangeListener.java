/**
 * Called with the new size and the count of items added.
 */
public interface DataChangeListener {

    /**
     * ChoiceBox implements this and only queues a repaint, ignoring both values.
     */
    void onDataChanged(int size, int count);
}
