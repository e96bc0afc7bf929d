import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main menu, the IMPS menu's bank requests, fate of cheque, Contact Us, and the toolkit rules
 * they rest on.
 */
public class MenuTest extends AppTest {

    @BeforeClass
    public static void startProgram() throws Exception {
        start();
    }

    @Test
    public void selectOpensTheScreenOfEachFocusedEntry() throws Exception {
        String[] entries = {"IMPS", "Mobile Transfer", "Fund Transfer", "Balance Enquiry", "Merchant Payment", "Fate Of Cheque", "Contact Us"};
        String[] titles = {"IMPS", "Mobile To Mobile Transfer", "Fund Transfer - To Account Number", "ExampleBank Mobile",
                "IMPS Merchant Payment", "Fate Of Cheque", "Contact Us"};
        assertEquals(entries.length, home.items.size());
        for (int i = 0; i < entries.length; i++) {
            home.show();
            sync();
            // Focus is compared by identity with the i-th item, using at most 8 DOWN presses, and
            // LEFT_SOFT rather than FIRE opens it, so the soft key must select too.
            for (int j = 0; j < 8 && home.getFocusedItem() != home.items.elementAt(i); j++) {
                key(DOWN);
            }
            key(LEFT_SOFT);
            until(() -> PjsbMidlet.currentScreen != home);
            // The entry name is the message, so a failure names the entry whose screen had the
            // wrong title.
            assertEquals(entries[i], titles[i], PjsbMidlet.currentScreen.title);
        }
        // The last screen opened is Contact Us, whose LEFT_SOFT must lead home.
        key(LEFT_SOFT);
        assertSame(home, PjsbMidlet.currentScreen);
    }

    @Test
    public void balanceEnquiryShowsTheBanksBalance() throws Exception {
        choose("Balance Enquiry");
        assertEquals("Balance of A/c 1000000001 is Rs " + balance(M1), notice());
        assertSame(home, PjsbMidlet.currentScreen);
    }

    @Test
    public void generateOtpMakesTheBankIssueOne() throws Exception {
        bank.customers.get(M1).otp = null;
        assertTrue(otp().matches("\\d{6}"));
    }

    @Test
    public void generateThenCancelMmid() throws Exception {
        // Cancelling first makes Generate MMID issue a new MMID rather than report an existing
        // one.
        choose("IMPS");
        choose("Cancel MMID");
        notice();
        assertNull(bank.customers.get(M1).mmid);
        choose("Generate MMID");
        String answer = notice();
        assertNotNull(bank.customers.get(M1).mmid);
        assertEquals("Your MMID is " + bank.customers.get(M1).mmid, answer);
        choose("Retrieve MMID");
        assertEquals(answer, notice());
        // choose moves only down, so the focus goes back up before Cancel MMID is chosen again.
        key(UP, UP, UP, UP);
        choose("Cancel MMID");
        notice();
        assertNull(bank.customers.get(M1).mmid);
        assertSame(midlet().impsMenu, PjsbMidlet.currentScreen);
        // Gives M1 an MMID again for the later tests of this class.
        bank.customers.get(M1).mmid = "9001001";
    }

    @Test
    public void fateOfChequeAsksTheBank() throws Exception {
        choose("Fate Of Cheque");
        Form form = PjsbMidlet.currentScreen;
        TextField account = (TextField) form.items.elementAt(1);
        TextField product = (TextField) form.items.elementAt(3);
        TextField cheque = (TextField) form.items.elementAt(5);
        assertEquals("Account Number:", ((Label) form.items.elementAt(0)).text);
        account.setText("1000000001");
        product.setText("SB");
        cheque.setText("100002");
        choose("Send");
        assertEquals("Cheque 100002 of A/c 1000000001: Stopped", notice());
        assertSame(home, PjsbMidlet.currentScreen);
        choose("Fate Of Cheque");
        choose("Send");
        assertEquals("No such cheque", notice());
    }

    @Test
    public void contactUsScrollsAndGoesBack() throws Exception {
        choose("Contact Us");
        Form form = PjsbMidlet.currentScreen;
        assertEquals("Corporate Office", ((Label) form.items.elementAt(1)).text);
        assertTrue(((Label) form.items.elementAt(0)).measure(100) > 0);
        key(DOWN, DOWN, DOWN);
        // On failure the message shows the form's height and the display's height.
        assertTrue(form.height + " " + DisplayManager.getInstance().height, form.scroll > 0);
        key(UP, UP, UP);
        assertEquals(0, form.scroll);
        key(LEFT_SOFT);
        assertSame(home, PjsbMidlet.currentScreen);
    }

    @Test
    public void textTypedInTheNativeEditorLandsInTheField() throws Exception {
        choose("Mobile Transfer");
        TextField mobile = midlet().mobileTransferScreen.mobileField;
        choose(mobile);
        until(() -> ((DefaultProvider) DisplayManager.getInstance().provider).textBox != null);
        DefaultProvider provider = (DefaultProvider) DisplayManager.getInstance().provider;
        provider.textBox.setString(M2);
        ((GameCanvasView) DefaultProvider.getCanvas(provider)).commandAction(DefaultProvider.confirmCommand, provider.textBox);
        until(() -> M2.equals(mobile.getText()));
    }

    @Test
    public void commandReachesTheCommandThenTheFormsListener() throws Exception {
        StringBuffer order = new StringBuffer();
        Form form = new Form("Test");
        form.addCommand(new ActionCommand("Go") {
            public void actionPerformed(ActionEvent event) {
                order.append("command ");
            }
        });
        form.setCommandListener(event -> order.append("listener"));
        form.show();
        // -7 must reach neither the command nor the listener; LEFT_SOFT then must run the
        // command's actionPerformed before the form's listener.
        key(-7);
        assertEquals("", order.toString());
        key(LEFT_SOFT);
        assertEquals("command listener", order.toString());
    }

    @Test
    public void noticeGoesBackOnItsCommandAndAtItsTimeOut() throws Exception {
        choose("IMPS");
        Notifier.show("T", "by command", new ActionCommand[] {new ActionCommand("OK")}, 3, null, 60000L);
        assertEquals("by command", notice());
        assertSame(midlet().impsMenu, PjsbMidlet.currentScreen);
        Notifier.show("T", "by time-out", null, new ActionCommand[] {new ActionCommand("OK")}, 3, null, 300L, SlideTransition.create(100));
        until(() -> PjsbMidlet.currentScreen instanceof Notifier);
        // No key is pressed, so only the notice's own time-out can bring back the IMPS menu; until
        // allows about 5 seconds for it.
        until(() -> PjsbMidlet.currentScreen == midlet().impsMenu);
    }
}
