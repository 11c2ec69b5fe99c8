/*
 * Checks four BlockTransform classes built through one constructor shape from an f state and a
 * CipherConfig. The state's public fields are filled and read by reflection, a round runs through
 * transform, and the fields are compared afterwards. One test checks that each bit position of the
 * output depends only on the same bit position of the input. The other checks that a second call
 * on the same object carries on from the state the first call left.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BiFunction;

import org.junit.Test;

import com.google.android.gms.internal.f;

/**
 * Runs rounds of the four Bitslice classes over states filled from a seeded Random.
 */
public class BitsliceTest {

	/**
	 * Constructor references with one shape, so both tests can loop over the four classes alike.
	 */
	private static final List<BiFunction<f, CipherConfig, BlockTransform>> ROUNDS = Arrays.asList(
			BitsliceCipher::new, BitslicePermutation::new, BitslicePermutation2::new,
			BitslicedSboxRound::new);

	/**
	 * The same array is used for every read and write, so even though getFields returns the fields
	 * in no set order, values line up by index.
	 */
	private static final Field[] FIELDS = f.class.getFields();

	/**
	 * Chooses which bit positions are taken from a; the rest are taken from b.
	 */
	private static final long MASK = 0x0123456789ABCDEFL;

	private static long[] read(f state) throws IllegalAccessException {
		long[] values = new long[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) {
			values[i] = FIELDS[i].getLong(state);
		}
		return values;
	}

	private static f state(long[] values) throws IllegalAccessException {
		f state = new f();
		for (int i = 0; i < FIELDS.length; i++) {
			FIELDS[i].setLong(state, values[i]);
		}
		return state;
	}

	private static long[] random(long seed) {
		Random random = new Random(seed);
		long[] values = new long[FIELDS.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = random.nextLong();
		}
		return values;
	}

	private static long[] round(BiFunction<f, CipherConfig, BlockTransform> maker, long[] values)
			throws IllegalAccessException {
		f state = state(values);
		// A new state and config for each call, so the runs share nothing; only the state is
		// compared afterwards.
		maker.apply(state, new CipherConfig()).transform(null, null);
		return read(state);
	}

	@Test
	public void eachBitLaneIsComputedOnItsOwn() throws IllegalAccessException {
		for (int k = 0; k < ROUNDS.size(); k++) {
			// The seeds 2k and 2k+1 give each class its own pair of distinct inputs.
			long[] a = random(2 * k);
			long[] b = random(2 * k + 1);
			long[] mixed = new long[FIELDS.length];
			for (int i = 0; i < mixed.length; i++) {
				// Bitwise merge: with a four-bit mask 0101, a = 1111 and b = 0000 give 0101.
				mixed[i] = (a[i] & MASK) | (b[i] & ~MASK);
			}
			long[] a1 = round(ROUNDS.get(k), a);
			long[] b1 = round(ROUNDS.get(k), b);
			long[] mixed1 = round(ROUNDS.get(k), mixed);
			for (int i = 0; i < mixed1.length; i++) {
				// If bit lanes never mix, the round applied to the merge equals the same merge of
				// the two separate rounds.
				assertEquals("class " + k + ", field " + FIELDS[i].getName(),
						(a1[i] & MASK) | (b1[i] & ~MASK), mixed1[i]);
			}
		}
	}

	@Test
	public void secondRoundContinuesFromFirst() throws IllegalAccessException {
		for (int k = 0; k < ROUNDS.size(); k++) {
			f state = state(random(100 + k));
			// The config is null here; the same object runs twice on the same state.
			BlockTransform transform = ROUNDS.get(k).apply(state, null);
			transform.transform(new byte[0], new byte[0]);
			long[] afterOne = read(state);
			transform.transform(new byte[0], new byte[0]);
			long[] afterTwo = read(state);
			// The second call must match a new round started from the state after the first call.
			assertArrayEquals("class " + k, round(ROUNDS.get(k), afterOne), afterTwo);
			// The state must change between calls, so a round that leaves it alone fails.
			assertFalse("class " + k, Arrays.equals(afterOne, afterTwo));
		}
	}
}
