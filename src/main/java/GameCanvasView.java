/*
 * Game canvas that hands every key, pointer, size and visibility event to DefaultProvider's static
 * handlers for its provider. Its run method blocks, polling the shared DefaultProvider lock every
 * 50 ms, until setRunning(true) sets the flag and notifies the lock. While a native text box is
 * up, commandAction puts the canvas back on screen. On the confirm command it writes the box's
 * text into the edited component. Either way it drops the text box and calls setRunning(true),
 * which releases any thread waiting in run. getGraphics reuses one Graphics object.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameCanvasView
        extends GameCanvas
        implements Runnable, CommandListener {

    private boolean running;

    private Graphics cachedGraphics;

    private final DefaultProvider provider;

    /**
     * Each pass waits at most 50 ms, so a notify sent before the wait began delays exit by only
     * one timeout.
     */
    public final void run() {
        while (!running) {
            synchronized (DefaultProvider.getLock()) {
                try {
                    DefaultProvider.getLock().wait(50);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public final void setRunning(final boolean running) {
        // The flag is set before notifying so a thread woken in run sees true on its next check
        // and leaves the loop.
        this.running = running;
        synchronized (DefaultProvider.getLock()) {
            DefaultProvider.getLock().notify();
        }
    }

    public final void commandAction(final Command cmd, final Displayable d) {
        // Only commands from the provider's current text box are handled; commands from any other
        // displayable are ignored.
        if (d == provider.textBox) {
            // restore the canvas
            DefaultProvider.display.setCurrent(DefaultProvider.getCanvas(provider));

            // Only the confirm command commits the text; any other command from the box discards
            // the edit but still restores the canvas.
            if (cmd == DefaultProvider.confirmCommand) {
                final String value = provider.textBox.getString();
                DisplayManager.setEditedText(provider.editedComponent, value);
            }

            // Once textBox is cleared, later commands from that old box no longer match and are
            // ignored.
            provider.textBox = null;
            DefaultProvider.getCanvas(provider).setRunning(true);
        }
    }

    GameCanvasView(final DefaultProvider provider) {
        // Passing false leaves normal key events on, so keyPressed and keyReleased below are
        // called.
        super(false);
        this.provider = provider;
    }

    public final Graphics getGraphics() {
        // The superclass Graphics is fetched once and returned on every later call.
        if (cachedGraphics == null) {
            cachedGraphics = super.getGraphics();
        }

        return cachedGraphics;
    }

    protected final void keyPressed(final int keyCode) {
        DefaultProvider.keyPressed(provider, keyCode);
    }

    protected final void keyReleased(final int keyCode) {
        DefaultProvider.keyReleased(provider, keyCode);
    }

    protected final void pointerDragged(final int x, final int y) {
        DefaultProvider.pointerDragged(provider, x, y);
    }

    protected final void pointerPressed(final int x, final int y) {
        DefaultProvider.pointerPressed(provider, x, y);
    }

    protected final void pointerReleased(final int x, final int y) {
        DefaultProvider.pointerReleased(provider, x, y);
    }

    protected final void sizeChanged(final int w, final int h) {
        DefaultProvider.sizeChanged(provider, w, h);
    }

    protected final void hideNotify() {
        DefaultProvider.hideNotify(provider);
    }

    protected final void showNotify() {
        DefaultProvider.showNotify(provider);
    }
}
