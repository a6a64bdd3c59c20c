import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class CollectionsTest {

	@Test
	void hashtableGrowsAndFindsEveryKey() {
		Hashtable<Integer, String> t = new Hashtable<Integer, String>();
		int buckets = t.table.length;
		for (int i = -500; i < 500; i++)
			t.insert(i, "v" + i);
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
	void nonRehashingHashtableKeepsItsBucketsAndChains() {
		Hashtable<Integer, String> t = new NonRehashingHashtable<Integer, String>(5);
		for (int i = 0; i < 20; i++)
			t.insert(i, "" + i);
		assertEquals(5, t.table.length);
		for (int b = 0; b < 5; b++) {
			int k = b;
			for (Iterator<Integer, String> it = t.table[b].iterator(); it.more(); it.step(), k += 5)
				assertEquals(k, it.key());
			assertEquals(b + 20, k);
		}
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
		assertEquals("9 4 6 2 8 ", s.toString());
		assertEquals(8, a.array().get(4));
	}

	@Test
	void arrayGrowsAndShufflesRepeatably() {
		Array<Integer> a = new Array<Integer>(2);
		a.set(5, 5);
		assertEquals(6, a.size());
		assertNull(a.get(3));
		for (int i = 0; i < 30; i++)
			a.set(i, i);
		Array<Integer> b = new Array<Integer>();
		for (int i = 0; i < 30; i++)
			b.set(i, i);
		a.permute_randomly(new Random(4));
		b.permute_randomly(new Random(4));
		boolean[] seen = new boolean[30];
		boolean moved = false;
		for (int i = 0; i < 30; i++) {
			assertEquals(a.get(i), b.get(i));
			seen[a.get(i)] = true;
			moved |= a.get(i) != i;
		}
		assertTrue(moved);
		for (boolean x : seen)
			assertTrue(x);
	}

	@Test
	void heapExtractsInOrderAfterDecreaseKey() {
		Heap<Node> h = new Heap<Node>();
		Node[] v = new Node[6];
		for (int i = 0; i < 6; i++) {
			v[i] = new Node(10 + i);
			h.insert(v[i]);
		}
		v[4].weight = 1;
		h.decrease_key(v[4]);
		v[5].weight = 11.5;
		h.decrease_key(v[5]);
		assertSame(v[4], h.extract_min());
		assertFalse(h.iselement(v[4]));
		assertTrue(h.iselement(v[5]));
		Node[] rest = { v[0], v[1], v[5], v[2], v[3] };
		for (Node x : rest)
			assertSame(x, h.extract_min());
		assertTrue(h.isempty());
	}

	@Test
	void queueIsFirstInFirstOut() {
		Queue<String> q = new Queue<String>();
		q.enqueue("a");
		q.enqueue("b");
		assertEquals("a", q.dequeue());
		q.enqueue("c");
		assertEquals("b", q.dequeue());
		assertEquals("c", q.dequeue());
		assertTrue(q.isempty());
	}
}
