/*
 * Displays a message as a form that replaces the current one and leads back to the form in under.
 * show builds the dialog, shows it, and schedules a one-shot TimerTask on one shared timer; that
 * task only posts the notifier to the DisplayManager so that run executes there. run and
 * actionPerformed both check first that this notifier is still the current screen, so a late
 * time-out, or a command after another form has appeared, does nothing.
 */
import java.util.Timer;
import java.util.TimerTask;

/**
 * A dialog shown over the current form without blocking. Any of its commands, or the time-out,
 * goes back to the form under it; the default command is the one taken at the time-out.
 */
final class Notifier extends Form implements ActionListener, Runnable {
    /**
     * Static, so a single Timer thread serves every notifier.
     */
    private static final Timer timer = new Timer();
    /**
     * The form that actionPerformed shows again.
     */
    Form under;
    final SlideTransition transition;
    private final ActionCommand defaultCommand;

    private Notifier(String title, String text, ActionCommand defaultCommand, ActionCommand[] cmds, Image icon, SlideTransition transition) {
        super(title);
        setLayout(new Layout(2));
        // The icon label is added first, so it sits above the text in the stacked layout.
        if (icon != null) {
            addItem(new Label(icon));
        }
        addItem(new Label(text));
        // cmds must be non-null, since its length is read here.
        for (int i = 0; i < cmds.length; i++) {
            addCommand(cmds[i]);
        }
        // Every command the user picks arrives at actionPerformed below.
        setCommandListener(this);
        this.defaultCommand = defaultCommand;
        this.transition = transition;
    }

    static void show(String title, String text, ActionCommand[] cmds, int type, Image icon, long timeoutMs) {
        // Passes no default command and no transition.
        show(title, text, null, cmds, type, icon, timeoutMs, null);
    }

    /**
     * The type is not used. The transition, when given, slides the dialog in.
     */
    static void show(String title, String text, ActionCommand defaultCommand, ActionCommand[] cmds, int type, Image icon, long timeoutMs, SlideTransition transition) {
        final Notifier notifier = new Notifier(title, text, defaultCommand, cmds, icon, transition);
        // Shown before the timer is scheduled, so the time-out is counted from when the dialog
        // appears.
        notifier.show();
        timer.schedule(new TimerTask() {
            public void run() {
                // Runs on the timer thread and only posts the notifier, so run itself executes
                // where the DisplayManager handles posted Runnables.
                DisplayManager.getInstance().post(notifier);
            }
        }, timeoutMs);
    }

    /**
     * Its show transition has ended.
     */
    boolean isStable() {
        // Without a transition, the dialog counts as stable at once.
        return transition == null || !transition.isInteractive();
    }

    /**
     * The time-out, run on the event thread: takes the default command if still shown.
     */
    public void run() {
        // Skips the time-out when the user has already left this dialog or another form has
        // replaced it.
        if (PjsbMidlet.currentScreen == this) {
            fire(defaultCommand);
        }
    }

    public void actionPerformed(ActionEvent event) {
        if (PjsbMidlet.currentScreen == this) {
            // Any command, not just OK, returns to under.
            under.show();
        }
    }
}
