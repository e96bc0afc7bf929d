/*
 * Owns a single event queue guarded by lock: device callbacks and toolkit code post input arrays
 * or Runnables, and the one thread started by init takes them in order, dispatches input to the
 * current form and repaints. showForm switches the current form, first playing a Notifier's slide
 * transition, and flush paints it. invokeAndBlock runs long work on a worker while the calling
 * thread keeps draining the queue, so the screen stays responsive.
 */
import java.util.Vector;
import javax.microedition.midlet.MIDlet;

/**
 * Runs the toolkit on an event thread of its own: input from the device callbacks, queued
 * Runnables, form switches and painting.
 */
final class DisplayManager implements Runnable {
    /**
     * The same object guards the queue and is handed out by DefaultProvider.getLock.
     */
    static final Object lock = new Object();
    private static final DisplayManager instance = new DisplayManager();
    private final Vector events = new Vector();
    Provider provider;
    /**
     * Screen size in pixels, set only by size events; both stay 0 until the first one is served.
     */
    int width;
    int height;

    static DisplayManager getInstance() {
        return instance;
    }

    void init(MIDlet midlet) {
        provider = ProviderFactory.create();
        provider.init(midlet);
        new Thread(this, "DisplayManager").start();
    }

    /**
     * Queues a Runnable, or input as int[]{type, a, b}: 0 key (code, game action), 1 tap (x, y),
     * 2 size (w, h).
     */
    void post(Object event) {
        synchronized (lock) {
            events.addElement(event);
            // notifyAll ends the 10 ms wait in serve early, so a posted event is handled at once.
            lock.notifyAll();
        }
    }

    public void run() {
        while (true) {
            serve();
        }
    }

    /**
     * Handles one queued event, or waits a little for one.
     */
    private void serve() {
        Object event = null;
        synchronized (lock) {
            if (events.isEmpty()) {
                try {
                    // The wait is bounded at 10 ms, so serve returns even when nothing is posted;
                    // invokeAndBlock relies on this to recheck its worker.
                    lock.wait(10);
                } catch (InterruptedException e) {
                }
            } else {
                event = events.elementAt(0);
                events.removeElementAt(0);
            }
        }
        // A RuntimeException from one event is printed and dropped, so the loop and later events
        // go on.
        try {
            if (event instanceof Runnable) {
                ((Runnable) event).run();
            } else if (event != null) {
                // Any posted object that is neither a Runnable nor an int array fails this cast,
                // and the exception is caught below.
                handle((int[]) event);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void handle(int[] event) {
        Form form = PjsbMidlet.currentScreen;
        // Size events are applied even with no current form, so a form shown later is laid out at
        // the right size.
        if (event[0] == 2) {
            width = event[1];
            height = event[2];
            if (form != null) {
                form.refresh();
            }
        } else if (form == null) {
            return;
        } else if (event[0] == 0) {
            form.keyPressed(event[1], event[2]);
        } else {
            form.pointerPressed(event[1], event[2]);
        }
        // Every input event ends in a repaint once it is handled.
        flush();
    }

    /**
     * Makes the form current, first running a Notifier's transition when it has one.
     */
    void showForm(Form form, boolean forward) {
        Form from = PjsbMidlet.currentScreen;
        // A Notifier with no under form is given the current form as the one it covers.
        if (form instanceof Notifier && ((Notifier) form).under == null) {
            ((Notifier) form).under = from;
        }
        form.refresh();
        SlideTransition transition = form instanceof Notifier ? ((Notifier) form).transition : null;
        // The transition runs only when a form is being replaced; the first form ever shown
        // appears directly.
        if (transition != null && from != null) {
            transition.setItems(from, form);
            transition.onAppear();
            // Frames are drawn every 20 ms on this thread until the transition stops being
            // interactive, so queued events wait until it ends.
            while (transition.isInteractive()) {
                transition.render(new Surface(provider.getGraphics()));
                provider.flushGraphics();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
            }
            transition.reset();
        }
        PjsbMidlet.currentScreen = form;
        flush();
    }

    /**
     * Runs r on a worker thread and serves events until it ends; rethrows its RuntimeException.
     */
    static void invokeAndBlock(Runnable r) {
        InvokeWorker worker = new InvokeWorker(r, 1);
        // After queueing the worker, this thread serves events in 10 ms slices until the worker
        // reports it has finished.
        InvokeWorker.enqueue(worker);
        while (!worker.isFinished()) {
            instance.serve();
        }
        // The worker's RuntimeException is thrown again here, on the caller's thread.
        if (worker.getError() != null) {
            throw worker.getError();
        }
    }

    /**
     * Paints the current form now.
     */
    void flush() {
        if (PjsbMidlet.currentScreen != null) {
            PjsbMidlet.currentScreen.paint(new Surface(provider.getGraphics()));
        }
        provider.flushGraphics();
    }

    /**
     * Repaints the current form once the queued events are served.
     */
    void display() {
        // Several calls in a row each queue a repaint event of their own.
        post(new InvokeWorker(null, 3));
    }

    /**
     * Called by the native editor's OK: sets the field's text on the event thread and repaints.
     */
    static void setEditedText(final TextField component, final String value) {
        // The text is set on the event thread rather than on the caller's, keeping changes to form
        // state on one thread.
        instance.post(new Runnable() {
            public void run() {
                component.setText(value);
                instance.flush();
            }
        });
    }
}
