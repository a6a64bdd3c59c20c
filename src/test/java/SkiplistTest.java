/*
 * Drives a skip list with a reproducible mix of inserts and deletes, then checks every level's
 * links against the bottom level and compares membership, find, iteration order and size with a
 * boolean mirror.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SkiplistTest {

	@Test
	void everyLevelStaysSorted() {
		Skiplist<Integer, Integer> l = new Skiplist<>(3);
		boolean[] in = new boolean[60];
		Random r = new Random(4);
		for (int i = 0; i < 1000; i++) {
			int k = r.nextInt(60);
			if (r.nextInt(3) == 0) {
				l.delete(k);
				in[k] = false;
			} else {
				l.insert(k, -k);
				in[k] = true;
			}
		}
		int tallest = 1, count = 0;
		for (Skiplist<Integer, Integer>.Item i = l.head.next[0]; i != null; i = i.next[0])
			tallest = Math.max(tallest, i.next.length);
		// The head's link array is exactly as tall as the tallest tower.
		assertEquals(tallest, l.head.next.length);
		for (int lev = 0; lev < tallest; lev++) {
			// level lev links, in order, exactly the towers taller than lev
			Skiplist<Integer, Integer>.Item x = l.head.next[lev];
			for (Skiplist<Integer, Integer>.Item i = l.head.next[0]; i != null; i = i.next[0])
				if (i.next.length > lev) {
					assertSame(i, x);
					x = x.next[lev];
				}
			// A non-null x would mean level lev links an item the bottom level does not reach.
			assertNull(x);
		}
		// The iterator yields keys ascending, so it steps only on present keys and must match them
		// one by one.
		Iterator<Integer, Integer> it = l.iterator();
		for (int k = 0; k < 60; k++) {
			assertEquals(in[k], l.iselement(k));
			if (in[k]) {
				assertEquals(k, it.key());
				assertEquals(-k, it.data());
				assertEquals(-k, l.find(k));
				it.step();
				count++;
			}
		}
		assertFalse(it.more());
		assertEquals(count, l.size());
	}
}
