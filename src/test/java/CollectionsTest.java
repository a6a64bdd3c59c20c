/*
 * Checks the hash table, the list and the insertion-ordered set: the table must add buckets while
 * taking a thousand keys, negative ones too, and the list and set must keep each key where it
 * first came in through replaces, deletes and unions.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CollectionsTest {

	@Test
	void hashtableGrowsAndFindsEveryKey() {
		Hashtable<Integer, String> t = new Hashtable<Integer, String>();
		int buckets = t.table.length;
		for (int i = -500; i < 500; i++)
			t.insert(i, "v" + i);
		// Key 7 is already present, so only its data changes and the count stays at 1000.
		t.insert(7, "seven");
		assertTrue(t.table.length > buckets);
		assertEquals(1000, t.size());
		for (int i = -500; i < 500; i++)
			assertEquals(i == 7 ? "seven" : "v" + i, t.find(i));
		t.delete(3);
		assertNull(t.find(3));
		assertFalse(t.iselement(3));
		assertEquals(999, t.size());
		int count = 0;
		for (Iterator<Integer, String> it = t.iterator(); it.more(); it.step())
			count++;
		assertEquals(999, count);
	}

	@Test
	void listAndSetKeepInsertionOrder() {
		List<Integer, String> l = new List<Integer, String>();
		l.insert(3, "a");
		l.insert(1, "b");
		l.insert(2, "c");
		l.insert(3, "d");
		l.delete(1);
		l.insert(1, "e");
		StringBuilder s = new StringBuilder();
		for (Iterator<Integer, String> it = l.iterator(); it.more(); it.step())
			s.append(it.key()).append(it.data());
		// Inserting 3 again replaced its data in place, while 1 was deleted and inserted anew, so
		// it went last.
		assertEquals("3d2c1e", s.toString());

		Set<Integer> a = new Set<Integer>();
		Set<Integer> b = new Set<Integer>();
		for (int i : new int[] { 9, 4, 9, 6 })
			a.insert(i);
		for (int i : new int[] { 4, 2, 8 })
			b.insert(i);
		a.union(b);
		s = new StringBuilder();
		for (SimpleIterator<Integer> it = a.iterator(); it.more(); it.step())
			s.append(it.key()).append(' ');
		// The second 9 and the shared 4 are skipped, so the union appends only 2 and 8, and index
		// 4 holds 8.
		assertEquals("9 4 6 2 8 ", s.toString());
		assertEquals(8, a.array().get(4));
	}
}
