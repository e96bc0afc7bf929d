/**
 * Holder for two images with no behavior. Both fields are package-private and set directly.
 */
public final class ImagePair {
	Image first;
	Image second;
}
