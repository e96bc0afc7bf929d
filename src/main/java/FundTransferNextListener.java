/**
 * Handles Next on the fund transfer screen and Transfer on its "Your Details" form. Step one checks
 * account number, IFSC, amount and remarks in that order, step two the beneficiary name and MMID
 * suffix before sending; the first failure shows a notice and returns.
 */
final class FundTransferNextListener implements ActionListener {
    /**
     * Shares the fields and the ready, validated and selected-type state with the screen and its
     * Back listener.
     */
    private final FundTransferScreen screen;

    FundTransferNextListener(FundTransferScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        // ready is false for step one and true once the Your Details form has been built.
        if (!this.screen.ready) {
            if (this.screen.accountNumberField.getText().length() == 0) {
                Notifier.show("ExampleBank Mobile", "Enter Beneficiary Account Number", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
                return;
            }
            // The IFSC must have exactly 11 characters; its content is not checked.
            if (this.screen.ifscField.getText().length() != 11) {
                Notifier.show("ExampleBank Mobile", "Please Enter 11 Character IFSC Code", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
                return;
            }
            if (this.screen.amountField.getText().length() == 0) {
                Notifier.show("ExampleBank Mobile", "Enter Amount", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
                return;
            }
            // Rejects an amount that starts with 00 or is made only of zeros and dots, e.g. 0,
            // 0.00 or a lone dot; 0.50 passes because the 5 remains after the replacements.
            if (this.screen.amountField.getText().startsWith("00") || this.screen.amountField.getText().replace('0', ' ').replace('.', ' ').trim().length() == 0) {
                Notifier.show("ExampleBank Mobile", "Amount Should Be More Than 0", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
                return;
            }
            // Remarks may be empty; only more than 50 characters are rejected.
            if (this.screen.remarksField.getText().length() > 50) {
                Notifier.show("ExampleBank Mobile", "Remarks Field Cannot Have More Than 50 Characters", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
                return;
            }
            // Every character must be a digit or '.'.
            this.screen.validated = true;
            // Only digits and dots are allowed, so 1.2.3 still passes this loop; the first letter,
            // sign or space clears validated, shows a notice and stops.
            for (int i = 0; i < this.screen.amountField.getText().length(); ++i) {
                char c = this.screen.amountField.getText().charAt(i);
                if ((c >= '0' && c <= '9' || c == '.')) continue;
                this.screen.validated = false;
                Notifier.show("ExampleBank Mobile", "Only Numbers And Decimal Values Are Allowed For Amount", this.screen.okCommand, new ActionCommand[]{this.screen.okCommand}, 3, null, 3000L, SlideTransition.create(500));
                return;
            }
            if (this.screen.validated) {
                // The selected index is kept as text, e.g. 0 becomes "0", together with the
                // entry's name, which is the part that goes into the saved record.
                int i = this.screen.accountTypeChoice.list.getSelectedIndex();
                this.screen.selectedType = String.valueOf(i);
                this.screen.selectedTypeName = (String) this.screen.accountTypeChoice.list.getItem(i);
                Form form = new Form("Your Details");
                form.setLayout(new Layout(2));
                Container container = new Container();
                Label nameLabel = new Label("Beneficiary Name");
                Label mmidLabel = new Label("Last 3 digit of your MMID");
                // New fields are created on every pass through step one, so earlier step-two
                // entries are discarded.
                this.screen.beneficiaryNameField = new TextField(1);
                this.screen.beneficiaryNameField.setMaxSize(50);
                this.screen.mmidField = new TextField(1);
                this.screen.mmidField.setConstraints(2);
                // The "123" choice makes DefaultProvider.editString open this field in digit mode,
                // and the field accepts at most 3 characters.
                this.screen.mmidField.setChoices(new String[]{"123"});
                this.screen.mmidField.setMaxSize(3);
                // Transfer comes back to this listener, which then runs step two.
                Button transferButton = new Button("Transfer");
                transferButton.setListener(this);
                container.addItem(transferButton);
                form.addItem(nameLabel);
                form.addItem(this.screen.beneficiaryNameField);
                form.addItem(mmidLabel);
                form.addItem(this.screen.mmidField);
                form.addItem(container);
                form.addCommand(new ActionCommand("Back"));
                form.setCommandListener(new FundTransferCommandListener(this.screen));
                // ready is set before show, so the next Transfer press runs step two even though
                // show only queues the form.
                this.screen.ready = true;
                form.show();
            }
            return;
        }
        if (this.screen.beneficiaryNameField.getText().length() == 0) {
            Notifier.show("ExampleBank Mobile", "Enter Beneficiary Name", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        // Only the length is checked, as in the IFSC test.
        if (this.screen.mmidField.getText().length() != 3) {
            Notifier.show("ExampleBank Mobile", "Enter Last 3 Digit of MMID", new ActionCommand[]{this.screen.okCommand}, 3, null, 5000L);
            return;
        }
        // ready is reset and parentForm queued before the record is saved, so the next entry
        // begins at step one.
        this.screen.ready = false;
        this.screen.parentForm.show();
        // The record is P2A followed by account, IFSC, type name, amount, remarks, beneficiary
        // name and MMID suffix joined with |, e.g. P2A|123|ABCD0123456|T|10.5||N|456 when the
        // remarks are empty.
        MmidStore.save("P2A|" + this.screen.accountNumberField.getText() + "|" + this.screen.ifscField.getText() + "|" + this.screen.selectedTypeName
                + "|" + this.screen.amountField.getText() + "|" + this.screen.remarksField.getText() + "|" + this.screen.beneficiaryNameField.getText()
                + "|" + this.screen.mmidField.getText());
    }
}
