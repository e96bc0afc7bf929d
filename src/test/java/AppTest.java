import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.microemu.app.Headless;

/**
 * Starts the bank stand-in and PjsbMidlet in MicroEmulator's Headless mode, and works the program
 * with the device's keys. Each test class runs in a JVM of its own.
 */
public abstract class AppTest {
    static final int UP = -1, DOWN = -2, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6;
    /**
     * balance and otp look these up in bank.customers, so they must be mobiles that stubs/bank.txt
     * defines; otherwise get gives null and the read throws NullPointerException.
     */
    static final String M1 = "2000000001", M2 = "2000000002", MERCHANT = "2000000003";
    static BankStub bank;
    static Form home;

    /** Starts both, the JAD's BANK-URL at the stand-in's port and without the settings named. */
    static void start(String... dropped) throws Exception {
        bank = BankStub.start(0, "stubs/bank.txt");
        String jad = new String(Files.readAllBytes(Paths.get("PjsbMidlet.jad")), "UTF-8").replace("8123", "" + bank.port());
        for (String key : dropped) {
            // With (?m) the ^ anchors at each line start, so the whole "KEY: value" line goes with
            // its newline; a last line that has no newline stays.
            jad = jad.replaceAll("(?m)^" + key + ":.*\n", "");
        }
        File file = File.createTempFile("app", ".jad");
        file.deleteOnExit();
        Files.write(file.toPath(), jad.getBytes("UTF-8"));
        Headless.main(new String[] {"--appclassloader", "system", "PjsbMidlet", "--propertiesjad", file.getPath()});
        // The first screen the midlet shows is taken as home, after waiting up to about 5 seconds
        // for it.
        until(() -> PjsbMidlet.currentScreen != null);
        home = PjsbMidlet.currentScreen;
    }

    @Before
    public void startAtHome() throws Exception {
        showHome();
    }

    static void showHome() throws Exception {
        home.show();
        sync();
    }

    static PjsbMidlet midlet() {
        return PjsbMidlet.midlet;
    }

    static BigDecimal balance(String mobile) {
        return bank.customers.get(mobile).balance;
    }

    /** Presses the keys on the canvas, then waits until the event thread has served them. */
    static void key(int... codes) throws Exception {
        for (int code : codes) {
            ((GameCanvasView) DefaultProvider.getCanvas((DefaultProvider) DisplayManager.getInstance().provider)).keyPressed(code);
        }
        sync();
    }

    /** Waits until the event thread has served what is queued, and what that queued in turn. */
    static void sync() throws Exception {
        CountDownLatch served = new CountDownLatch(1);
        DisplayManager display = DisplayManager.getInstance();
        // The outer task runs after everything queued before it, and only then queues the inner
        // one behind whatever those tasks posted, so the latch falls once both rounds are served;
        // no progress in 5 seconds fails the test.
        display.post((Runnable) () -> display.post((Runnable) served::countDown));
        assertTrue(served.await(5, TimeUnit.SECONDS));
    }

    static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        // Polls up to 500 times at 10 ms, then checks once more so a condition that turns true
        // during the last sleep still passes.
        assertTrue(condition.getAsBoolean());
    }

    /** Moves the focus down to the item (a Label's text or the item itself) and presses FIRE. */
    static void choose(Object item) throws Exception {
        // Only DOWN is pressed, at most 12 times, so the item must lie below the focus; callers
        // press UP first to reach one above.
        for (int i = 0; i < 12 && !matches(PjsbMidlet.currentScreen.getFocusedItem(), item); i++) {
            key(DOWN);
        }
        assertTrue("no " + item, matches(PjsbMidlet.currentScreen.getFocusedItem(), item));
        key(FIRE);
    }

    private static boolean matches(Component focused, Object item) {
        // && binds tighter than ||, so a Label matches by its text and any other item only by
        // identity.
        return focused == item || focused instanceof Label && item.equals(((Label) focused).text);
    }

    /** Waits for a notice, returns its text and takes its first command. */
    static String notice() throws Exception {
        until(() -> PjsbMidlet.currentScreen instanceof Notifier);
        // The text is read from the last item of the notice, which must be a Label.
        String text = ((Label) PjsbMidlet.currentScreen.items.lastElement()).text;
        key(LEFT_SOFT);
        return text;
    }

    /** Generate OTP from the IMPS menu; returns the OTP the stand-in sent by SMS. */
    static String otp() throws Exception {
        choose("IMPS");
        choose("Generate OTP");
        notice();
        showHome();
        return bank.customers.get(M1).otp;
    }
}
