/**
 * Shows the form the contact page was opened from when chosen.
 */
final class ContactBackCommand extends CloseFormCommand {
    /**
     * Only the label and previousForm are passed on; the screen argument is not kept.
     */
    ContactBackCommand(ContactUsScreen screen, String label, Form previousForm) {
        super(label, previousForm);
    }
}
