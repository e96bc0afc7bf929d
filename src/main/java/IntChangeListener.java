/**
 * Called with the previous and the new int value.
 */
public interface IntChangeListener {

    void onValueChanged(int oldVal, int newVal);
}
