/*
 * Runnable that carries out one display job, chosen by which constructor built it. The form
 * constructor either shows the form, or waits for it to become stable and then installs the
 * painter. The task constructor picks a mode: 0 runs the task and notifies DisplayManager.lock, 1
 * runs it and keeps any RuntimeException, 2 waits until finished is set from outside, 3 flushes
 * the display and 4 is a pool thread. enqueue feeds a shared FIFO queue drained by mode-4 threads.
 * It starts a new pool thread only when none is idle and fewer than maxThreads exist.
 */
import java.util.Vector;

final class InvokeWorker implements Runnable {

    /**
     * Read and written across threads: set at the end of run or through setFinished, and polled by
     * a mode-2 worker.
     */
    private volatile boolean finished;

    private int mode;

    private Runnable task;

    private RuntimeException error;

    private boolean forward;

    private Form form;

    private Painter painter;
    private static final Object queueLock = new Object();
    private static Vector queue = new Vector();
    /**
     * Only ever incremented, because pool threads loop forever; at most maxThreads (3) pool
     * threads are created.
     */
    private static int threadCount = 0;
    private static int maxThreads = 3;
    private static int blockedWorkers = 0;

    public InvokeWorker(Form parent, Painter painter, boolean forward) {
        finished = false;
        form = parent;
        this.painter = painter;
        this.forward = forward;
    }

    public InvokeWorker(Runnable r, int mode) {
        finished = false;
        task = r;
        this.mode = mode;
    }

    public final RuntimeException getError() {
        return error;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void run() {
        if (form != null) {
            // Without a painter the form is shown directly and run returns early, before finished
            // is set.
            if (painter == null) {
                DisplayManager.getInstance().showForm(form, forward);
                return;
            }
            // first we need to make sure the form to be switched away is in a
            // stable state.
            Notifier notifier = (Notifier) form;

            // Polls every 40 ms on DisplayManager.lock; interrupts are swallowed and the loop
            // checks again.
            while (!notifier.isStable()) {
                try {
                    synchronized (DisplayManager.lock) {
                        DisplayManager.lock.wait(40);
                    }
                } catch (InterruptedException ex) {
                }
            }

            form.getStyle().setPainter(painter);
        } else {
            switch (mode) {
                case 0:
                    // run the task and wake up the waiting thread
                    task.run();
                    finished = true;
                    synchronized (DisplayManager.lock) {
                        // Wakes one thread waiting on the lock; a mode-2 worker would also see
                        // finished through its 10 ms timeout.
                        DisplayManager.lock.notify();
                    }
                    break;
                case 1:
                    // run the task and keep its exception
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        // Only RuntimeExceptions are kept for getError; Errors still propagate out
                        // of run.
                        error = e;
                    }
                    break;
                case 2:
                    // wait until this worker is marked as finished
                    while (!finished) {
                        synchronized (DisplayManager.lock) {
                            try {
                                DisplayManager.lock.wait(10);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    break;
                case 3:
                    // Mode 3 only forwards to DisplayManager.flush.
                    DisplayManager.getInstance().flush();
                    break;
                case 4:
                    // pool thread that runs queued tasks forever
                    while (true) {
                        Runnable worker = null;
                        synchronized (queueLock) {
                            // Tasks are taken from index 0, so they run in the order enqueue added
                            // them.
                            if (queue.size() > 0) {
                                worker = ((Runnable) queue.elementAt(0));
                                queue.removeElementAt(0);
                            } else {
                                try {
                                    // Counted while waiting so enqueue can tell an idle pool
                                    // thread exists.
                                    blockedWorkers++;
                                    queueLock.wait();
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                                blockedWorkers--;
                            }
                        }

                        // The task runs outside queueLock so other threads can enqueue meanwhile;
                        // worker is null after a wait, and the loop rechecks the queue.
                        if (worker != null) {
                            worker.run();
                        }
                    }
                // Mode 4 never leaves its loop, so it never reaches this branch or the finished
                // assignment.
                default:
                    break;
            }
        }

        // Reached by the painter path and by modes 0 to 3, marking the worker done for isFinished.
        finished = true;
    }

    static void enqueue(Runnable r) {
        synchronized (queueLock) {
            // Example: with two pool threads started and both busy, a third is started; once three
            // exist and none is waiting, the task is only queued.
            if ((blockedWorkers == 0) && (threadCount < maxThreads)) {
                threadCount++;
                Thread t = new Thread(new InvokeWorker(null, 4), "invokeAndBlock" + threadCount);
                t.start();
            }

            queue.addElement(r);

            // Wakes one waiting pool thread; if none waits, a busy thread finds the task when it
            // next checks the queue.
            queueLock.notify();
        }
    }
}
