/**
 * First step of a mobile transfer, run when the Submit button fires. It checks the screen's mobile
 * field for exactly 10 characters and the MMID field for exactly 7. It also checks that the amount
 * is non-empty, positive in form and made only of digits and points, e.g. "12.5" passes and
 * "1,000" fails. Remarks may not exceed 50 characters. Each failed check shows a notice and
 * returns. On success it sets screen.valid and shows a "Your Details" form. Its MMID-suffix (max
 * 3) and OTP (max 6) fields are stored on the screen for ConfirmTransferListener, which the
 * Transfer button receives along with the four entered values.
 */
final class TransferSubmitListener implements ActionListener {
    private final MobileTransferScreen screen;

    TransferSubmitListener(MobileTransferScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        if (this.screen.mobileField.getText().length() == 0 || this.screen.mobileField.getText() == null || this.screen.mobileField.getText().length() != 10) {
            Notifier.show("ExampleBank Mobile", "Please Enter 10 Digit Mobile Number", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        if (this.screen.mmidField.getText().length() == 0 || this.screen.mmidField.getText() == null || this.screen.mmidField.getText().length() != 7) {
            Notifier.show("ExampleBank Mobile", "Please Enter 7 Digit MMID", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        if (this.screen.amountField.getText().length() == 0 || this.screen.amountField.getText() == null) {
            Notifier.show("ExampleBank Mobile", "Enter Amount", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        // A leading "00" or only zeros and points is rejected, so "0.50" passes and "0.00" stops.
        if (this.screen.amountField.getText().startsWith("00") || this.screen.amountField.getText().replace('0', ' ').replace('.', ' ').trim().length() == 0) {
            Notifier.show("ExampleBank Mobile", "Amount Should Be More Than 0", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        if (this.screen.remarksField.getText().length() > 50) {
            Notifier.show("ExampleBank Mobile", "Remarks Field Cannot Have More Than 50 Characters", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        if (this.screen.amountField.getText().length() != 0) {
            this.screen.valid = true;
            for (int i = 0; i < this.screen.amountField.getText().length(); ++i) {
                char c = this.screen.amountField.getText().charAt(i);
                if ((c >= '0' && c <= '9' || c == '.')) continue;
                this.screen.valid = false;
                Notifier.show("ExampleBank Mobile", "Only Numbers And Decimal Values Are Allowed For Amount", this.screen.okCommand, new ActionCommand[]{this.screen.okCommand}, 3, null, 3000L, SlideTransition.create(500));
                return;
            }
        }
        if (this.screen.valid) {
            String mobile = this.screen.mobileField.getText();
            String mmid = this.screen.mmidField.getText();
            String amount = this.screen.amountField.getText();
            String remarks = this.screen.remarksField.getText();
            Form form = new Form("Your Details");
            form.setLayout(new Layout(2));
            Container container = new Container();
            Label mmidLabel = new Label("Last 3 digit of your MMID");
            Label otpLabel = new Label("OTP(One Time Password)");
            this.screen.mmidSuffixField = new TextField(1);
            this.screen.mmidSuffixField.setConstraints(2);
            this.screen.mmidSuffixField.setChoices(new String[]{"123"});
            this.screen.mmidSuffixField.setMaxSize(3);
            this.screen.otpField = new TextField(1);
            this.screen.otpField.setConstraints(65538);
            this.screen.otpField.setChoices(new String[]{"123"});
            this.screen.otpField.setMaxSize(6);
            Button transferButton = new Button("Transfer");
            container.addItem(transferButton);
            form.addItem(mmidLabel);
            form.addItem(this.screen.mmidSuffixField);
            form.addItem(otpLabel);
            form.addItem(this.screen.otpField);
            form.addItem(container);
            form.show();
            transferButton.setListener(new ConfirmTransferListener(this.screen, mobile, mmid, amount, remarks, mobile, mmid,
                    amount, remarks));
            form.addCommand(new BackCommand(this.screen, "Back"));
        }
    }
}
