package unnamed;

/**
 * One call runs one round of a transform. The Bitslice classes in this package keep their state in
 * the object given at construction and neither read nor write the two arrays.
 */
public interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
