/*
 * Loads a bundled PNG by name from the root of the JAR into a byte array and hands the bytes to
 * LazyImage.create; an I/O failure becomes an AppException carrying the same message.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The images bundled with the program.
 */
final class Resources {

    /**
     * The image /name.png, decoded when first drawn.
     */
    Image getImage(String name) {
        try {
            InputStream in = getClass().getResourceAsStream("/" + name + ".png");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads byte by byte to end of stream, since the resource length is not known in
            // advance.
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes.write(b);
            }
            in.close();
            return LazyImage.create(bytes.toByteArray());
        } catch (IOException e) {
            throw new AppException(e.getMessage());
        }
    }
}
