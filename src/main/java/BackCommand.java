/**
 * Command whose action shows the form held in the screen's form field, read when the command fires
 * rather than when it is built.
 */
final class BackCommand extends ActionCommand {
    private final MobileTransferScreen screen;

    BackCommand(MobileTransferScreen screen, String label) {
        super(label);
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        this.screen.form.show();
    }
}
