/*
 * A full screen drawn below a title bar and above a soft-key bar, each BAR high, with its items
 * laid out at the screen width and shifted up by scroll. DisplayManager passes it keys and taps:
 * soft keys fire one of two commands, UP and DOWN cycle focus through the focusable items
 * collected in tree order, or scroll when there are none, and other keys go to the focused item.
 * focus keeps the focused item inside the visible band by adjusting scroll, and show only queues
 * the form, which DisplayManager makes current later.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen: title bar, items that scroll to the focused one, and up to two soft-key commands
 * (the first added on the left).
 */
public class Form extends Container {
    /**
     * One font line plus 4 pixels, used for both the title bar and the soft-key bar.
     */
    static final int BAR = FONT.getHeight() + 4;
    final String title;
    private boolean scrollable;
    private final ActionCommand[] commands = new ActionCommand[2];
    private ActionListener commandListener;
    private Component focused;
    /**
     * Pixels the content is shifted up; 0 shows the first item right under the title bar.
     */
    int scroll;

    public Form(String title) {
        this.title = title;
    }

    public final void setLayout(Layout layout) {
        this.layout = layout;
    }

    /**
     * A scrollable form moves with UP and DOWN when it has nothing to focus.
     */
    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final void addCommand(ActionCommand command) {
        // The first call fills the left slot and every later call overwrites the right one, e.g.
        // adding A, B and C leaves A and C.
        commands[commands[0] == null ? 0 : 1] = command;
    }

    /**
     * The listener gets every command after the command's own actionPerformed.
     */
    public final void setCommandListener(ActionListener commandListener) {
        this.commandListener = commandListener;
    }

    public final void show() {
        // Only queues the switch, so code after show still runs with the old form current.
        DisplayManager.getInstance().post(new InvokeWorker(this, null, true));
    }

    public final Component getFocusedItem() {
        return focused;
    }

    public final void removeTask(Task task) {
        // Removes the task from the list held through Container.getTasks.
        getTasks(this).removeElement(task);
    }

    public final void release() {
        setTasks(this, null);
    }

    /**
     * Lays the items out for the screen and focuses the first focusable one.
     */
    public void refresh() {
        // Items start below the title bar at y = BAR and span the full screen width.
        layout(0, BAR, DisplayManager.getInstance().width);
        Vector focusables = new Vector();
        collect(focusables);
        // An existing focus is kept, so a refresh after resizing does not move it back to the
        // first item.
        if (focused == null && focusables.size() > 0) {
            focus((Component) focusables.elementAt(0));
        }
    }

    void fire(ActionCommand command) {
        ActionEvent event = new ActionEvent(command);
        if (command != null) {
            command.actionPerformed(event);
        }
        if (commandListener != null) {
            commandListener.actionPerformed(event);
        }
    }

    /**
     * Soft keys (-6 left, -7 right) choose the commands, UP and DOWN move the focus (or scroll),
     * other keys go to the focused item.
     */
    void keyPressed(int keyCode, int gameAction) {
        Vector focusables = new Vector();
        collect(focusables);
        int size = focusables.size();
        if (keyCode == -6 || keyCode == -7) {
            // -6 - keyCode maps the left key -6 to slot 0 and the right key -7 to slot 1.
            softKey(-6 - keyCode);
        } else if ((gameAction == Canvas.UP || gameAction == Canvas.DOWN) && size > 0) {
            // Adding size - 1 steps back and adding 1 steps forward, wrapping at both ends; with
            // the focus outside the list indexOf gives -1, so DOWN picks index 0.
            int i = (focusables.indexOf(focused) + (gameAction == Canvas.UP ? size - 1 : 1)) % size;
            // Wrapping round to the first item resets scroll, so the top of the form is shown
            // again.
            if (i == 0) {
                scroll = 0;
            }
            focus((Component) focusables.elementAt(i));
        } else if ((gameAction == Canvas.UP || gameAction == Canvas.DOWN) && scrollable) {
            int step = gameAction == Canvas.UP ? -FONT.getHeight() : FONT.getHeight();
            // Scroll is clamped between 0 and the content height minus the band between the bars,
            // e.g. content 400 high on a 320 screen with BAR 20 gives a limit of 400 - 320 + 40 =
            // 120.
            scroll = Math.max(0, Math.min(height - DisplayManager.getInstance().height + 2 * BAR, scroll + step));
        } else if (focused != null) {
            focused.keyPressed(gameAction);
        }
    }

    /**
     * A tap on the soft-key bar chooses a command; a tap on an item focuses and fires it.
     */
    void pointerPressed(int px, int py) {
        DisplayManager display = DisplayManager.getInstance();
        // Taps on the bottom bar go to the soft keys: the left half chooses slot 0, the right half
        // slot 1.
        if (py >= display.height - BAR) {
            softKey(px < display.width / 2 ? 0 : 1);
            return;
        }
        Vector focusables = new Vector();
        collect(focusables);
        for (int i = 0; i < focusables.size(); i++) {
            Component item = (Component) focusables.elementAt(i);
            // Item bounds are in content coordinates, so the tap's y is shifted by scroll before
            // the test; every item hit is focused and fired, so with overlapping items the last
            // one keeps the focus.
            if (px >= item.x && px < item.x + item.width && py + scroll >= item.y && py + scroll < item.y + item.height) {
                focus(item);
                item.keyPressed(Canvas.FIRE);
            }
        }
    }

    private void softKey(int index) {
        // An empty slot ignores the key or tap.
        if (commands[index] != null) {
            fire(commands[index]);
        }
    }

    private void focus(Component item) {
        if (focused != null) {
            focused.focused = false;
        }
        focused = item;
        item.focused = true;
        // view is the band between the two bars; the first clamp scrolls up to show the item's top
        // and the second scrolls down to show its bottom, so an item taller than the band ends
        // with its bottom shown; e.g. view 280, BAR 20, an item at y 350 of height 30 and scroll 0
        // give max(0, 350 + 30 - 20 - 280) = 80.
        int view = DisplayManager.getInstance().height - 2 * BAR;
        scroll = Math.min(scroll, item.y - BAR);
        scroll = Math.max(scroll, item.y + item.height - BAR - view);
    }

    void paint(Surface g) {
        Graphics gr = g.graphics;
        int w = DisplayManager.getInstance().width;
        int h = DisplayManager.getInstance().height;
        // The clip is opened to the full screen first, so the background also covers both bars.
        gr.setClip(0, 0, w, h);
        if (getStyle().painter != null) {
            getStyle().painter.paint(g, 0, 0, w, h);
        } else {
            gr.setColor(0xFFFFFF);
            gr.fillRect(0, 0, w, h);
        }
        // The content is clipped to the band between the bars and drawn shifted up by scroll; the
        // translation is undone before the bars are drawn over it.
        gr.setClip(0, BAR, w, h - 2 * BAR);
        gr.translate(0, -scroll);
        super.paint(g);
        gr.translate(0, scroll);
        gr.setClip(0, 0, w, h);
        gr.setColor(0x003399);
        gr.fillRect(0, 0, w, BAR);
        gr.fillRect(0, h - BAR, w, BAR);
        gr.setColor(0xFFFFFF);
        // A title wider than the screen starts at its left edge.
        gr.drawString(title, Math.max(w, FONT.stringWidth(title) + 4) / 2, 2, Graphics.TOP | Graphics.HCENTER);
        if (commands[0] != null) {
            gr.drawString(commands[0].label, 2, h - BAR + 2, Graphics.TOP | Graphics.LEFT);
        }
        if (commands[1] != null) {
            gr.drawString(commands[1].label, w - 2, h - BAR + 2, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
