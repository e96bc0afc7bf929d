/*
 * Declares what the toolkit needs from the device: setup with the MIDlet, a Graphics to draw on, a
 * flush that shows the drawn frame, and native text editing.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The device side of the toolkit: the screen, its input and the native text editor.
 */
interface Provider {

    void init(MIDlet midlet);

    Graphics getGraphics();

    void flushGraphics();

    /**
     * Edits the field's text in the native editor, serving other events until it is closed.
     */
    void editString(TextField field);
}
