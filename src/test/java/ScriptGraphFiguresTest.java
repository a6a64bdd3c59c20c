/*
 * Captures the MetaPost that Script's graph demos print, splits it into figures and recovers
 * nodes, drawn edges, thick tree or path lines, labels and weights with regular expressions. Each
 * picture is then checked against the algorithm recomputed here: DFS times, BFS hop counts,
 * Bellman-Ford distances, Kruskal's tree weight and reachability for strong components. edges and
 * thick give the ends of each line as z names, and labels and weights key their values by those
 * names. reach and root supply the transitive closure and union-find the checks need. main caches
 * Script.main's whole output, so the two tests that use it run it once.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The graph figures of Script, read back from their MetaPost: node ids are z names such as z[3]
 * or z[2][5], edges the drawn lines between them.
 */
class ScriptGraphFiguresTest {

	/**
	 * One z name with one or more bracketed indices, captured whole, such as z[3] or z[2][5].
	 */
	static final String Z = "(z(?:\\[\\d+\\])+)";

	static ArrayList<String[]> all(String body, String regex) {
		ArrayList<String[]> l = new ArrayList<>();
		// (?m) lets ^ match at each line start, where every MetaPost statement begins. Each match
		// becomes an array of its groups, group 1 first.
		Matcher m = Pattern.compile("(?m)" + regex).matcher(body);
		while (m.find()) {
			String[] g = new String[m.groupCount()];
			for (int i = 0; i < g.length; i++)
				g[i] = m.group(i + 1);
			l.add(g);
		}
		return l;
	}

	/** the edges drawn by MPGraph.metapost, as {from, to} */
	static ArrayList<String[]> edges(String body) {
		return all(body, "^draw(?:arrow)?\\(" + Z + "\\)--\\(" + Z + "\\) cutbefore");
	}

	/** the thick lines of MPGraph.mpedgepath, as {first, second} */
	static ArrayList<String[]> thick(String body) {
		// Thick lines are tree or path edges; the code below reads the first end as the child and
		// the second as its parent or predecessor.
		return all(body, "^draw \\(\\(" + Z + "\\)--\\(" + Z + "\\) cutbefore.*(?:thick|1\\.5pt)");
	}

	/** node id -> label printed by MPGraph.mpnode */
	static HashMap<String, String> labels(String body) {
		HashMap<String, String> h = new HashMap<>();
		for (String[] a : all(body, "^label\\(btex (.*?) etex, " + Z + "\\);"))
			h.put(a[1], a[0]);
		return h;
	}

	/** {from, to} -> weight from MPGraph.drawedgeweights */
	static HashMap<String, Integer> weights(String body) {
		HashMap<String, Integer> h = new HashMap<>();
		for (String[] a : all(body, "thelabel\\(btex \\\\footnotesize (-?\\d+) etex,0\\.3\\[" + Z + "," + Z + "\\]\\)"))
			h.put(a[1] + a[2], Integer.valueOf(a[0]));
		return h;
	}

	/** shortest distances from s by Bellman-Ford over w */
	static HashMap<String, Integer> distances(HashMap<String, Integer> w, ArrayList<String[]> e, String s) {
		HashMap<String, Integer> d = new HashMap<>();
		d.put(s, 0);
		// Relaxes every edge in |E|+1 rounds, enough for any shortest path without a negative
		// cycle. Unreached nodes stay out of d, and every edge must have a weight in w.
		for (int i = 0; i <= e.size(); i++)
			for (String[] a : e)
				if (d.containsKey(a[0]) && (!d.containsKey(a[1]) || d.get(a[0]) + w.get(a[0] + a[1]) < d.get(a[1])))
					d.put(a[1], d.get(a[0]) + w.get(a[0] + a[1]));
		return d;
	}

	/** reach[a] holds every node reachable from a */
	static HashMap<String, HashSet<String>> reach(ArrayList<String[]> e) {
		HashMap<String, HashSet<String>> r = new HashMap<>();
		for (String[] a : e)
			for (String v : a)
				r.computeIfAbsent(v, k -> new HashSet<>(java.util.List.of(k)));
		// Repeats until no set grows. Each edge a->b adds everything b reaches to a's set, so the
		// result is the transitive closure.
		for (boolean more = true; more;) {
			more = false;
			for (String[] a : e)
				more |= r.get(a[0]).addAll(r.get(a[1]));
		}
		return r;
	}

	/** u and v in one strongly connected component */
	static boolean strong(HashMap<String, HashSet<String>> r, String u, String v) {
		return r.get(u).contains(v) && r.get(v).contains(u);
	}

