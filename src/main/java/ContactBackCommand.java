/**
 * Shows the form the contact page was opened from when chosen.
 */
final class ContactBackCommand extends ActionCommand {
    private final Form previousForm;

    ContactBackCommand(ContactUsScreen screen, String label, Form previousForm) {
        super(label);
        this.previousForm = previousForm;
    }

    public final void actionPerformed(ActionEvent event) {
        this.previousForm.show();
    }
}
