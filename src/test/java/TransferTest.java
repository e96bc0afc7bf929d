import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Mobile to mobile transfer, merchant payment and fund transfer to an account, against the bank
 * stand-in.
 */
public class TransferTest extends AppTest {

    @BeforeClass
    public static void startProgram() throws Exception {
        start();
    }

    /** Fills the screen's fields in the order given, after pressing the named button. */
    private static String step(String button, TextField[] fields, String... values) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        choose(button);
        // choose has already synced, so a Notifier here was raised by this button; null means the
        // flow went on to another page.
        return PjsbMidlet.currentScreen instanceof Notifier ? notice() : null;
    }

    private static String mobileTransfer(String mobile, String amount, String suffix, String otp) throws Exception {
        showHome();
        choose("Mobile Transfer");
        MobileTransferScreen s = midlet().mobileTransferScreen;
        String notice = step("Submit", new TextField[] {s.mobileField, s.mmidField, s.amountField, s.remarksField}, mobile, "9001002", amount, "rent");
        // The second page is filled only if the first raised no notice; if the second raises none
        // either, LEFT_SOFT confirms and the bank's answer is read.
        if (notice == null && (notice = step("Transfer", new TextField[] {s.mmidSuffixField, s.otpField}, suffix, otp)) == null) {
            key(LEFT_SOFT);
            notice = notice();
        }
        return notice;
    }

    private static String merchantPayment(String mobile, String mmid, String amount, String reference, String otp) throws Exception {
        showHome();
        choose("Merchant Payment");
        ImpsPaymentForm f = midlet().impsPaymentForm;
        String notice = step("Next", new TextField[] {f.mobileField, f.mmidField, f.amountField, f.referenceField}, mobile, mmid, amount, reference);
        // Returns null when the second page also raised no notice, leaving the confirmation page
        // for the caller.
        return notice != null ? notice : step("Transfer", new TextField[] {f.mmidSuffixField, f.otpField}, "001", otp);
    }

    private static String fundTransfer(String ifsc, String suffix) throws Exception {
        showHome();
        choose("Fund Transfer");
        FundTransferScreen f = midlet().fundTransferScreen;
        choose(f.accountTypeChoice);
        // The key presses must leave the choice on index 2, the account type the later check
        // expects in the answer.
        key(RIGHT, -3, RIGHT);
        assertEquals(2, f.accountTypeChoice.list.getSelectedIndex());
        String notice = step("Next", new TextField[] {f.accountNumberField, f.ifscField, f.amountField, f.remarksField}, "1000000002", ifsc, "250.50", "fees");
        if (notice == null && (notice = step("Transfer", new TextField[] {f.beneficiaryNameField, f.mmidField}, "Ravi", suffix)) == null) {
            // After this page's Transfer the answer is awaited with no confirming key press.
            notice = notice();
        }
        return notice;
    }

    @Test
    public void mobileTransferNeedsTheIssuedOtpAndMovesTheMoney() throws Exception {
        String otp = otp();
        BigDecimal from = balance(M1);
        BigDecimal to = balance(M2);
        // The wrong OTP is picked to differ from the issued one, even when the issued one is
        // 000000.
        assertEquals("Invalid OTP", mobileTransfer(M2, "100", "001", otp.equals("000000") ? "111111" : "000000"));
        assertEquals(from, balance(M1));
        String answer = mobileTransfer(M2, "100", "001", otp);
        assertTrue(answer, answer.startsWith("Rs 100.00 transferred to mobile " + M2));
        assertEquals(from.subtract(new BigDecimal(100)), balance(M1));
        assertEquals(to.add(new BigDecimal(100)), balance(M2));
        assertSame(home, PjsbMidlet.currentScreen);
    }

    @Test
    public void mobileTransferNotices() throws Exception {
        // None of these texts is one BankStub answers with; the mobile has 9 digits, the amount
        // has a comma and the suffix has 2 digits.
        assertEquals("Please Enter 10 Digit Mobile Number", mobileTransfer("200000000", "100", "001", "123456"));
        assertEquals("Only Numbers And Decimal Values Are Allowed For Amount", mobileTransfer(M2, "1,000", "001", "123456"));
        assertEquals("Enter Last 3 Digit of MMID", mobileTransfer(M2, "100", "01", "123456"));
    }

    @Test
    public void merchantPaymentWithTheIssuedOtpMovesTheMoney() throws Exception {
        String otp = otp();
        BigDecimal to = balance(MERCHANT);
        // null means the confirmation page came up with no notice; LEFT_SOFT then confirms it.
        assertEquals(null, merchantPayment(MERCHANT, "9001003", "99.50", "INV42", otp));
        key(LEFT_SOFT);
        String answer = notice();
        assertTrue(answer, answer.startsWith("Rs 99.50 paid to merchant " + MERCHANT));
        assertEquals(to.add(new BigDecimal("99.50")), balance(MERCHANT));
    }

    @Test
    public void merchantPaymentNotices() throws Exception {
        // 51 characters, one over the 50 the expected notice allows.
        String longReference = "123456789012345678901234567890123456789012345678901";
        // Each row holds mobile, MMID, amount, reference and the expected notice; the second row's
        // MMID has 6 digits and the last row's amount holds the letter O.
        String[][] cases = {
            {"200000000", "9001003", "10", "", "Please Enter 10 Digit Mobile Number"},
            {MERCHANT, "900100", "10", "", "Please Enter 7 Digit MMID"},
            {MERCHANT, "9001003", "0010", "", "Amount Should Be More Than 0"},
            {MERCHANT, "9001003", "10", longReference, "Remarks Field Cannot Have More Than 50 Characters"},
            {MERCHANT, "9001003", "1O", "", "Only Numbers And Decimal Values Are Allowed For Amount"},
        };
        for (String[] c : cases) {
            assertEquals(c[4], merchantPayment(c[0], c[1], c[2], c[3], "123456"));
        }
    }

    @Test
    public void cancelOnTheConfirmationPageReturnsToTheMenu() throws Exception {
        BigDecimal to = balance(MERCHANT);
        // null here means the confirmation page raised no notice and is still current.
        assertEquals(null, merchantPayment(MERCHANT, "9001003", "10", "x", "123456"));
        assertEquals("Confirmation Page", PjsbMidlet.currentScreen.title);
        key(-7);
        assertSame(home, PjsbMidlet.currentScreen);
        // Leaving the confirmation page must not have sent the payment.
        assertEquals(to, balance(MERCHANT));
    }

    @Test
    public void fundTransferSendsTheChosenAccountType() throws Exception {
        BigDecimal to = balance(M2);
        String answer = fundTransfer("EXBK0000002", "001");
        assertTrue(answer, answer.startsWith("Rs 250.50 transferred to OVERDRAFT A/c 1000000002 (Ravi)"));
        assertEquals(to.add(new BigDecimal("250.50")), balance(M2));
    }

    @Test
    public void fundTransferNotices() throws Exception {
        // EXBK000000 has 10 characters, one short of the 11 the notice asks for.
        assertEquals("Please Enter 11 Character IFSC Code", fundTransfer("EXBK000000", "001"));
        assertEquals("Last 3 digits of your MMID do not match", fundTransfer("EXBK0000002", "002"));
    }
}
