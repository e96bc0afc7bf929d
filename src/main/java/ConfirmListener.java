/**
 * Checks the MMID suffix (3 characters) and the OTP (6 characters) of the merchant payment, then
 * shows a confirmation page of the values captured when the IMPS form was checked.
 */
final class ConfirmListener implements ActionListener {
    /**
     * The four merchant values are only displayed on the confirmation page.
     */
    private final String mobileNumber;
    private final String mmid;
    private final String amount;
    private final String reference;
    /**
     * The source values are kept for the Confirm and Cancel commands, which read them through the
     * static accessors below.
     */
    private final String sourceMobile;
    private final String sourceMmid;
    private final String sourceAmount;
    private final String sourceReference;
    /**
     * Supplies the MMID suffix and OTP fields and the okCommand used on the notices.
     */
    private final ImpsPaymentForm form;

    ConfirmListener(ImpsPaymentForm form, String mobileNumber, String mmid, String amount, String reference, String sourceMobile, String sourceMmid, String sourceAmount, String sourceReference) {
        this.form = form;
        this.mobileNumber = mobileNumber;
        this.mmid = mmid;
        this.amount = amount;
        this.reference = reference;
        this.sourceMobile = sourceMobile;
        this.sourceMmid = sourceMmid;
        this.sourceAmount = sourceAmount;
        this.sourceReference = sourceReference;
    }

    public final void actionPerformed(ActionEvent event) {
        // Only the length is checked, so any three characters pass; the suffix is tested first, so
        // with both wrong only its notice appears.
        if (this.form.mmidSuffixField.getText().length() != 3) {
            Notifier.show("ExampleBank Mobile", "Enter Last 3 Digit of MMID", new ActionCommand[]{this.form.okCommand}, 3, null, 5000L);
            return;
        }
        if (this.form.otpField.getText().length() != 6) {
            Notifier.show("ExampleBank Mobile", "Enter 6 Digit OTP(One Time Password)", new ActionCommand[]{this.form.okCommand}, 3, null, 5000L);
            return;
        }
        // The texts are read now and handed to the Confirm command, so it gets them as they were
        // when this page was built.
        String mmidSuffix = this.form.mmidSuffixField.getText();
        String otp = this.form.otpField.getText();
        Form page = new Form("Confirmation Page");
        page.setLayout(new Layout(2));
        // With nothing focusable on the page, scrollable lets UP and DOWN scroll it.
        page.setScrollable(true);
        page.addItem(new Label("Merchant Mobile Number:"));
        page.addItem(new Label(this.mobileNumber));
        page.addItem(new Label("Merchant MMID Number:"));
        page.addItem(new Label(this.mmid));
        page.addItem(new Label("Amount:"));
        page.addItem(new Label(this.amount));
        page.addItem(new Label("Reference:"));
        page.addItem(new Label(this.reference));
        // Confirm is added first, so it takes the left soft key and Cancel the right.
        page.addCommand(new PaymentConfirmCommand(this, "Confirm", otp, mmidSuffix));
        page.addCommand(new ReturnToFormCommand(this, "Cancel"));
        page.show();
    }

    /**
     * Static accessors let the confirm and cancel commands read this listener's private values.
     */
    static ImpsPaymentForm getForm(ConfirmListener listener) {
        return listener.form;
    }

    static String getSourceMobile(ConfirmListener listener) {
        return listener.sourceMobile;
    }

    static String getSourceMmid(ConfirmListener listener) {
        return listener.sourceMmid;
    }

    static String getSourceAmount(ConfirmListener listener) {
        return listener.sourceAmount;
    }

    static String getSourceReference(ConfirmListener listener) {
        return listener.sourceReference;
    }
}
