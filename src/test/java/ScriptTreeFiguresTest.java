/*
 * Captures what Script's search-tree demos print, splits the MetaPost into named figures and
 * rebuilds each tree from its point, label and line statements. While rebuilding, it checks that
 * each drawing is a binary search tree. tree fills a T with positions, labels, priorities and
 * parent and child links, and walk orders it. ints, shape, height and cost read the T back for the
 * tests. The tests check key order, AVL balance, treap heap order, splay roots, the number of
 * shapes random insertion yields, and that optimal trees reach the least cost found by dynamic
 * programming. run and figs also serve the graph and MPUtil tests.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The search tree figures of Script, read back from their MetaPost: points, labels and edges.
 */
class ScriptTreeFiguresTest {

	/** what r prints to standard output */
	static String run(Runnable r) {
		// System.out is swapped for an autoflushing buffer and restored in finally, even when r
		// throws; the bytes are decoded with the default charset.
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return b.toString();
	}

	/** figure name -> its lines up to endfig */
	static LinkedHashMap<String, String> figs(String out) {
		LinkedHashMap<String, String> m = new LinkedHashMap<>();
		// A figure starts at a %FIGURENAME line holding its name and a number, and its body runs
		// lazily to the first endfig; at a line start. Entries keep output order, and a repeated
		// name keeps its latest body.
		Matcher f = Pattern.compile("(?m)^%FIGURENAME (\\S+) \\d+\n([\\s\\S]*?)^endfig;").matcher(out);
		while (f.find())
			m.put(f.group(1), f.group(2));
		return m;
	}

	/** a tree figure: node i at z[i], its label, priority (treaps), parent and children */
	static class T {
		/**
		 * Position of each node index, as {x, y}.
		 */
		HashMap<Integer, double[]> z = new HashMap<>();
		HashMap<Integer, String> label = new HashMap<>(), prio = new HashMap<>();
		/**
		 * left and right map a parent to its child; parent maps a child back to its parent.
		 */
		HashMap<Integer, Integer> parent = new HashMap<>(), left = new HashMap<>(), right = new HashMap<>();
		ArrayList<Integer> inorder = new ArrayList<>();
		/**
		 * Stays -1 until tree finds the one node without a parent.
		 */
		int root = -1;

		ArrayList<String> keys() {
			ArrayList<String> l = new ArrayList<>();
			for (int i : inorder)
				l.add(label.get(i));
			return l;
		}

		int node(String l) {
			for (int i : z.keySet())
				if (l.equals(label.get(i)))
					return i;
			throw new AssertionError("no node " + l);
		}

		int height(Integer v) {
			// Height counts nodes: an absent child gives 0 and a leaf 1.
			return v == null ? 0 : 1 + Math.max(height(left.get(v)), height(right.get(v)));
		}
	}

