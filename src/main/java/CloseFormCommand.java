/**
 * A labelled command that shows the form given at construction whenever it fires, whatever event
 * triggered it.
 */
class CloseFormCommand extends ActionCommand {
	private final Form form;

	CloseFormCommand(final String closeButtonText, final Form targetForm) {
		super(closeButtonText);
		form = targetForm;
	}

	public final void actionPerformed(final ActionEvent event) {
		form.show();
	}
}
