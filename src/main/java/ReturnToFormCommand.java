/**
 * When fired, shows the parentForm of the form that ConfirmListener.getForm returns for the
 * listener given at construction.
 */
final class ReturnToFormCommand extends ActionCommand {
	private final ConfirmListener owner;

	ReturnToFormCommand(final ConfirmListener tConfirm, final String text) {
		super(text);
		owner = tConfirm;
	}

	public final void actionPerformed(final ActionEvent event) {
		ConfirmListener.getForm(owner).parentForm.show();
	}
}
