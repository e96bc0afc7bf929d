/**
 * Shows the caller's form again when chosen.
 */
final class ChequeBackCommand extends ActionCommand {
    private final Form callerForm;

    ChequeBackCommand(ChequeStatusScreen screen, String label, Form callerForm) {
        super(label);
        this.callerForm = callerForm;
    }

    public final void actionPerformed(ActionEvent event) {
        this.callerForm.show();
    }
}
