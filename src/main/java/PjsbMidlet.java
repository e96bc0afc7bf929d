/*
 * Serves as the MIDlet entry point and holds the static state other classes reach: the running
 * instance, the DisplayManager and the form on screen. startApp builds two menus of buttons once.
 * On the main menu one OptionSelectCommand serves as the listener of every button, and is then
 * replaced for Balance Enquiry. On the IMPS menu each button gets its own listener, except Cancel
 * MMID, which shares the PaymentActionCommand that is also the menu's Select command. The three
 * transfer screen objects are created once per MIDlet and reused.
 */
import javax.microedition.midlet.MIDlet;

/**
 * Starts the program: builds the main menu and the IMPS menu and shows the main menu.
 */
public class PjsbMidlet extends MIDlet {
    /**
     * Static, so it is created when the class is first initialised, before startApp runs.
     */
    static final Resources resources = new Resources();
    /** The form being shown; DisplayManager.showForm keeps it. */
    static Form currentScreen;
    /**
     * Set once in startApp; once it is non-null the program counts as started.
     */
    static DisplayManager displayManager;
    /**
     * Preferences.get reads settings through this field, so it must be set before any request is
     * sent.
     */
    static PjsbMidlet midlet;
    Form impsMenu;
    /**
     * Each screen object is passed both to its button's listener and to the PaymentActionCommand,
     * so both paths work on the same object.
     */
    final MobileTransferScreen mobileTransferScreen = new MobileTransferScreen();
    final FundTransferScreen fundTransferScreen = new FundTransferScreen();
    final ImpsPaymentForm impsPaymentForm = new ImpsPaymentForm();

    protected void startApp() {
        // The MIDP lifecycle calls startApp again when the MIDlet resumes from pause; this guard
        // keeps the menus from being built twice.
        if (displayManager != null) {
            return;
        }
        // Set before init, so that Preferences can already read settings through it from then on.
        midlet = this;
        displayManager = DisplayManager.getInstance();
        displayManager.init(this);

        Form mainMenu = new Form("ExampleBank Mobile");
        mainMenu.setLayout(new Layout(2));
        Button[] main = {new Button("IMPS"), new Button("Mobile Transfer"), new Button("Fund Transfer"),
                new Button("Balance Enquiry"), new Button("Merchant Payment"), new Button("Fate Of Cheque"),
                new Button("Contact Us")};
        // One command object holds references to all seven buttons and becomes the listener of
        // each.
        OptionSelectCommand select = new OptionSelectCommand(this, "Select", main[0], main[1], main[2], main[3],
                main[4], main[5], main[6]);
        for (int i = 0; i < main.length; i++) {
            main[i].setListener(select);
            mainMenu.addItem(main[i]);
        }
        // Called after the loop, so this is the last listener given to Balance Enquiry.
        main[3].setListener(new BalanceListener(this));
        // The same command object is also the form's Select command.
        mainMenu.addCommand(select);

        impsMenu = new Form("IMPS");
        impsMenu.setLayout(new Layout(2));
        Button[] imps = {new Button("Mobile To Mobile Transfer"), new Button("Fund Transfer To Account"),
                new Button("Merchant Payment"), new Button("Generate OTP"), new Button("Generate MMID"),
                new Button("Retrieve MMID"), new Button("Cancel MMID")};
        // Receives each transfer button paired with its screen object, followed by the four OTP
        // and MMID buttons.
        PaymentActionCommand payment = new PaymentActionCommand(this, "Select", imps[0], mobileTransferScreen, imps[1],
                fundTransferScreen, imps[2], impsPaymentForm, imps[3], imps[4], imps[5], imps[6]);
        imps[0].setListener(new MobileTransferListener(this, mobileTransferScreen));
        imps[1].setListener(new FundTransferListener(this, fundTransferScreen));
        imps[2].setListener(new ImpsFormListener(this, impsPaymentForm));
        imps[3].setListener(new OtpListener(this));
        // Generate MMID and Retrieve MMID each get their own MmidLookupListener instance.
        imps[4].setListener(new MmidLookupListener(this));
        imps[5].setListener(new MmidLookupListener(this));
        // Cancel MMID is the only IMPS button whose listener is the shared command.
        imps[6].setListener(payment);
        for (int i = 0; i < imps.length; i++) {
            impsMenu.addItem(imps[i]);
        }
        impsMenu.addCommand(payment);
        // Back is given the main menu as the form to return to.
        impsMenu.addCommand(new CloseFormCommand("Back", mainMenu));
        // Shown last; the IMPS menu stays hidden until something shows it.
        mainMenu.show();
    }

    /**
     * Nothing is released here, and the next startApp returns early because of the guard above.
     */
    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Asks the bank for the balance.
     */
    void requestBalance() {
        // BAL and OTP are bare request codes, sent with only the MOBILE prefix that MmidStore
        // adds.
        MmidStore.save("BAL");
    }

    /**
     * Asks the bank to send an OTP to the registered mobile.
     */
    void generateOtp() {
        // The bank's answer arrives as a Notifier dialog, not as a return value.
        MmidStore.save("OTP");
    }
}
