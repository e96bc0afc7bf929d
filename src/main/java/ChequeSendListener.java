/**
 * Sends the fate-of-cheque enquiry with the values typed on the screen and shows the bank's answer
 * over the caller's form.
 */
final class ChequeSendListener implements ActionListener {
    private final ChequeStatusScreen screen;
    private final Form callerForm;

    ChequeSendListener(ChequeStatusScreen screen, Form callerForm) {
        this.screen = screen;
        this.callerForm = callerForm;
    }

    public final void actionPerformed(ActionEvent event) {
        // The caller's form is queued for display before the enquiry text is handed to
        // MmidStore.save.
        this.callerForm.show();
        // Builds a pipe-separated record tagged CHQ, e.g. CHQ|123|45|678; the fields are not
        // checked here, so empty ones give CHQ|||.
        MmidStore.save("CHQ|" + this.screen.accountNumberField.getText() + "|" + this.screen.productCodeField.getText() + "|" + this.screen.chequeNumberField.getText());
    }
}
