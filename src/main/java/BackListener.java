/**
 * Shows the IMPS merchant payment form again when chosen.
 */
final class BackListener extends ActionCommand {
	private final ImpsPaymentForm form;

	BackListener(final ImpsPaymentForm impsForm, final String text) {
		super(text);
		form = impsForm;
	}

	public final void actionPerformed(final ActionEvent event) {
		form.form.show();
	}
}