	/** parses a tree figure and checks it is drawn as a binary search tree: children below, in order */
	static T tree(String body) {
		T t = new T();
		// Points have the form z[i]=u*(x,y), possibly with negative or fractional coordinates.
		Matcher m = Pattern.compile("z\\[(\\d+)\\]=u\\*\\((-?[\\d.]+),(-?[\\d.]+)\\);").matcher(body);
		while (m.find())
			t.z.put(Integer.valueOf(m.group(1)), new double[] { Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)) });
		// Label text may carry \footnotesize or \tiny, and its point may be in parentheses. The
		// offset +0.2r*down marks a treap priority drawn under its node.
		m = Pattern.compile("label\\(btex (?:\\\\(?:footnotesize|tiny) )?(.*?) etex, \\(?z\\[(\\d+)\\]\\)?(\\+0\\.2r\\*down)?").matcher(body);
		while (m.find())
			(m.group(3) == null ? t.label : t.prio).put(Integer.valueOf(m.group(2)), m.group(1).replace("\\rlap{\\phantom{dg}}", ""));
		m = Pattern.compile("(?m)^draw\\(z\\[(\\d+)\\]\\)--\\(z\\[(\\d+)\\]\\)").matcher(body);
		while (m.find()) {
			// Each line runs from parent to child; a child drawn left of its parent in x is its
			// left child.
			int p = Integer.parseInt(m.group(1)), c = Integer.parseInt(m.group(2));
			assertNull(t.parent.put(c, p), "two parents");
			assertTrue(t.z.get(c)[1] < t.z.get(p)[1], "child below parent");
			assertNull((t.z.get(c)[0] < t.z.get(p)[0] ? t.left : t.right).put(p, c), "two children on one side");
		}
		// Exactly one node may lack a parent.
		for (int i : t.z.keySet())
			if (!t.parent.containsKey(i)) {
				assertEquals(-1, t.root, "one root");
				t.root = i;
			}
		walk(t, t.root);
		// Every node must be found from the root, so the drawing is one connected tree.
		assertEquals(t.z.size(), t.inorder.size());
		for (int i = 1; i < t.inorder.size(); i++)
			assertTrue(t.z.get(t.inorder.get(i - 1))[0] < t.z.get(t.inorder.get(i))[0], "in order from left to right");
		return t;
	}

	static void walk(T t, Integer v) {
		if (v != null) {
			walk(t, t.left.get(v));
			t.inorder.add(v);
			walk(t, t.right.get(v));
		}
	}

	/** in-order labels as numbers, checked to rise */
	static ArrayList<Integer> ints(T t) {
		// Fails on any label that is not a whole number.
		ArrayList<Integer> l = new ArrayList<>();
		for (String s : t.keys())
			l.add(Integer.valueOf(s));
		for (int i = 1; i < l.size(); i++)
			assertTrue(l.get(i - 1) < l.get(i), "keys in order " + l);
		return l;
	}

	static String shape(T t, Integer v) {
		// Brackets nest as the tree does, with . for a missing child: a single node is (..), and a
		// root with only a left leaf is ((..).).
		return v == null ? "." : "(" + shape(t, t.left.get(v)) + shape(t, t.right.get(v)) + ")";
	}

	@Test
	void searchTrees() {
		var f = figs(run(() -> {
			Script.searchtreedemo();
			Script.randsearchtrees();
			Script.comptreedemo();
			Script.comptreetutor();
			Script.triedemo();
		}));
		HashMap<String, HashSet<String>> shapes = new HashMap<>();
		for (String name : f.keySet()) {
			// Only figures that place points with =u*( are trees.
			if (!f.get(name).contains("=u*("))
				continue;
			T t = tree(f.get(name));
			if (name.matches("\\dtree\\d+")) {
				ints(t);
				// Figures named like 4tree12 are grouped by their first five characters, and the
				// distinct shapes of each group are collected.
				shapes.computeIfAbsent(name.substring(0, 5), k -> new HashSet<>()).add(shape(t, t.root));
			}
		}
		// n! insertion orders give the Catalan number of shapes
		assertEquals(5, shapes.get("6tree").size());
		assertEquals(14, shapes.get("4tree").size());
		assertEquals(42, shapes.get("5tree").size());
		assertEquals(20, ints(tree(f.get("searchtree1"))).size());
		assertEquals(60, tree(f.get("searchtree2")).z.size());
		assertEquals(java.util.List.of(2, 3, 4, 5, 6, 7, 8, 9, 10, 12), ints(tree(f.get("aufgabeK1"))));
		assertFalse(ints(tree(f.get("loesungK1"))).contains(10));
		T t = tree(f.get("bintree-tutor3"));
		assertEquals(t.node("6"), t.parent.get(t.node("7")));
		t = tree(f.get("easy-bintree-pic"));
		assertTrue(t.z.get(t.node("${\\it Pic}(B_r)$"))[0] - t.z.get(t.node("${\\it Pic}(B_l)$"))[0] >= 6, "sep");
		// extended trees: a square leaf in every gap between keys
		assertEquals(1, tree(f.get("empty-bintree-pic")).z.size());
		// An extended tree alternates empty leaves and keys in order.
		assertEquals(java.util.List.of("", "1", "", "2", "", "4", "", "5", "", "6", ""), tree(f.get("bintree-ex1")).keys());
		for (String name : new String[] { "comparisontree1", "T17" }) {
			t = tree(f.get(name));
			for (int i = 0; i < 11; i++)
				assertEquals(i % 2 == 0, t.keys().get(i).isEmpty());
			assertEquals(4, t.height(t.root));
		}
		assertEquals(13, tree(f.get("trie1")).z.size());
		// mean heights of random trees with 2, 4, ..., 2048 keys rise
		Matcher m = Pattern.compile("\\.\\.\\((\\d+),(\\d+)/100\\)").matcher(f.get("searchtree-graph"));
		// last takes the matched y only after each check, because the update part runs after the
		// body.
		for (int i = 2, last = 100; i <= 2048; i *= 2, last = Integer.parseInt(m.group(2)))
			assertTrue(m.find() && Integer.parseInt(m.group(2)) > last && Integer.parseInt(m.group(2)) <= 100 * i);
	}

	@Test
	void rotations() {
		var f = figs(run(() -> {
			Script.rotatedemo();
			Script.zigzag();
			Script.h8();
		}));
		HashMap<String, T> t = new HashMap<>();
		for (String name : f.keySet())
			t.put(name, tree(f.get(name)));
		// a rotation keeps the order of the keys
		String[][] same = { { "rotate1", "rotate2" }, { "rotate3", "rotate4" }, { "rotate5", "rotate6" },
			{ "rotate7", "rotate8" }, { "rotate9", "rotate10" }, { "zig", "zigprime" }, { "zigzag", "zigzagprime" },
			{ "zigzig", "zigzigprime" } };
		for (String[] s : same)
			assertEquals(t.get(s[0]).keys(), t.get(s[1]).keys(), s[1]);
		assertEquals(10, ints(t.get("rotate2")).size());
		assertEquals("A", t.get("rotate4").label.get(t.get("rotate4").parent.get(t.get("rotate4").node("T"))));
		assertEquals("B", t.get("rotate6").label.get(t.get("rotate6").root));
		T r = t.get("rotate10");
		assertEquals("D", r.label.get(r.root));
		assertEquals("B", r.label.get(r.left.get(r.root)));
		assertEquals("A", r.label.get(r.right.get(r.root)));
		// the arrows: clockwise (reverse halfcircle) for right, counter-clockwise for left rotations
		assertArrows(f.get("rotate3"), t.get("rotate3"), "T", true);
		assertArrows(f.get("rotate5"), t.get("rotate5"), "A", true);
		// rotate9 must show two arrows: first one at B counter-clockwise, then one at A clockwise.
		assertArrows(f.get("rotate9"), t.get("rotate9"), "B", false, "A", true);
		for (String s : new String[] { "zigprime", "zigzagprime", "zigzigprime" })
			assertTrue(t.get(s).label.get(t.get(s).root).matches("\\$?x\\$?"), s);
		for (String s : new String[] { "avl-h8-drei-rotationen", "avl-h8-loes1", "avl-h8-loes2", "avl-h8-loes3", "avl-h8-loes4" })
			assertEquals(s.endsWith("nen") ? 12 : 11, ints(t.get(s)).size());
		assertEquals(shape(t.get("rotate4"), t.get("rotate4").root), shape(t.get("srotate4"), t.get("srotate4").root));
		assertEquals("5", t.get("avl-h8-loes4").label.get(t.get("avl-h8-loes4").root));
	}

	static void assertArrows(String body, T t, Object... marks) {
		Matcher m = Pattern.compile("drawarrow \\((reverse )?halfcircle\\) .*shifted \\(z\\[(\\d+)\\]\\)").matcher(body);
		// marks alternates a node label with whether its arrow is reversed. The arrows must match
		// the marks in drawing order, and any further arrow fails.
		for (int i = 0; i < marks.length; i += 2) {
			assertTrue(m.find(), "arrow at " + marks[i]);
			assertEquals(marks[i], t.label.get(Integer.valueOf(m.group(2))));
			assertEquals(marks[i + 1], m.group(1) != null);
		}
		assertFalse(m.find());
	}

	@Test
	void optimalSearchTrees() {
		var f = figs(run(Script::optsearchtreedemo));
		assertOptimal(f.get("optsearchtree-1"), "Apfel Birne Kirsche Melone Orange", .5, .3, .1, .1, .1);
		assertOptimal(f.get("optsearchtree-2"), "dat de die een en het hij ik in niet te van zijn", 1875, 4770, 1807,
			1637, 2709, 2469, 1328, 1999, 1639, 1162, 1935, 2259, 1049);
		assertOptimal(f.get("Aufgabe-T10-2"), "$1$ $2$ $3$", .49, .02, .49);
		assertOptimal(f.get("Aufgabe-T11"), "$1$ $2$ $3$ $4$", 1 / 3., .25, .25, 1 / 6.);
		assertOptimal(f.get("Aufgabe-H9"), "$1$ $2$ $3$ $4$ $5$ $6$", .1, .5, .1, .1, .1, .1);
	}

	/** the tree has the keys in order and the least cost sum p(k)*depth(k) of all search trees */
	static void assertOptimal(String body, String keys, double... p) {
		T t = tree(body);
		// The in-order labels must be the given keys, and p[i] becomes the weight of the i-th of
		// them.
		assertEquals(java.util.List.of(keys.split(" ")), t.keys());
		HashMap<Integer, Double> w = new HashMap<>();
		for (int i = 0; i < p.length; i++)
			w.put(t.inorder.get(i), p[i]);
		double[][] best = new double[p.length + 1][p.length + 1];
		// best[i][j] is the least cost of a tree over keys i to j-1. Each key sinks one level
		// below the chosen root k, which adds their summed p to the best subtrees on either side
		// of k. With p = .49, .02, .49, best[1][3] = .02 + .51 = .53 and best[0][3] = .53 + 1 =
		// 1.53. That cost is reached with 1 at the root, 3 as its right child and 2 below 3.
		for (int l = 1; l <= p.length; l++)
			for (int i = 0; i + l <= p.length; i++) {
				double s = 0, b = Double.MAX_VALUE;
				for (int k = i; k < i + l; k++) {
					s += p[k];
					b = Math.min(b, best[i][k] + best[k + 1][i + l]);
				}
				best[i][i + l] = b + s;
			}
		// The tolerance is relative to the optimum.
		assertEquals(best[0][p.length], cost(t, w, t.root, 1), 1e-9 * best[0][p.length]);
	}

	/** sum of p(v) times the depth of v, counting the root as 1 */
	static double cost(T t, HashMap<Integer, Double> w, Integer v, int depth) {
		// The root counts as depth 1; for example, a root with p .5 and one child with p .3 cost
		// .5 + .6 = 1.1.
		return v == null ? 0 : w.get(v) * depth + cost(t, w, t.left.get(v), depth + 1) + cost(t, w, t.right.get(v), depth + 1);
	}

	@Test
	void avlTrees() {
		var f = figs(run(() -> {
			Script.avldemo();
			Script.klaus03_2011_mehr();
		}));
		String[] sizes = { "avltree1 30", "avltree2 29", "avlex1 10", "avl-t7-1 10", "avl-t7-2 11", "avl-t7-3 12",
			"avl-t7-4 11", "avl-t7-5 10", "avl-t7-6 11", "aufgabeK3-avl1 10", "aufgabeK3-avl1-2 9", "aufgabeK3-avl2 9",
			"aufgabeK3-avl2-2 10" };
		for (String s : sizes) {
			String[] a = s.split(" ");
			T t = tree(f.get(a[0]));
			assertEquals(Integer.parseInt(a[1]), ints(t).size(), a[0]);
			// At every node, the heights of the two subtrees may differ by at most 1.
			for (int v : t.z.keySet())
				assertTrue(Math.abs(t.height(t.left.get(v)) - t.height(t.right.get(v))) <= 1, a[0] + " balanced at " + t.label.get(v));
		}
		assertFalse(ints(tree(f.get("avltree2"))).contains(23));
	}

	@Test
	void treaps() {
		var f = figs(run(() -> {
			Script.treapdemo("treap", "white", 50, 1);
			Script.t8();
			Script.klaus03_2011();
		}));
		// The three demos together must print 57 figures, every one a treap.
		assertEquals(57, f.size());
		for (String name : f.keySet()) {
			T t = tree(f.get(name));
			ArrayList<Integer> k = ints(t);
			// A figure named treapN holds N keys.
			if (name.matches("treap\\d+"))
				assertEquals(Integer.parseInt(name.substring(5)), k.size());
			for (int c : t.parent.keySet())
				assertTrue(Integer.parseInt(t.prio.get(t.parent.get(c))) >= Integer.parseInt(t.prio.get(c)), name + " heap order");
		}
		T t = tree(f.get("t8-2"));
		assertEquals("11", t.label.get(t.root));
		assertEquals("3000", t.prio.get(t.root));
		assertFalse(ints(tree(f.get("t8-1"))).contains(11));
		assertFalse(ints(tree(f.get("aufgabeK3-treap1-2"))).contains(6));
		assertEquals(11, ints(tree(f.get("aufgabeK3-treap2-2"))).size());
	}

	@Test
	void splayTrees() {
		var f = figs(run(() -> {
			Script.splaytreedemo();
			Script.t10();
		}));
		// the last key found or inserted is the root
		String[] roots = { "splay1 12", "splay2 6", "aufgabe-splay 1", "miniklausuraufgabe-splay 1", "t10-1 1", "t10-2 2",
			"t10-3 7", "t10-4 1", "t10-5 4", "t10-6 3" };
		for (String s : roots) {
			String[] a = s.split(" ");
			T t = tree(f.get(a[0]));
			ints(t);
			assertEquals(a[1], t.label.get(t.root), a[0]);
		}
		assertEquals(40, ints(tree(f.get("aufgabe-splay-loesung"))).size());
		assertFalse(ints(tree(f.get("aufgabe-splay-loesung"))).contains(22));
		assertFalse(ints(tree(f.get("miniklausuraufgabe-splay-loesung"))).contains(6));
		assertEquals(java.util.List.of(1, 2, 3, 4), ints(tree(f.get("t10-7"))));
	}
}
