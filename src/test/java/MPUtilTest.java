/*
 * Runs Script's hash, list, skiplist and heap demos, captures the MetaPost they print and reads
 * the figures back with regular expressions. The pictured positions are checked against values
 * recomputed here. OArrays are also sorted directly while a Recorder listens, which checks that
 * the events alone are enough to replay every change to the array. figures and all only wrap the
 * helpers of ScriptTreeFiguresTest and ScriptGraphFiguresTest.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class MPUtilTest {

	/** the figures that r prints, by name */
	static java.util.Map<String, String> figures(Runnable r) {
		return ScriptTreeFiguresTest.figs(ScriptTreeFiguresTest.run(r));
	}

	/** each match of p in s, as its groups */
	static ArrayList<String[]> all(String p, String s) {
		// The pattern comes first here, while ScriptGraphFiguresTest.all takes the text first.
		return ScriptGraphFiguresTest.all(s, p);
	}

	@Test
	void hashChainsHoldTheKeysOfTheirBucket() {
		java.util.Map<String, String> f = figures(Script::hashdemo);
		// Matches a shift (d+w+Xw,-Yd) and captures X and Y: X is the place along a bucket's chain
		// in units of w, and Y is the bucket, drawn Y units of d downwards.
		String cell = "\\(d\\+w\\+([\\d.]+)w,-([\\d.]+)d\\)";
		ArrayList<Integer> keys = new ArrayList<>();
		for (String[] g : all("label\\(btex (\\d+) etex, " + cell + "\\);", f.get("hash1"))) {
			int k = Integer.parseInt(g[0]);
			// hash1 puts key k into bucket k mod 12; for example, key 19 is drawn 7 rows down.
			assertEquals(k % 12, (int) Double.parseDouble(g[2]), "bucket of " + k);
			keys.add(k);
		}
		assertEquals(20, keys.size());
		// The 20 keys are i*19 mod 97 for i from 0 to 19, for example 0, 19, 38, 57, 76, 95, 17.
		for (int i = 0; i < 20; i++)
			assertTrue(keys.contains(i * 19 % 97));
		// hash2 has empty data: its chains are as long as its buckets hold keys
		int[] count = new int[50];
		for (int i = 0; i < 50; i++)
			count[i * 17 % 73 % 50]++;
		int[] drawn = new int[50];
		for (String[] g : all("draw unitsquare xscaled w yscaled dd shifted \\(" + cell, f.get("hash2"))) {
			int b = (int) Double.parseDouble(g[1]);
			// Boxes of one bucket are 1.5w apart starting at 0, so the n-th box drawn in bucket b
			// must sit at 1.5*n.
			assertEquals(1.5 * drawn[b]++, Double.parseDouble(g[0]), 1e-9);
		}
		// Each bucket must show as many boxes as keys were counted into it.
		assertArrayEquals(count, drawn);
	}

	@Test
	void listShowsItsDataInListOrder() {
		java.util.Map<String, String> f = figures(Script::listdemo);
		String[][] want = { {}, { "1", "2", "3", "4" }, { "X", "$m$", "$n$", "$m'$", "Y" } };
		for (int l = 0; l < 3; l++) {
			String fig = f.get("list" + (l + 1));
			// Captures each label's text and the index of its point. Labels must come in list
			// order at z[1], z[2], ..., with each point w+3d right of the previous one.
			ArrayList<String[]> labels = all("label\\(btex (.*?) etex, z\\[(\\d+)\\]\\+\\(w/2,h/2\\)\\);", fig);
			assertEquals(want[l].length, labels.size());
			for (int i = 0; i < labels.size(); i++) {
				assertEquals(want[l][i], labels.get(i)[0]);
				assertEquals("" + (i + 1), labels.get(i)[1]);
				if (i > 0)
					assertTrue(fig.contains("z[" + (i + 1) + "]=z[" + i + "]+(w+3d,0);"));
			}
		}
	}

	@Test
	void skiplistTowersAndKeys() {
		java.util.Map<String, String> f = figures(Script::skiplistdemo);
		for (String name : new String[] { "skiplist1", "T16", "skiplist2", "skiplist3", "skiplist4", "skiplist5",
				"skiplist6", "skiplist7" }) {
			String fig = f.get(name);
			ArrayList<Integer> h = new ArrayList<>();
			// Tower i's height in units of d; the boxes must be declared in order 0, 1, 2, ...
			for (String[] g : all("box\\[(\\d+)\\]:=unitsquare xscaled [\\d.]*w yscaled (\\d+)d", fig)) {
				assertEquals(h.size(), Integer.parseInt(g[0]));
				h.add(Integer.parseInt(g[1]));
			}
			int end = h.size() - 1;
			// each link on level k goes to the next tower taller than k, or to the end
			int links = 0;
			// Captures the level k, the source tower i and the target tower t of each link.
			for (String[] g : all(",([\\d.]+)d\\) cutbefore box\\[(\\d+)\\] cutafter box\\[(\\d+)\\];", fig)) {
				int k = (int) Double.parseDouble(g[0]), i = Integer.parseInt(g[1]), t = Integer.parseInt(g[2]);
				assertTrue(k < h.get(i));
				int j = i + 1;
				// The scan stops at end, so a link with no taller tower after it must go to the
				// end tower.
				while (j < end && h.get(j) <= k)
					j++;
				assertEquals(j, t, name + " tower " + i + " level " + k);
				links++;
			}
			int sum = 0;
			for (int i = 0; i < end; i++)
				sum += h.get(i);
			// Exactly one link leaves each level of every tower but the end tower, so the links
			// number the sum of those heights.
			assertEquals(sum, links);
			assertEquals(h.get(end), h.get(0), "the end is as tall as the header");
			int last = Integer.MIN_VALUE, n = 0;
			// Key labels sit below towers 1 to end-1, numbered in order and strictly rising. The
			// header and the end tower carry no key, and skiplist7 has none at all.
			for (String[] g : all("label.bot\\(btex (\\d+) etex, point 0.5 of box\\[(\\d+)\\]\\);", fig)) {
				assertEquals(++n, Integer.parseInt(g[1]));
				assertTrue(Integer.parseInt(g[0]) > last, name + " ascending");
				last = Integer.parseInt(g[0]);
			}
			assertEquals(name.equals("skiplist7") ? 0 : end - 1, n);
		}
		// the same list as skiplist2: the towers are as tall as its items
		Skiplist<Integer, Integer> l = new Skiplist<Integer, Integer>(3);
		for (int i = 1; i <= 10; i++)
			l.insert(2 * i - 1, 2 * i - 1);
		String fig = f.get("skiplist2");
		int n = 0;
		// Walks level 0 from head, which is box 0, comparing each item's number of forward
		// pointers with the height drawn for its box. The head plus ten keys gives 11 boxes.
		for (Skiplist<Integer, Integer>.Item i = l.head; i != null; i = i.next[0], n++)
			assertTrue(fig.contains("box[" + n + "]:=unitsquare xscaled w yscaled " + i.next.length + "d "));
		assertEquals(11, n);
	}

	@Test
	void heapFiguresAreInHeapOrder() {
		java.util.Map<String, String> f = figures(Script::heapdemo);
		String[] heaps = { "heap1", "heap2", "heap3", "heap4", "bigheap", "makeheap", "heapverkehrt",
				"shuffleheap", "sheap1", "sheap2", "sheap4", "sheap-ex2", "heapify7", "heapify13" };
		for (String name : heaps) {
			String fig = f.get(name);
			ArrayList<Integer> v = new ArrayList<>();
			// Node values in z-index order, which is the heap's array order.
			for (String[] g : all("label\\(btex \\\\scriptsize (\\d+) etex, z\\[(\\d+)\\]\\);", fig)) {
				assertEquals(v.size(), Integer.parseInt(g[1]));
				v.add(Integer.parseInt(g[0]));
			}
			for (int i = 1; i < v.size(); i++) {
				// Slot i's parent is slot (i-1)/2; for example, slots 3 and 4 hang under slot 1.
				// The parent's value may not exceed the child's, and the line between them must be
				// drawn.
				assertTrue(v.get((i - 1) / 2) <= v.get(i), name + " at " + i);
				assertTrue(fig.contains("draw z[" + (i - 1) / 2 + "]--z[" + i + "] "));
			}
			if (name.equals("heap1"))
				assertEquals("[5, 9, 17, 22, 11, 25]", v.toString());
			if (name.equals("heap4"))
				assertEquals("[17, 22, 25]", v.toString());
			// A heapifyN figure has N nodes; for example, heapify13 has 13.
			if (name.startsWith("heapify"))
				assertEquals(Integer.parseInt(name.substring(7)), v.size());
		}
		assertTrue(f.get("sheap-ex1").contains("label(btex \\scriptsize 38 etex, z[0]);"));
	}

	/** replays the swaps it is told on its own copy, and checks the copy against the array */
	static class Recorder implements EventListener {
		OArray<Integer> a;
		ArrayList<Integer> copy = new ArrayList<>();
		ArrayList<GraphEvent.Type> types = new ArrayList<>();
		ArrayList<Integer> heapsizes = new ArrayList<>();

		Recorder(OArray<Integer> a) {
			this.a = a;
			for (int i = 0; i < a.size(); i++)
				copy.add(a.get(i));
			a.addListener(this);
		}

		public void stateChanged(GraphEvent e) {
			types.add(e.getType());
			if (e instanceof ArraySwapEvent) {
				ArraySwapEvent s = (ArraySwapEvent) e;
				// Swaps entries i and j of the copy in one line: the inner set puts the old i at j
				// and returns the old j, which the outer set puts at i.
				copy.set(s.i, copy.set(s.j, copy.get(s.i)));
			}
			if (e instanceof ArrayHeapSizeEvent)
				heapsizes.add(((ArrayHeapSizeEvent) e).size);
			for (int i = 0; i < a.size(); i++)
				assertEquals(copy.get(i), a.get(i), "entry " + i + " after " + e.getType());
		}
	}

	static OArray<Integer> array(int... v) {
		OArray<Integer> a = new OArray<Integer>();
		// Each value is set at index a.size(), one past the current last entry, so the array is
		// built in the order of v.
		for (int x : v)
			a.set(a.size(), x);
		return a;
	}

	@Test
	void sortsAndTellsEachSwap() {
		int[][] inputs = { {}, { 4 }, { 2, 1 }, { 5, 3, 9, 1, 3, 7, 2, 8, 0, 6 }, { 1, 2, 3, 4, 5, 6 },
				{ 6, 5, 4, 3, 2, 1 }, { 2, 2, 2, 1, 1 } };
		for (int[] in : inputs)
			for (boolean quick : new boolean[] { true, false }) {
				OArray<Integer> a = array(in);
				Recorder r = new Recorder(a);
				if (quick)
					a.quicksort();
				else
					a.heapsort();
				int[] want = in.clone();
				java.util.Arrays.sort(want);
				for (int i = 0; i < want.length; i++)
					assertEquals(want[i], a.get(i));
				// Both sorts, heapsort included, are expected to end with a QuicksortDone event.
				assertEquals(GraphEvent.Type.QuicksortDone, r.types.get(r.types.size() - 1));
				if (in.length > 2)
					assertTrue(r.types.contains(GraphEvent.Type.ArraySwap));
				if (quick) {
					// Quicksort must report each of the n positions as sorted, so the count is n
					// even for the empty and one-element inputs.
					assertEquals(in.length, java.util.Collections.frequency(r.types,
							GraphEvent.Type.QuicksortPositionSorted));
				} else {
					// Heapsort's first announced heap size is the whole array, and its last is 0.
					assertEquals(in.length, (int) r.heapsizes.get(0));
					assertEquals(0, (int) r.heapsizes.get(r.heapsizes.size() - 1));
				}
			}
	}
}