	/**
	 * checks the d/f labels of a finished DFS: times 1..2n, nested intervals, tree edges inside
	 * their parent's interval, and no edge to a node discovered after its source finished
	 */
	static HashMap<String, int[]> dfs(String body) {
		HashMap<String, int[]> t = new HashMap<>();
		for (String[] a : all(body, "btex ?\\$?(\\d+)/(\\d+)\\$? ?etex, ?" + Z))
			t.put(a[2], new int[] { Integer.parseInt(a[0]), Integer.parseInt(a[1]) });
		HashSet<Integer> times = new HashSet<>();
		for (int[] a : t.values()) {
			times.add(a[0]);
			times.add(a[1]);
			for (int[] b : t.values())
				assertTrue(a[1] < b[0] || b[1] < a[0] || (a[0] <= b[0]) == (b[1] <= a[1]), "nested");
		}
		// 2n distinct times whose largest is 2n; for example, 3 nodes use 1 to 6, each once.
		assertEquals(2 * t.size(), times.size());
		assertEquals(2 * t.size(), times.stream().mapToInt(i -> i).max().getAsInt());
		for (String[] a : thick(body)) {
			int[] c = t.get(a[0]), p = t.get(a[1]);
			assertTrue(p[0] < c[0] && c[1] < p[1], "tree edge");
		}
		for (String[] a : edges(body))
			assertTrue(t.get(a[1])[0] < t.get(a[0])[1], "white path");
		return t;
	}

	/** the DFS trees of the thick edges are the strongly connected components */
	static void treesAreComponents(String body) {
		HashMap<String, String> up = new HashMap<>();
		// Each thick line maps its first end, the child, to its second, the parent.
		for (String[] a : thick(body))
			up.put(a[0], a[1]);
		var r = reach(edges(body));
		for (String u : r.keySet())
			for (String v : r.keySet())
				assertEquals(strong(r, u, v), root(up, u).equals(root(up, v)), u + " " + v);
	}

	static String root(HashMap<String, String> up, String v) {
		// Follows parent links until it reaches the node that has none.
		return up.containsKey(v) ? root(up, up.get(v)) : v;
	}

