/**
 * Drops the mobile transfer and shows the screen's parentForm.
 */
final class TransferCancelCommand extends ActionCommand {
    /**
     * The listener that owns the transfer; getScreen reaches the screen and its saved parentForm.
     */
    private final ConfirmTransferListener owner;

    TransferCancelCommand(ConfirmTransferListener owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // Sends nothing to the bank; the command only changes the form shown.
        ConfirmTransferListener.getScreen(this.owner).parentForm.show();
    }
}
