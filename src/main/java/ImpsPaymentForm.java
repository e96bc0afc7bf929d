/**
 * Builds the IMPS merchant payment screen, which has labelled fields for mobile number, MMID,
 * amount and reference, a Next button and a Back command. Each buildForm call records the caller's
 * form in parentForm, then creates a fresh Form and fresh fields, so any earlier input is dropped,
 * and shows the result. The Next button goes to a TransferValidationListener and the Back command
 * to a ReturnListener, and both are given this object so that they can reach its fields.
 */
public final class ImpsPaymentForm implements ActionListener {
	Form form;
	TextField mobileField;
	TextField mmidField;
	TextField amountField;
	TextField referenceField;
	TextField mmidSuffixField;
	TextField otpField;
	String mmid;
	String mmidCancel;
	ActionCommand okCommand = new ActionCommand("OK");
	Form parentForm;
	boolean confirmed;

	public final void buildForm(final Form parentForm) {
		final Container nextBar = new Container();
		final Container spacerBar = new Container();
		this.parentForm = parentForm;
		form = new Form("IMPS Merchant Payment");
		form.setLayout(new Layout(2));
		final Label mobileLabel = new Label("Merchant Mobile No");
		final Label mmidLabel = new Label("Merchant MMID");
		final Label amountLabel = new Label("Enter Amount");
		final Label referenceLabel = new Label("Reference");
		mobileField = new TextField();
		mmidField = new TextField();
		amountField = new TextField();
		referenceField = new TextField();
		mobileField.setConstraints(2);
		mobileField.setChoices(new String[] { "123" });
		mobileField.setMaxSize(10);
		mmidField.setChoices(new String[] { "123" });
		mmidField.setConstraints(2);
		mmidField.setMaxSize(7);
		amountField.setConstraints(5);
		amountField.setChoices(new String[] { "123" });
		referenceField.setMaxSize(50);
		final Button nextButton = new Button("Next");
		nextBar.addItem(nextButton);
		nextButton.setListener(new TransferValidationListener(this));
		// The empty spacer container is added before any label, so it sits at the top of the form
		// above the mobile number label.
		form.addItem(spacerBar);
		form.addItem(mobileLabel);
		form.addItem(mobileField);
		form.addItem(mmidLabel);
		form.addItem(mmidField);
		form.addItem(amountLabel);
		form.addItem(amountField);
		form.addItem(referenceLabel);
		form.addItem(referenceField);
		form.addItem(nextBar);
		form.addCommand(new ActionCommand("Back"));
		form.setCommandListener(new ReturnListener(this));
		form.show();
	}

	public final void actionPerformed(final ActionEvent event) {
	}
}
