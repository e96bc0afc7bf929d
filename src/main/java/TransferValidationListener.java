/**
 * Checks the IMPS form in a fixed order. Only when every check passes does it open a second form
 * for the confirmation inputs.
 */
final class TransferValidationListener implements ActionListener {

	/**
	 * The IMPS payment form: its fields are read here, and its confirmed flag and confirmation
	 * fields are written here.
	 */
	private final ImpsPaymentForm form;

	TransferValidationListener(final ImpsPaymentForm impsPaymentForm) {
		form = impsPaymentForm;
	}

	public final void actionPerformed(ActionEvent event) {

		// Each check shows one message and returns, so only the first failing field is reported.
		// The mobile number must be exactly 10 characters.
		if (form.mobileField.getText().length() == 0 || form.mobileField.getText() == null
				|| form.mobileField.getText().length() != 10) {
			// For example, a 9-character number fails here; the dialog's only command is the
			// form's shared OK, and it times out after 5 seconds.
			Notifier.show("PJSB-MConnect", "Please Enter 10 Digit Mobile Number", new ActionCommand[]{form.okCommand},
					3, null, 5000L);
			return;
		} else if (form.mmidField.getText().length() == 0 || form.mmidField.getText() == null
				|| form.mmidField.getText().length() != 7) {
			// Reached when the MMID is not exactly 7 characters.
			Notifier.show("PJSB-MConnect", "Please Enter 7 Digit MMID",
					new ActionCommand[]{form.okCommand}, 3, null, 5000L);
			return;
		} else if (form.amountField.getText().length() == 0 || form.amountField.getText() == null) {
			// An empty amount stops here, before the zero check below runs.
			Notifier.show("PJSB-MConnect", "Enter Amount", new ActionCommand[]{form.okCommand},
					3, null, 5000L);
			return;
		} else if (form.amountField.getText().startsWith("00") || form.amountField.getText().replace('0', ' ').replace('.', ' ').trim().length() == 0) {
			// Reached for an amount that starts with "00" or consists only of zeros and dots; for
			// example, "0.00" becomes all spaces and trims to empty, so it fails, while "0.5"
			// keeps the 5 and passes.
			Notifier.show("PJSB-MConnect", "Amount Should Be More Than 0", new ActionCommand[]{form.okCommand},
					3, null, 5000L);
			return;
		} else if (form.referenceField.getText().length() > 50) {
			// Only the length is checked, so empty remarks pass.
			Notifier.show("PJSB-MConnect", "Remarks Field Cannot Have More Than 50 Characters",
					new ActionCommand[]{form.okCommand}, 3, null, 5000L);
			return;
		} else if (form.amountField.getText().length() != 0) {
			// Set before the scan and cleared at the first character that is neither a digit nor
			// '.'. The second form therefore opens only when the whole amount passes.
			form.confirmed = true;
			// Scans every character; for example, "12a" fails at the 'a'.
			for (int i = 0; i < form.amountField.getText().length(); i++) {
				char c = form.amountField.getText().charAt(i);
				if (!((c >= '0' && c <= '9') || c == '.')) {
					form.confirmed = false;
					// Unlike the other messages, this one has a default command, a 3-second
					// time-out and a 500 ms slide-in.
					Notifier.show("PJSB-MConnect", "Only Numbers And Decimal Values Are Allowed For Amount", form.okCommand,
							new ActionCommand[]{form.okCommand}, 3, null, 3000L, SlideTransition.create(500));
					return;
				}
			}
		}

		// Every failing check has already returned, so reaching this line means the scan above set
		// confirmed.
		if (form.confirmed) {

			final String mobileNumber = form.mobileField.getText();
			final String mmid = form.mmidField.getText();
			final String amount = form.amountField.getText();
			final String reference = form.referenceField.getText();

			// Second step: ask for the last three MMID digits and the OTP before transferring
			final Form paymentConfirmationForm = new Form("Your Details");
			paymentConfirmationForm.setLayout(new Layout(2));

			final Container transferBar = new Container();

			final Label mmidLabel = new Label("Last 3 digit of your MMID");
			final Label otpLabel = new Label("OTP(One Time Password)");

			// These fields are replaced on each successful check. They then hold the 3-character
			// MMID suffix and the 6-character OTP.
			form.mmidSuffixField = new TextField(1);
			// NUMERIC with the digits input mode; the cap of 3 matches the field's label.
			form.mmidSuffixField.setConstraints(2);
			form.mmidSuffixField.setChoices(new String[]{"123"});
			form.mmidSuffixField.setMaxSize(3);

			form.otpField = new TextField(1);
			// 65538 is NUMERIC (2) plus PASSWORD (65536), so the OTP takes digits and is shown as
			// stars.
			form.otpField.setConstraints(65538);
			form.otpField.setChoices(new String[]{"123"});
			form.otpField.setMaxSize(6);

			final Button confirmButton = new Button("Transfer");

			transferBar.addItem(confirmButton);
			paymentConfirmationForm.addItem(mmidLabel);
			paymentConfirmationForm.addItem(form.mmidSuffixField);
			paymentConfirmationForm.addItem(otpLabel);
			paymentConfirmationForm.addItem(form.otpField);
			paymentConfirmationForm.addItem(transferBar);
			// Shown before the confirm listener and the Back command are attached, so both are
			// added to a form already on screen.
			paymentConfirmationForm.show();

			// The transfer uses the values captured at check time, so later edits to the first
			// form do not reach it.
			confirmButton.setListener(new ConfirmListener(form, mobileNumber, mmid,
					amount, reference, mobileNumber, mmid, amount, reference));

			// Back is built with the IMPS form, not with the confirmation form.
			paymentConfirmationForm.addCommand(new BackListener(form, "Back"));
		}
	}
}