	@Test
	void depthFirstSearches() {
		var f = ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(() -> {
			Script.H22_2011();
			Script.T25();
			Script.sccdemo(true);
			Script.tsortdemo();
			Script.dfsdemo();
			Script.dfsdemo2();
			Script.dfsdemo3();
			Script.H17();
			Script.gridmazedfsdemo();
		}));
		for (String s : new String[] { "H22-2011-20", "T25r-18", "T25-18", "sccr22", "scc22", "tsort18", "dfs12", "undfs12", "bigdfs20", "H17-20" })
			dfs(f.get(s));
		// frame t shows the times up to t
		assertTrue(all(f.get("H22-2011-0"), "btex ?\\$?\\d+/").isEmpty());
		assertEquals(2, all(f.get("dfs2"), "thelabel|btex \\d+/ etex").size());
		treesAreComponents(f.get("T25-18"));
		treesAreComponents(f.get("scc22"));
		// topological order: every edge goes to a node that finished earlier
		var t = dfs(f.get("tsort18"));
		for (String[] a : edges(f.get("tsort18")))
			assertTrue(t.get(a[0])[1] > t.get(a[1])[1]);
		// the maze: an arrow from each cell's DFS parent along a passage, one root per region
		String room = f.get("dfsroom1");
		// Passages and arrows are read as pairs of cell coordinates in units of u.
		ArrayList<String[]> passages = all(room, "^draw \\(\\((\\d+u,\\d+u)\\)--\\((\\d+u,\\d+u)\\)\\) shifted");
		ArrayList<String[]> arrows = all(room, "^drawarrow \\(\\(\\((\\d+u,\\d+u)\\)--\\((\\d+u,\\d+u)\\)\\)");
		HashSet<String> children = new HashSet<>(), regions = new HashSet<>();
		for (String[] a : arrows)
			assertTrue(children.add(a[1]) && passages.stream().anyMatch(p -> p[0].equals(a[0]) && p[1].equals(a[1])));
		var r = reach(passages);
		for (int i = 0; i < 99; i++) {
			// 99 cells in 11 rows of 9: cell i is at (i/9, i%9), so i = 20 is at 2u,2u.
			String c = i / 9 + "u," + i % 9 + "u";
			// A region is named by the least cell name reachable along passages; a cell on no
			// passage is its own region.
			regions.add(r.containsKey(c) ? r.get(c).stream().min(String::compareTo).get() : c);
		}
		// A forest with one root per region has one arrow for each cell that is not a root.
		assertEquals(99 - regions.size(), arrows.size());
	}

	@Test
	void breadthFirstSearches() {
		var f = ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(() -> {
			Script.bfsdemo();
			Script.bfsdemo2();
			Script.bfsdemo3();
			Script.T26();
		}));
		for (String s : new String[] { "bfs12", "dbfs12", "bigbfs20", "T26-20" }) {
			String b = f.get(s);
			HashMap<String, Integer> w = new HashMap<>();
			// Labels read $d$ or \bf d, optionally followed by /f. Only the first number is kept,
			// keyed by the node.
			for (String[] a : all(b, "thelabel\\(btex(?:\\$| \\\\bf)(\\d+)/?(\\d*)\\$? ?etex," + Z))
				w.put(a[2], Integer.valueOf(a[0]));
			// The source is the node labelled 0, except in bfs12, whose labels count from 1.
			String s0 = w.keySet().stream().filter(v -> w.get(v) == (s.equals("bfs12") ? 1 : 0)).findAny().get();
			ArrayList<String[]> e = edges(b);
			HashMap<String, Integer> one = new HashMap<>();
			for (String[] a : e)
				one.put(a[0] + a[1], 1);
			// Hop counts from the source, found by Bellman-Ford with every edge weighing 1.
			HashMap<String, Integer> hops = distances(one, e, s0);
			// Every labelled node must be reachable from the source.
			assertEquals(w.size(), hops.size(), s);
			for (String u : w.keySet())
				for (String v : w.keySet())
					if (hops.get(u) < hops.get(v))
						assertTrue(w.get(u) < w.get(v), s + ": nearer nodes first");
			for (String v : w.keySet())
				if (!s.equals("bfs12"))
					assertEquals(hops.get(v), w.get(v), s + ": hops to " + v);
			for (String[] a : thick(b)) {
				// A tree line runs from a node to its BFS parent, which is one hop nearer and has
				// a drawn edge to the node.
				assertEquals(hops.get(a[1]) + 1, hops.get(a[0]), s + ": tree edge one step further");
				assertTrue(one.containsKey(a[1] + a[0]));
			}
		}
	}

	/** each node's label is its distance from s, and the thick edges are shortest-path predecessors */
	static void assertShortestPaths(String body, String s, HashMap<String, Integer> w, ArrayList<String[]> e) {
		HashMap<String, String> l = labels(body);
		HashMap<String, Integer> d = distances(w, e, s);
		for (String v : l.keySet())
			assertEquals(d.containsKey(v) ? "" + d.get(v) : "$\\infty$", l.get(v), v);
		for (String[] a : thick(body))
			assertEquals(d.get(a[0]), d.get(a[1]) + w.get(a[1] + a[0]), "predecessor of " + a[0]);
	}

	@Test
	void shortestPaths() {
		var f = ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(() -> {
			Script.shortestpathdemo();
			Script.T27();
		}));
		for (String s : new String[] { "stconn1", "T27-2" }) {
			assertShortestPaths(f.get(s), "z[6]", weights(f.get(s)), edges(f.get(s)));
			// There is one thick predecessor line for each node with a finite label except the
			// source.
			assertEquals(labels(f.get(s)).values().stream().filter(l -> !l.contains("infty")).count() - 1, thick(f.get(s)).size());
		}
		assertTrue(thick(f.get("T27-1")).isEmpty());
	}

	@Test
	void spanningTrees() {
		var f = ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(() -> {
			Script.primdemo();
			Script.mazedemo();
		}));
		// prim's tree weighs as little as Kruskal's
		var w = weights(f.get("prim-12"));
		ArrayList<String> e = new ArrayList<>(w.keySet());
		// Kruskal's algorithm takes edges by rising weight and keeps each that joins two
		// union-find sets, so least becomes the weight of a minimum spanning tree.
		e.sort((a, b) -> w.get(a) - w.get(b));
		HashMap<String, String> up = new HashMap<>();
		int least = 0, tree = 0;
		for (String a : e) {
			String[] uv = a.split("(?=z)");
			if (!root(up, uv[0]).equals(root(up, uv[1]))) {
				// Union: the root of one end's set is hung below the other end's root.
				up.put(root(up, uv[0]), root(up, uv[1]));
				least += w.get(a);
			}
		}
		up.clear();
		ArrayList<String[]> t = thick(f.get("prim-12"));
		for (String[] a : t) {
			assertNotEquals(root(up, a[0]), root(up, a[1]), "no cycle");
			up.put(root(up, a[0]), root(up, a[1]));
			// Weights are keyed by the drawn direction, so each thick edge is looked up both ways.
			tree += w.containsKey(a[0] + a[1]) ? w.get(a[0] + a[1]) : w.get(a[1] + a[0]);
		}
		// Ten edges without a cycle, whose weight must equal that of Kruskal's tree.
		assertEquals(10, t.size());
		assertEquals(least, tree);
		assertTrue(thick(f.get("prim-0")).isEmpty());
		// the maze: 899 walls open (+: the cell's +x side, -: its +y side), joining all 900 cells
		HashSet<String> closed = new HashSet<>();
		// Each wall is drawn from a cell with a shift of +u or -u; its key is the cell followed by
		// that sign.
		for (String[] a : all(f.get("maze1"), "^draw \\(\\((\\d+u,\\d+u)\\)shifted \\(([-+])u,"))
			closed.add(a[0] + a[1]);
		up.clear();
		int doors = 0;
		for (int i = 0; i < 60; i += 2)
			for (int j = 0; j < 60; j += 2)
				for (int k = 0; k < 2; k++) {
					// Cells sit on even coordinates 0 to 58, 30 per side. k = 0 looks at the
					// neighbour at i+2 and k = 1 at j+2; for example, cell 4u,6u with k = 1 looks
					// at 4u,8u.
					String c = i + "u," + j + "u", d = (i + 2 - 2 * k) + "u," + (j + 2 * k) + "u";
					// There is no door beyond coordinate 58. A side counts as open when no wall
					// with its sign was drawn from the cell.
					if ((k == 0 ? i : j) < 58 && !closed.contains(c + "+-".charAt(k))) {
						doors++;
						// An open door between cells that are already joined would close a cycle.
						assertNotEquals(root(up, c), root(up, d), "no cycle");
						up.put(root(up, c), root(up, d));
					}
				}
		// 899 doors without a cycle join all 900 cells into one tree.
		assertEquals(899, doors);
	}

	@Test
	void components() {
		var f = ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(() -> {
			Script.compdemo();
			Script.kosarajudemo();
		}));
		for (String s : new String[] { "components", "kosaraju" }) {
			HashMap<String, String> l = labels(f.get(s));
			ArrayList<String[]> e = edges(f.get(s));
			for (String v : l.keySet())
				e.add(new String[] { v, v });
			var r = reach(e);
			assertEquals(81, l.size());
			for (String u : l.keySet())
				for (String v : l.keySet())
					assertEquals(strong(r, u, v), l.get(u).equals(l.get(v)), s + " " + u + " " + v);
		}
	}

	static String main;

	/**
	 * Runs Script.main only on first use and hands the same captured output to every later caller;
	 * synchronized so that concurrent callers cannot both run it.
	 */
	static synchronized String main() {
		if (main == null)
			main = ScriptTreeFiguresTest.run(() -> Script.main(new String[0]));
		return main;
	}

	/** standard output holds MetaPost only: statements, % comments, and a closing end. */
	static void assertMetaPost(String out) {
		assertTrue(out.startsWith("verbatimtex "));
		assertTrue(out.endsWith("\nend.\n"));
		boolean open = false;
		for (String l : out.split("\n")) {
			if (l.startsWith("%") || l.isBlank())
				continue;
			// Each statement must start with an identifier, .. or a TeX control word. A line like
			// name: that is not an assignment with := is rejected.
			assertTrue(l.matches("\\s*([A-Za-z][\\w.]*|\\.\\.|\\\\[A-Za-z]+).*") && !l.matches("[A-Za-z]\\w*:(?!=).*"), l);
			// No null or exception text, no number in E notation and no literal [i][j] may reach
			// the output.
			assertFalse(l.matches(".*(\\bnull\\b|Exception|\\d\\.\\d+E-?\\d|\\[i\\]\\[j\\]).*"), l);
			if (l.startsWith("beginfig(") || l.equals("endfig;")) {
				// beginfig and endfig must alternate, starting with beginfig; open tracks which
				// one is due.
				assertEquals(open, l.equals("endfig;"), l);
				open = !open;
			}
		}
		assertFalse(open);
	}

	@Test
	void scriptMainPrintsOnlyMetaPost() {
		assertMetaPost(main());
		assertTrue(ScriptTreeFiguresTest.figs(main()).size() > 700);
	}

	@Test
	void bellmanFordAndDijkstraGrid() {
		var f = ScriptTreeFiguresTest.figs(main());
		for (String s : new String[] { "bellman-ford", "dijkstra" }) {
			String b = f.get(s);
			HashMap<String, Integer> w = new HashMap<>();
			// Grid weights are labels placed midway along each edge, keyed by the edge's two ends.
			for (String[] a : all(b, "label\\.lft\\(btex (\\d+) etex scaled 0\\.5, 1/2\\[" + Z + "," + Z + "\\]\\)"))
				w.put(a[1] + a[2], Integer.valueOf(a[0]));
			assertShortestPaths(b, "z[0][0]", w, edges(b));
			// the thick path follows the predecessors from the far corner back to the source
			String v = "z[8][8]";
			for (String[] a : thick(b)) {
				// Each thick line must start where the previous one ended, the first one at
				// z[8][8].
				assertEquals(v, a[0]);
				v = a[1];
			}
			assertEquals("z[0][0]", v);
		}
	}
}
