/**
 * Holds the outgoing and incoming components for an animated change of form and leaves timing and
 * drawing to subclasses: isInteractive reports whether the animation is still running, and render
 * draws each frame. setItems stores both components and refreshes any that is a Container before
 * the first frame, and reset clears them. onAppear and setVisible do nothing here; setVisible
 * returns this so calls can be chained.
 */
public abstract class Transition implements Task {

    /**
     * The outgoing component, which SlideTransition paints without any offset.
     */
    private Component leftItem;

    /**
     * The incoming component, which SlideTransition paints shifted down while it slides up.
     */
    private Component rightItem;

    public final void setItems(final Component leftItem,
            final Component rightItem) {
        this.leftItem = leftItem;
        this.rightItem = rightItem;

        // Only Container items are refreshed; a null item fails instanceof and is skipped.
        if (leftItem != null && leftItem instanceof Container) {
            ((Container) leftItem).refresh();
        }
        if (rightItem != null && rightItem instanceof Container) {
            ((Container) rightItem).refresh();
        }
    }

    public abstract boolean isInteractive();

    public void onAppear() {
    }

    public Transition setVisible(boolean visible) {
        return this;
    }

    public final Component getRightItem() {
        return rightItem;
    }

    public final Component getLeftItem() {
        return leftItem;
    }

    /**
     * Clears both items without refreshing either one.
     */
    public void reset() {
        leftItem = null;
        rightItem = null;
    }

    /**
     * {@inheritDoc}
     */
    public abstract void render(Surface g);
}
