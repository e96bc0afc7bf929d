/**
 * Thrown when an output buffer is too short or input is not block aligned.
 */
public class BufferLengthException extends AppException {

    public BufferLengthException(String message) {
        super(message);
    }
}
