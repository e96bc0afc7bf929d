/**
 * Sends the merchant payment with the values captured by the owning listener and shows the bank's
 * answer over the IMPS form's parentForm.
 */
final class PaymentConfirmCommand extends ActionCommand {
    /**
     * The listener whose captured form values are read through ConfirmListener's static getters.
     */
    private final ConfirmListener owner;
    /**
     * otp and mmidSuffix are fixed when the command is built and form the last two request fields.
     */
    private final String otp;
    private final String mmidSuffix;

    PaymentConfirmCommand(ConfirmListener owner, String label, String otp, String mmidSuffix) {
        super(label);
        this.owner = owner;
        this.otp = otp;
        this.mmidSuffix = mmidSuffix;
    }

    public final void actionPerformed(ActionEvent event) {
        // The parent form is shown before the request, so the answer dialog from MmidStore opens
        // over it.
        ConfirmListener.getForm(this.owner).parentForm.show();
        // Fields are joined with '|' in this order: P2M, mobile, MMID, amount, reference, MMID
        // suffix, OTP; MmidStore then puts the MOBILE setting in front.
        MmidStore.save("P2M|" + ConfirmListener.getSourceMobile(this.owner) + "|" + ConfirmListener.getSourceMmid(this.owner)
                + "|" + ConfirmListener.getSourceAmount(this.owner) + "|" + ConfirmListener.getSourceReference(this.owner)
                + "|" + this.mmidSuffix + "|" + this.otp);
    }
}
