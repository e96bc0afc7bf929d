/**
 * Shows the screen's form when chosen.
 */
final class BackCommand extends ActionCommand {
    private final ScreenAction screen;

    BackCommand(ScreenAction screen, String label) {
        super(label);
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        this.screen.form.show();
    }
}
