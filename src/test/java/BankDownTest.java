import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program with no MMID setting and no bank behind BANK-URL.
 */
public class BankDownTest extends AppTest {

    @BeforeClass
    public static void startProgram() throws Exception {
        start("MMID");
        bank.stop();
    }

    @Test
    public void noMmidSettingSendsNothingAndTheScreenStays() throws Exception {
        choose("IMPS");
        choose("Generate MMID");
        // The pause gives any request or notice time to appear before the screen is checked.
        Thread.sleep(300);
        sync();
        assertSame(midlet().impsMenu, PjsbMidlet.currentScreen);
    }

    @Test
    public void unreachableBankShowsANotice() throws Exception {
        choose("Balance Enquiry");
        assertEquals("The bank cannot be reached. Please try again later.", notice());
        assertSame(home, PjsbMidlet.currentScreen);
    }
}
