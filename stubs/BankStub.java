// Stands in for the bank's server, which can't be had here (see README): a small working bank.
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the bank's server, which cannot be had. Serves the accounts of a data file
 * (see bank.txt) over HTTP on 127.0.0.1: the POST body is the hex of one DES/ECB/PKCS5 encrypted
 * line of '|'-separated fields, the answer is one plain-text line.
 */
public final class BankStub {

    /** Customers by registered mobile. */
    final Map<String, Customer> customers = new HashMap<String, Customer>();

    /** Cheque status by "account|productCode|chequeNumber". */
    private final Map<String, String> cheques = new HashMap<String, String>();
    private final Random random = new Random();
    private SecretKeySpec key;
    private HttpServer server;

    /** One account holder; mmid and otp are null when none is issued. */
    static final class Customer {
        String mobile, account, ifsc, mmid, otp;
        BigDecimal balance;
    }

    /**
     * Load the data file and start serving.
     *
     * @param port the port to listen on, 0 for any free one.
     */
    public static BankStub start(int port, String dataFile) throws IOException {
        BankStub bank = new BankStub();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String s = line.trim();
            if (s.isEmpty() || s.startsWith("#")) {
                continue;
            }
            String[] w = s.split("\\s+", s.startsWith("cheque ") ? 5 : 0);
            if (w[0].equals("key") && w.length == 2) {
                bank.key = new SecretKeySpec(hex(w[1]), "DES");
            } else if (w[0].equals("customer") && w.length == 6) {
                Customer c = new Customer();
                c.mobile = w[1];
                c.account = w[2];
                c.ifsc = w[3];
                c.balance = new BigDecimal(w[4]).setScale(2);
                c.mmid = w[5].equals("-") ? null : w[5];
                bank.customers.put(c.mobile, c);
            } else if (w[0].equals("cheque") && w.length == 5) {
                bank.cheques.put(w[1] + "|" + w[2] + "|" + w[3], w[4]);
            } else {
                throw new IOException(dataFile + ": bad line: " + line);
            }
        }
        if (bank.key == null) {
            throw new IOException(dataFile + ": no key line");
        }
        bank.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        bank.server.createContext("/", bank::handle);
        bank.server.start();
        return bank;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: port dataFile. */
    public static void main(String[] args) throws IOException {
        BankStub bank = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Bank stand-in listening on 127.0.0.1:" + bank.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        int status = 400;
        String answer;
        try {
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, key);
            byte[] plain = des.doFinal(hex(new String(body.toByteArray(), StandardCharsets.US_ASCII).trim()));
            answer = answer(new String(plain, StandardCharsets.UTF_8).trim().split("\\|", -1));
            status = 200;
        } catch (GeneralSecurityException e) {
            answer = "Bad request: body does not decrypt";
        } catch (IllegalArgumentException e) {
            answer = "Bad request: " + e.getMessage();
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer to one request; IllegalArgumentException when it does not parse. */
    private String answer(String[] f) {
        if (f.length < 2) {
            throw new IllegalArgumentException("expected mobile|command");
        }
        Customer c = customers.get(f[0]);
        if (c == null) {
            return "Unknown customer";
        }
        switch (f[1]) {
        case "BAL":
            fields(f, 2);
            return "Balance of A/c " + c.account + " is Rs " + c.balance;
        case "OTP":
            fields(f, 2);
            c.otp = String.format("%06d", random.nextInt(1000000));
            System.out.println("SMS to " + c.mobile + ": Your OTP is " + c.otp);
            return "OTP sent to your registered mobile";
        case "MMID":
            fields(f, 2);
            while (c.mmid == null) {
                String m = String.valueOf(1000000 + random.nextInt(9000000));
                boolean used = false;
                for (Customer o : customers.values()) {
                    used |= m.equals(o.mmid);
                }
                c.mmid = used ? null : m;
            }
            return "Your MMID is " + c.mmid;
        case "MMIDCANCEL":
            fields(f, 2);
            if (c.mmid == null) {
                return "You have no MMID";
            }
            String old = c.mmid;
            c.mmid = null;
            return "Your MMID " + old + " is cancelled";
        case "P2P":
        case "P2M":
            fields(f, 8);
            if (suffixRefusal(c, f[6]) != null) {
                return suffixRefusal(c, f[6]);
            }
            if (c.otp == null) {
                return "No OTP issued, please generate one";
            }
            if (!c.otp.equals(f[7])) {
                return "Invalid OTP";
            }
            Customer b = customers.get(f[2]);
            if (b == null) {
                return "Unknown beneficiary mobile";
            }
            if (!f[3].equals(b.mmid)) {
                return "Invalid MMID";
            }
            return transfer(c, b, f[4], true, f[1].equals("P2P")
                    ? "transferred to mobile " + b.mobile
                    : "paid to merchant " + b.mobile + ", ref " + f[5]);
        case "P2A":
            fields(f, 9);
            if (suffixRefusal(c, f[8]) != null) {
                return suffixRefusal(c, f[8]);
            }
            for (Customer a : customers.values()) {
                if (a.account.equals(f[2]) && a.ifsc.equals(f[3])) {
                    return transfer(c, a, f[5], false,
                            "transferred to " + f[4] + " A/c " + a.account + " (" + f[7] + ")");
                }
            }
            return "Unknown beneficiary account";
        case "CHQ":
            fields(f, 5);
            String st = cheques.get(f[2] + "|" + f[3] + "|" + f[4]);
            return st == null ? "No such cheque" : "Cheque " + f[4] + " of A/c " + f[2] + ": " + st;
        default:
            return "Unknown request " + f[1];
        }
    }

    /** Why the suffix is not the last 3 digits of the customer's MMID, or null when it is. */
    private static String suffixRefusal(Customer c, String suffix) {
        if (c.mmid == null) {
            return "You have no MMID";
        }
        return c.mmid.substring(c.mmid.length() - 3).equals(suffix) ? null : "Last 3 digits of your MMID do not match";
    }

    /** Checks the amount and moves it, using up the sender's OTP if asked. */
    private String transfer(Customer from, Customer to, String amount, boolean usesOtp, String what) {
        BigDecimal a;
        try {
            a = new BigDecimal(amount).setScale(2);
        } catch (ArithmeticException | NumberFormatException e) {
            return "Invalid amount";
        }
        if (a.signum() <= 0) {
            return "Invalid amount";
        }
        if (a.compareTo(from.balance) > 0) {
            return "Insufficient balance";
        }
        if (usesOtp) {
            from.otp = null;
        }
        from.balance = from.balance.subtract(a);
        to.balance = to.balance.add(a);
        return "Rs " + a + " " + what + ". Balance Rs " + from.balance;
    }

    private static void fields(String[] f, int n) {
        if (f.length != n) {
            throw new IllegalArgumentException(f[1] + " needs " + n + " fields");
        }
    }

    private static byte[] hex(String s) {
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("body is not hex");
            }
            b[i] = (byte) (hi * 16 + lo);
        }
        return b;
    }
}
