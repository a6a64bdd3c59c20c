/*
 * Checks a plain search tree and its AVL and splay variants through insert, find, delete,
 * rotations and in-order iteration. keys turns the tree's SimpleIterator walk into a
 * space-separated key string, so one string compare checks both order and contents. avlcheck walks
 * the AVL tree after every change and returns subtree heights, which its callers compare.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SearchtreeTest {

	static String keys(Map<Integer, ?> t) {
		StringBuilder s = new StringBuilder();
		for (SimpleIterator<Integer> it = t.simpleiterator(); it.more(); it.step())
			s.append(it.key()).append(' ');
		return s.toString().trim();
	}

	/** checks parent links, key order and the AVL balance; returns the height */
	static int avlcheck(Treenode<Integer, Integer> n, Treenode<Integer, Integer> parent, int lo, int hi) {
		if (n == null)
			return 0;
		assertSame(parent, n.parent);
		assertTrue(lo < n.key && n.key < hi);
		// Each subtree gets the open range left by its ancestors, (lo, key) to the left and (key,
		// hi) to the right, so order is checked across the whole tree and a duplicate key fails.
		int l = avlcheck(n.left, n, lo, n.key), r = avlcheck(n.right, n, n.key, hi);
		assertTrue(Math.abs(l - r) <= 1, "unbalanced at " + n.key);
		return 1 + Math.max(l, r);
	}

	@Test
	void orderAndDeleteByPredecessor() {
		Searchtree<Integer, Integer> t = new Searchtree<>();
		t.insert(10, 100);
		assertEquals(1, t.root.height());
		for (int k : new int[] { 3, 2, 12, 9, 5, 4, 8, 7, 6 })
			t.insert(k, k * 10);
		// Inserting a key already present replaces its data, so the tree keeps 10 distinct keys;
		// after deleting 10, size is 9.
		t.insert(5, 99);
		assertEquals(99, t.find(5));
		assertNull(t.find(11));
		Treenode<Integer, Integer> top = t.root;
		t.delete(10);
		// 9, the largest key left of 10, moves into the root node; its own node gives way to 5
		assertSame(top, t.root);
		assertEquals(9, t.root.key);
		assertEquals(90, t.root.data);
		assertEquals(5, t.root.left.right.key);
		assertEquals("2 3 4 5 6 7 8 9 12", keys(t));
		assertEquals(9, t.size());
	}

	@Test
	void rotationsKeepNodesAndRootField() {
		Searchtree<Integer, Integer> t = new Searchtree<>();
		for (int k : new int[] { 6, 4, 7, 2, 1, 3, 5 })
			t.insert(k, k);
		Treenode<Integer, Integer> n6 = t.root, n4 = n6.left, n2 = n4.left;
		// n2 takes n4's place under n6, n4 becomes n2's right child, and n2's old right child 3
		// moves to n4's left.
		n4.rotateright();
		assertSame(n2, n6.left);
		assertSame(n6, n2.parent);
		assertSame(n2, n4.parent);
		assertEquals(3, n4.left.key);
		assertSame(n4, n4.left.parent);
		// Rotating the root relinks parents but leaves the root field on n6; repair_root then
		// climbs to n2 and clears its parent.
		t.root.rotateright();
		assertSame(n6, t.root);
		assertSame(n2, n6.parent);
		t.repair_root();
		assertSame(n2, t.root);
		assertNull(n2.parent);
		assertEquals(2, n2.key);
		assertSame(n4, n2.right.left);
		assertSame(n4, t.root.findsubtree(4));
		assertEquals("1 2 3 4 5 6 7", keys(t));
	}

	@Test
	void avlStaysBalanced() {
		AVLtree<Integer, Integer> t = new AVLtree<>();
		boolean[] in = new boolean[100];
		// The fixed seed makes the run repeatable; in mirrors membership, and deleting an absent
		// key must leave the tree unchanged.
		Random r = new Random(5);
		for (int i = 0; i < 2000; i++) {
			int k = r.nextInt(100);
			if (r.nextInt(3) == 0) {
				t.delete(k);
				in[k] = false;
			} else {
				t.insert(k, k);
				in[k] = true;
			}
			// The bounds -1 and 100 lie just outside the key range 0 to 99.
			avlcheck(t.root, null, -1, 100);
		}
		StringBuilder s = new StringBuilder();
		for (int k = 0; k < 100; k++)
			if (in[k])
				s.append(k).append(' ');
		assertEquals(s.toString().trim(), keys(t));
	}

	@Test
	void splayFindAndDelete() {
		Splaytree<Integer, Integer> t = new Splaytree<>();
		for (int k = 2; k <= 10; k += 2)
			t.insert(k, k);
		// Each insert splays the new key to the root, so after the ascending inserts 10 is on top.
		assertEquals(10, t.root.key);
		assertNull(t.find(5)); // search path 10 8 6 4 ends at 4
		assertEquals(4, t.root.key);
		assertEquals(8, t.find(8)); // zig-zag and zig give 8(4(2,6),10)
		assertEquals(8, t.root.key);
		assertEquals(6, t.root.left.right.key);
		t.delete(8); // 6, the largest key left of 8, rises to the top of 4(2,6) and gets 10
		assertEquals(6, t.root.key);
		assertEquals(4, t.root.left.key);
		assertEquals(10, t.root.right.key);
		assertEquals("2 4 6 10", keys(t));
	}
}
