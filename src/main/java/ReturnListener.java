/**
 * Shows the payment form's parent form whenever an action event fires.
 */
final class ReturnListener implements ActionListener {

	private final ImpsPaymentForm form;

	ReturnListener(final ImpsPaymentForm impsPage) {
		form = impsPage;
	}

	public final void actionPerformed(ActionEvent event) {
		form.parentForm.show();
	}
}
