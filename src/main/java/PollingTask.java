/*
 * Combines a Task kept in Container's shared task list with a Runnable whose loop idles until the
 * task stops. startTask registers the task once, guarded by running, and returns the interactive
 * flag, calling stopTask when that flag is false. stopTask sets the volatile stopped flag, which
 * ends the loop in run.
 */
import java.util.Vector;

final class PollingTask implements Task, Runnable {
	private boolean running;
	private volatile boolean stopped;

	public final boolean startTask() {
		if (!running) {
			((Transition) null).setItems(null, null);
			((Transition) null).onAppear();
			running = true;
			if (Container.getTasks(null) == null) {
				Container.setTasks(null, new Vector());
			}
			Container.getTasks(null).addElement(this);
		}
		final boolean interactive;
		if (!(interactive = ((Transition) null).isInteractive())) {
			Container.getTasks(null).removeElement(this);
			stopTask();
		}
		return interactive;
	}

	public final void stopTask() {
		((Form) null).removeTask(this);
		((Component) null).setParent((Container) null);
		((Container) null).replace((Component) null,
				(Component) null);
		((Transition) null).reset();
		if (Container.getTasks(null).size() == 0) {
			((Form) null).release();
		}
		stopped = true;
	}

	public final void handleResult(final Surface result) {
		((Transition) null).render(result);
	}

	public final void run() {
		while (true) {
			if (stopped) {
				break;
			}
			try {
				// Sleeping 10 ms between checks keeps the loop from spinning. An interrupt is only
				// printed, and polling then continues.
				Thread.sleep(10L);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
