package unnamed;

/**
 * The second constructor parameter of the Bitslice classes. None of them reads or keeps it, so it
 * has no members and null is accepted in its place.
 */
public class CipherConfig {
}
