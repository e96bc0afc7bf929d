/**
 * Second step of a mobile transfer, run when the Transfer button fires. It requires the screen's
 * MMID-suffix field to hold exactly 3 characters and its OTP field exactly 6. On either failure it
 * shows a notice carrying the screen's OK command and stops, so no confirmation page is built. On
 * success it captures both entries and shows a scrollable "Confirmation Page" listing the
 * beneficiary mobile, MMID, amount and remarks fixed at construction. The page has Confirm, which
 * carries the OTP and MMID suffix, and Cancel. The static accessors give those command classes the
 * screen and the second copy of the values; TransferSubmitListener passes identical strings for
 * both sets.
 */
final class ConfirmTransferListener implements ActionListener {
    private final String mobileNumber;
    private final String mmidNumber;
    private final String amount;
    private final String remarks;
    private final String sourceMobile;
    private final String sourceMmid;
    private final String sourceAmount;
    private final String sourceRemarks;
    private final MobileTransferScreen screen;

    ConfirmTransferListener(MobileTransferScreen screen, String mobileNumber, String mmidNumber, String amount, String remarks, String sourceMobile, String sourceMmid, String sourceAmount, String sourceRemarks) {
        this.screen = screen;
        this.mobileNumber = mobileNumber;
        this.mmidNumber = mmidNumber;
        this.amount = amount;
        this.remarks = remarks;
        this.sourceMobile = sourceMobile;
        this.sourceMmid = sourceMmid;
        this.sourceAmount = sourceAmount;
        this.sourceRemarks = sourceRemarks;
    }

    public final void actionPerformed(ActionEvent event) {
        if (this.screen.mmidSuffixField.getText().length() == 0 || this.screen.mmidSuffixField.getText() == null || this.screen.mmidSuffixField.getText().length() != 3) {
            Notifier.show("ExampleBank Mobile", "Enter Last 3 Digit of MMID", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        if (this.screen.otpField.getText().length() == 0 || this.screen.otpField.getText() == null || this.screen.otpField.getText().length() != 6) {
            Notifier.show("ExampleBank Mobile", "Enter 6 Digit OTP(One Time Password)", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        String mmid = this.screen.mmidSuffixField.getText();
        String otp = this.screen.otpField.getText();
        Form form = new Form("Confirmation Page");
        form.setLayout(new Layout(2));
        form.setScrollable(true);
        Label mobileTitle = new Label("Beneficiary Mobile Number:");
        Label mobileValue = new Label(this.mobileNumber);
        Label mmidTitle = new Label("Beneficiary MMID Number:");
        Label mmidValue = new Label(this.mmidNumber);
        Label amountTitle = new Label("Amount:");
        Label amountValue = new Label(this.amount);
        Label remarksTitle = new Label("Remarks:");
        Label remarksValue = new Label(this.remarks);
        form.addItem(mobileTitle);
        form.addItem(mobileValue);
        form.addItem(mmidTitle);
        form.addItem(mmidValue);
        form.addItem(amountTitle);
        form.addItem(amountValue);
        form.addItem(remarksTitle);
        form.addItem(remarksValue);
        form.addCommand(new TransferConfirmCommand(this, "Confirm", otp, mmid));
        form.addCommand(new TransferCancelCommand(this, "Cancel"));
        form.show();
    }

    static MobileTransferScreen getScreen(ConfirmTransferListener listener) {
        return listener.screen;
    }

    static String getSourceMobile(ConfirmTransferListener listener) {
        return listener.sourceMobile;
    }

    static String getSourceMmid(ConfirmTransferListener listener) {
        return listener.sourceMmid;
    }

    static String getSourceAmount(ConfirmTransferListener listener) {
        return listener.sourceAmount;
    }

    static String getSourceRemarks(ConfirmTransferListener listener) {
        return listener.sourceRemarks;
    }
}
