/**
 * A transition of a set length: the new form slides up over the old one.
 */
final class SlideTransition extends Transition {
    /**
     * Length in milliseconds; it is also the divisor in render, so it must not be 0.
     */
    private final int duration;
    /**
     * Set by onAppear; render and isInteractive measure elapsed time from it, so onAppear must run
     * first.
     */
    private long start;

    private SlideTransition(int duration) {
        this.duration = duration;
    }

    static SlideTransition create(int ms) {
        return new SlideTransition(ms);
    }

    public void onAppear() {
        start = System.currentTimeMillis();
    }

    /**
     * True while the transition runs.
     */
    public boolean isInteractive() {
        return System.currentTimeMillis() - start < duration;
    }

    public void render(Surface g) {
        long left = Math.max(0, duration - (System.currentTimeMillis() - start));
        // The offset falls linearly from the full screen height to 0; for example, with height 320
        // and duration 500, after 125 ms there are 375 ms left, so the offset is 320*375/500 =
        // 240.
        int offset = (int) (DisplayManager.getInstance().height * left / duration);
        getLeftItem().paint(g);
        // The translate and its reversal enclose only the new form, so the old one stays in place
        // and later painting starts from the original origin.
        g.graphics.translate(0, offset);
        getRightItem().paint(g);
        g.graphics.translate(0, -offset);
    }
}
