/*
 * Sets up a full-screen GameCanvasView as the current display and reports its size, then turns the
 * canvas's key, tap and resize callbacks into int-array events posted to DisplayManager, whose
 * thread takes graphics from this provider and flushes them through it. Text fields are edited in
 * a native TextBox: editString swaps the TextBox in, stops the canvas and blocks in
 * DisplayManager.invokeAndBlock while events keep being served, with the canvas set as the
 * TextBox's command listener.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * Shows GameCanvasView, queues its input for DisplayManager and opens the native TextBox.
 */
final class DefaultProvider implements Provider {
    static Display display;
    static final Command confirmCommand = new Command("OK", Command.OK, 1);
    private static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    TextBox textBox;
    TextField editedComponent;
    private GameCanvasView canvas;

    static Object getLock() {
        return DisplayManager.lock;
    }

    static GameCanvasView getCanvas(DefaultProvider provider) {
        return provider.canvas;
    }

    static void keyPressed(DefaultProvider provider, int keyCode) {
        // The key event carries the raw code, which Form tests for the soft keys, and the game
        // action used for navigation.
        DisplayManager.getInstance().post(new int[]{0, keyCode, provider.canvas.getGameAction(keyCode)});
    }

    static void keyReleased(DefaultProvider provider, int keyCode) {
    }

    static void pointerPressed(DefaultProvider provider, int x, int y) {
        // Taps post type 1 with the coordinates; release and drag do nothing, so a tap acts on
        // press.
        DisplayManager.getInstance().post(new int[]{1, x, y});
    }

    static void pointerReleased(DefaultProvider provider, int x, int y) {
    }

    static void pointerDragged(DefaultProvider provider, int x, int y) {
    }

    static void sizeChanged(DefaultProvider provider, int w, int h) {
        DisplayManager.getInstance().post(new int[]{2, w, h});
    }

    static void hideNotify(DefaultProvider provider) {
    }

    static void showNotify(DefaultProvider provider) {
        DisplayManager.getInstance().display();
    }

    public void init(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        canvas = new GameCanvasView(this);
        canvas.setFullScreenMode(true);
        display.setCurrent(canvas);
        // Form.refresh lays out at DisplayManager's width, which stays 0 until this size event is
        // served.
        sizeChanged(this, canvas.getWidth(), canvas.getHeight());
    }

    public Graphics getGraphics() {
        return canvas.getGraphics();
    }

    public void flushGraphics() {
        canvas.flushGraphics();
    }

    public void editString(TextField field) {
        textBox = new TextBox(null, field.getText(), field.maxSize, field.constraints);
        // Fields whose first choice is "123" open in digit input mode, as the MMID fields do.
        if (field.choices != null && "123".equals(field.choices[0])) {
            textBox.setInitialInputMode("IS_LATIN_DIGITS");
        }
        textBox.addCommand(confirmCommand);
        textBox.addCommand(cancelCommand);
        textBox.setCommandListener(canvas);
        editedComponent = field;
        // The canvas is stopped before the TextBox replaces it; invokeAndBlock then runs the
        // canvas as a Runnable on a worker while this thread keeps serving events.
        canvas.setRunning(false);
        display.setCurrent(textBox);
        DisplayManager.invokeAndBlock(canvas);
    }
}
