public abstract class NavigationScreen implements Task {

    private ViewListener leftItem;

    private ViewListener rightItem;

    public final void setItems(final ViewListener leftItem,
            final ViewListener rightItem) {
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

    public NavigationScreen setVisible(boolean visible) {
        return this;
    }

    public final ViewListener getRightItem() {
        return rightItem;
    }

    public final ViewListener getLeftItem() {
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
