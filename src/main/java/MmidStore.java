/*
 * Performs one request and answer exchange with the bank over HTTP. save builds the plaintext from
 * the MOBILE setting and the request, encrypts it with a padded DES cipher keyed from the BANK-KEY
 * hex setting, posts the result as hex text to BANK-URL, and reads the whole reply. The network
 * work runs inside DisplayManager.invokeAndBlock, and failures leave it as AppException, whose
 * message takes the answer's place. Every path ends in one Notifier dialog with a single OK
 * command.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import org.bouncycastle.util.encoders.Hex;

/**
 * The program's one link to the bank.
 */
public final class MmidStore {

    /**
     * Sends "MOBILE|request" to BANK-URL, DES-encrypted with BANK-KEY and hex-encoded, off the
     * event thread, and shows the bank's one-line answer, or a notice when it can't be reached.
     */
    static void save(final String request) {
        // A one-element array lets the anonymous Runnable set the answer that the code after
        // invokeAndBlock reads.
        final String[] answer = new String[1];
        try {
            DisplayManager.invokeAndBlock(new Runnable() {
                public void run() {
                    try {
                        byte[] in = (Preferences.get("MOBILE") + "|" + request).getBytes("UTF-8");
                        PaddedBlockCipher cipher = new PaddedBlockCipher(new DesCipher());
                        cipher.init(true, new ByteData(Hex.decode(Preferences.get("BANK-KEY"))));
                        // Sized by getOutputSize for the padded length; processBytes and then
                        // doFinal fill it, and length counts only the bytes actually written,
                        // which are all that gets hex-encoded.
                        byte[] out = new byte[cipher.getOutputSize(in.length)];
                        int length = cipher.processBytes(in, 0, in.length, out, 0);
                        length += cipher.doFinal(out, length);
                        HttpConnection connection = (HttpConnection) Connector.open(Preferences.get("BANK-URL"));
                        connection.setRequestMethod(HttpConnection.POST);
                        OutputStream os = connection.openOutputStream();
                        os.write(Hex.toHexString(out, 0, length).getBytes());
                        os.close();
                        InputStream is = connection.openInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        // Reads one byte at a time until end of stream, so the whole body is
                        // buffered before it is decoded.
                        for (int b = is.read(); b != -1; b = is.read()) {
                            body.write(b);
                        }
                        is.close();
                        connection.close();
                        // Trimming removes the whitespace and line ends around the answer before
                        // it is shown.
                        answer[0] = new String(body.toByteArray(), "UTF-8").trim();
                    } catch (IOException e) {
                        throw new AppException("The bank cannot be reached. Please try again later.");
                    } catch (ServiceException e) {
                        // A ServiceException passes its own message through to the dialog.
                        throw new AppException(e.getMessage());
                    }
                }
            });
        } catch (AppException e) {
            // An AppException caught here replaces the bank's answer with its message.
            answer[0] = e.getMessage();
        }
        // The short Notifier.show passes no default command, and the dialog times out after 10
        // seconds.
        Notifier.show("ExampleBank Mobile", answer[0], new ActionCommand[]{new ActionCommand("OK")}, 3, null, 10000L);
    }
}
