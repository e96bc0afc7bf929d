/**
 * Shows the caller's form again when chosen.
 */
final class ChequeBackCommand extends CloseFormCommand {
    /**
     * Only the label and callerForm are passed on; the screen argument is not kept.
     */
    ChequeBackCommand(ChequeStatusScreen screen, String label, Form callerForm) {
        super(label, callerForm);
    }
}
