/*
 * Runs exercise figure generators with their output captured, splits it into named MetaPost
 * figures and checks graph facts parsed from the text. figs chains two helpers of another test
 * class: run captures what the Runnable prints and figs maps each figure name to its text in
 * output order. The tests check edge counts, that task figures carry no number-slash labels and no
 * thick edges, that component numbers match mutual reachability, that a thick path is a shortest
 * one, and that drawn flows respect capacities and conservation.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;

/**
 * The 2011 exercise figures of Uebungen2011, read back from their MetaPost.
 */
class UebungenTest {

	static LinkedHashMap<String, String> figs(Runnable r) {
		return ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(r));
	}

	@Test
	void depthFirstSearchAndComponents() {
		var f = figs(() -> {
			Uebungen2011.T29();
			Uebungen2011.H24();
			Uebungen2011.K8A();
			Uebungen2011.K8B();
			Uebungen2011.K8C();
		});
		// the exercise shows the graph before the search: no times, no tree edges
		for (String s : new String[] { "2011-T29", "2011-H24" }) {
			// The pattern matches a label that starts with digits, optionally after a dollar sign,
			// followed by a slash.
			assertTrue(ScriptGraphFiguresTest.all(f.get(s), "btex ?\\$?\\d+/").isEmpty(), s);
			assertTrue(ScriptGraphFiguresTest.thick(f.get(s)).isEmpty(), s);
		}
		assertEquals(20, ScriptGraphFiguresTest.edges(f.get("2011-T29")).size());
		assertEquals(28, ScriptGraphFiguresTest.edges(f.get("2011-H24")).size());
		// the solution numbers the strongly connected components
		String b = f.get("2011-T29loes");
		var l = ScriptGraphFiguresTest.labels(b);
		var r = ScriptGraphFiguresTest.reach(ScriptGraphFiguresTest.edges(b));
		assertEquals(12, l.size());
		// For all 144 ordered pairs of the 12 labelled nodes, equal labels must coincide with each
		// node reaching the other in the reach closure.
		for (String u : l.keySet())
			for (String v : l.keySet())
				assertEquals(ScriptGraphFiguresTest.strong(r, u, v), l.get(u).equals(l.get(v)), u + " " + v);
		assertEquals(12, ScriptGraphFiguresTest.dfs(f.get("2011-K8B")).size());
		assertEquals(14, ScriptGraphFiguresTest.edges(f.get("2011-K8A")).size());
		assertEquals(12, ScriptGraphFiguresTest.edges(f.get("2011-K8C")).size());
	}

	@Test
	void dijkstraPathH25() {
		var f = figs(Uebungen2011::H25);
		String b = f.get("2011-H25loes");
		var w = ScriptGraphFiguresTest.weights(b);
		var d = ScriptGraphFiguresTest.distances(w, ScriptGraphFiguresTest.edges(b), "z[0]");
		// the thick path runs from z[0] to z[11], drawn from its end, and is a shortest one
		String v = "z[11]";
		int length = 0;
		// Each thick edge must end where the previous one began, so the path is read backwards;
		// weights are keyed by the two names joined, as in "z[7]z[11]".
		for (String[] a : ScriptGraphFiguresTest.thick(b)) {
			assertEquals(v, a[1]);
			length += w.get(a[0] + a[1]);
			v = a[0];
		}
		assertEquals("z[0]", v);
		assertEquals(d.get("z[11]"), length);
		assertTrue(ScriptGraphFiguresTest.thick(f.get("2011-H25")).isEmpty());
	}

	@Test
	void flowNetworks() {
		var f = figs(() -> {
			Uebungen2011.T35();
			Uebungen2011.T37();
			Uebungen2011.K10C();
			Uebungen2011.K10A();
			Uebungen2011.K11A();
			Uebungen2011.K11B();
		});
		assertEquals(18, f.size());
		int flows = 0;
		for (String s : f.keySet()) {
			String b = f.get(s);
			var l = ScriptGraphFiguresTest.labels(b);
			// a flow/capacity label on every edge: within capacity, and what enters a node leaves it
			var fc = ScriptGraphFiguresTest.all(b, "btex \\\\footnotesize ([\\d.]+)/([\\d.]+) etex, \\(0\\.3\\[" + ScriptGraphFiguresTest.Z + "," + ScriptGraphFiguresTest.Z + "\\]\\)");
			// Figures without flow labels, or with labels on only some edges, are skipped; 13
			// qualify.
			if (fc.isEmpty() || fc.size() != ScriptGraphFiguresTest.edges(b).size())
				continue;
			flows++;
			HashMap<String, Double> net = new HashMap<>();
			for (String[] a : fc) {
				double x = Double.parseDouble(a[0]);
				assertTrue(0 <= x && x <= Double.parseDouble(a[1]), s + " capacity");
				// Leaving flow subtracts and entering flow adds, so a node with 3 in and 2 plus 1
				// out nets 0.
				net.merge(a[2], -x, Double::sum);
				net.merge(a[3], x, Double::sum);
			}
			for (String v : net.keySet())
				if (!l.get(v).equals("s") && !l.get(v).equals("t"))
					assertEquals(0, net.get(v), 1e-9, s + " conservation at " + l.get(v));
		}
		assertEquals(13, flows);
		assertTrue(f.get("2011-K11B").contains("label(btex 7 etex"));
	}

	@Test
	void mainPrintsOnlyMetaPost() {
		String out = ScriptTreeFiguresTest.run(() -> Uebungen2011.main(new String[0]));
		ScriptGraphFiguresTest.assertMetaPost(out);
		assertEquals(26, ScriptTreeFiguresTest.figs(out).size());
	}
}
