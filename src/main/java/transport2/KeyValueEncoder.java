/*
 * Flattens entries into an alternating key/value array of byte arrays. It then rewrites the value
 * of each key that k3_2.a(key, k3_2.b) accepts: the value is read as text with k4.c_2.a and passed
 * through m4.a_2.a.a.
 */
package transport2;

import transport.k3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public final class KeyValueEncoder {
	private static final Logger LOG = Logger.getLogger(KeyValueEncoder.class.getName());

	public static byte[][] encodeEntries(ArrayList<ia.d_2> entries) {
		byte[][] objs = new byte[entries.size() * 2][];
		int index = 0;

		for (ia.d_2 pair : entries) {
			objs[index++] = pair.a.l();
			objs[index++] = pair.b.l();
		}

		// Values of matching keys are decoded; a comma-separated value becomes one entry per part.
		for (int i = 0, l = objs.length; i < l; i += 2) {
			byte[] key = objs[i];
			byte[] value = objs[i + 1];

			if (!k3_2.a(key, k3_2.b)) continue;

			for (int ci = 0, cl = value.length; ci < cl; ++ci) {
				if (value[ci] == ',') {
					// On the first comma the array can no longer be rewritten in place, so
					// everything is rebuilt into a list and returned. Earlier accepted values in
					// objs were already rewritten and are copied as they are.
					List<byte[]> entriesWithSplitValues = new ArrayList<>(objs.length + 10);

					for (int oi = 0; oi < i; ++oi) {
						byte[] arr = objs[oi];
						entriesWithSplitValues.add(arr);
					}

					for (; i < l; i += 2) {
						key = objs[i];
						value = objs[i + 1];

						if (!k3_2.a(key, k3_2.b)) {
							entriesWithSplitValues.add(key);
							entriesWithSplitValues.add(value);
							continue;
						}

						int start = 0;
						// vi runs up to vl inclusive so that the last part is emitted too: "x,y"
						// gives "x" and "y", and "a," gives "a" plus an empty part.
						for (int vi = 0, vl = value.length; vi <= vl; ++vi) {
							if (vi != vl && value[vi] != ',') continue;

							String valStr = new String(value, start, vi - start, k4.c_2.a);
							byte[] decoded = m4.a_2.a.a(valStr);

							entriesWithSplitValues.add(key);
							entriesWithSplitValues.add(decoded);

							start = vi + 1;
						}
					}

					byte[][] entries2 = entriesWithSplitValues.toArray(new byte[0][]);
					return entries2;
				}
			}

			String valStr = new String(value, k4.c_2.a);
			value = m4.a_2.a.a(valStr);
			objs[i + 1] = value;
		}

		return objs;
	}
}
