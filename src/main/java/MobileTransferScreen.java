/**
 * Builds the mobile to mobile transfer screen and keeps its field references for validation.
 */
public final class MobileTransferScreen {
	/**
	 * The form built by the most recent perform call.
	 */
	Form form;
	Form parentForm;
	/**
	 * The four input fields are read back through these references after Submit; perform creates
	 * new ones each time, so text typed before a second call is not carried over.
	 */
	TextField mobileField;
	TextField mmidField;
	TextField amountField;
	TextField remarksField;
	TextField mmidSuffixField;
	TextField otpField;
	/**
	 * One OK command per screen object, created once, unlike the form and fields.
	 */
	ActionCommand okCommand = new ActionCommand("OK");
	boolean valid;

	/**
	 * Each call creates a new form and new fields, replacing any references from an earlier call.
	 */
	public final void perform(final Form parentForm) {
		// Holds only the Submit button, so the button sits as a single row below the fields.
		final Container submitBar = new Container();
		// The opening screen is saved so Back and the bank's answer can show it again.
		this.parentForm = parentForm;
		form = new Form("Mobile To Mobile Transfer");
		// Layout 2 stacks each label directly above its field, in the order the items are added
		// below.
		form.setLayout(new Layout(2));
		final Label mobileLabel = new Label("Beneficiary Mobile No");
		final Label mmidLabel = new Label("Beneficiary MMID");
		final Label amountLabel = new Label("Enter Amount");
		final Label remarksLabel = new Label("Remarks");
		mobileField = new TextField();
		mmidField = new TextField();
		amountField = new TextField();
		remarksField = new TextField();
		// NUMERIC with the digits input mode and a cap of 10 for the mobile number; the MMID below
		// gets the same settings with a cap of 7.
		mobileField.setConstraints(2);
		mobileField.setChoices(new String[] { "123" });
		mobileField.setMaxSize(10);
		mmidField.setConstraints(2);
		mmidField.setChoices(new String[] { "123" });
		mmidField.setMaxSize(7);
		// Constraint 5 allows a decimal point; no cap is set, so the default maxSize of 100
		// applies.
		amountField.setConstraints(5);
		amountField.setChoices(new String[] { "123" });
		// Remarks keep constraint 0 and have no input-mode choices, so any text of up to 50
		// characters can be entered.
		remarksField.setMaxSize(50);
		final Button submitButton = new Button("Submit");
		submitBar.addItem(submitButton);
		// The listener gets this screen object, so it reads the fields created in this call.
		submitButton.setListener(new TransferSubmitListener(this));
		form.addItem(mobileLabel);
		form.addItem(mobileField);
		form.addItem(mmidLabel);
		form.addItem(mmidField);
		form.addItem(amountLabel);
		form.addItem(amountField);
		form.addItem(remarksLabel);
		form.addItem(remarksField);
		form.addItem(submitBar);
		form.addCommand(new ActionCommand("Back"));
		// The Back command goes to a listener holding this screen, which reaches the parentForm
		// saved above.
		form.setCommandListener(new BackToTransferListener(this));
		// Shown only after every item and command is attached.
		form.show();
	}
}
