/**
 * Sends the mobile transfer with the values captured by the owning listener and shows the bank's
 * answer over the screen's parentForm.
 */
final class TransferConfirmCommand extends ActionCommand {
    private final ConfirmTransferListener owner;
    /**
     * Copied when the command is built, so the request uses the suffix and OTP as they were at
     * that time.
     */
    private final String otp;
    private final String mmidSuffix;

    TransferConfirmCommand(ConfirmTransferListener owner, String label, String otp, String mmidSuffix) {
        super(label);
        this.owner = owner;
        this.otp = otp;
        this.mmidSuffix = mmidSuffix;
    }

    public final void actionPerformed(ActionEvent event) {
        // The parent form is shown first, so the answer dialog from MmidStore opens over it.
        ConfirmTransferListener.getScreen(this.owner).parentForm.show();
        // Fields are joined with '|' in this order: P2P, mobile, MMID, amount, remarks, MMID
        // suffix, OTP; a '|' typed into the remarks adds an extra field to the request.
        MmidStore.save("P2P|" + ConfirmTransferListener.getSourceMobile(this.owner) + "|" + ConfirmTransferListener.getSourceMmid(this.owner)
                + "|" + ConfirmTransferListener.getSourceAmount(this.owner) + "|" + ConfirmTransferListener.getSourceRemarks(this.owner)
                + "|" + this.mmidSuffix + "|" + this.otp);
    }
}
