/**
 * What was chosen; also opens the main menu's screens by number.
 */
public final class ActionEvent {
    final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    /**
     * Opens screen n of the main menu with the given form as its parent.
     */
    static void navigate(int screen, Form from) {
        PjsbMidlet midlet = PjsbMidlet.midlet;
        switch (screen) {
            case 1:
                midlet.requestBalance();
                break;
            case 2:
                midlet.impsMenu.show();
                break;
            case 3:
                midlet.mobileTransferScreen.perform(from);
                break;
            case 4:
                midlet.fundTransferScreen.show(from);
                break;
            case 5:
                midlet.impsPaymentForm.buildForm(from);
                break;
            case 14:
                new ContactUsScreen().show(from);
                break;
            case 15:
                new ChequeStatusScreen().show(from);
                break;
            default:
                break;
        }
    }
}
