/**
 * How a container places its items: axis 2 is top to bottom, any other side by side.
 */
final class Layout {
    /**
     * Fixed at construction; every form built in this code passes 2.
     */
    final int axis;

    Layout(int axis) {
        this.axis = axis;
    }
}
