/**
 * Shows how to fill the fate-of-cheque form.
 */
final class ChequeHelpCommand extends ActionCommand {
    /**
     * Supplies the OK command offered on the help notice.
     */
    private final ChequeStatusScreen screen;

    ChequeHelpCommand(ChequeStatusScreen screen, String label) {
        super(label);
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        // Shows the help as a Notifier whose only command is the screen's okCommand.
        Notifier.show("Fate Of Cheque", "Enter the Account Number, the Product Code and the Cheque Number, then press Send.", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
    }
}
