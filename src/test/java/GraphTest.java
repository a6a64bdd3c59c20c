/*
 * Builds small directed graphs with the program's own Graph, Node, Map and Set types and checks
 * breadth-first search, Bellman-Ford and Kosaraju against results worked out by hand. It also runs
 * the visualizer's SCC on a drawn graph. nodes and small build the fixtures the tests start from.
 * The traversals are expected to leave each node's distance in its weight field and its
 * predecessor in the map passed in.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import salvo.jesus.graph.DirectedGraphImpl;
import salvo.jesus.graph.visual.VisualEdge;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

class GraphTest {

	/**
	 * Adds k fresh nodes to g and returns them in creation order, so v[0] is the first node added.
	 */
	static Node[] nodes(Graph g, int k) {
		Node[] v = new Node[k];
		for (int i = 0; i < k; i++)
			v[i] = g.addnode();
		return v;
	}

	// a->b, a->c, b->c, d->c
	static Node[] small(Graph g) {
		Node[] v = nodes(g, 4);
		g.addedge(v[0], v[1]);
		g.addedge(v[0], v[2]);
		g.addedge(v[1], v[2]);
		g.addedge(v[3], v[2]);
		return v;
	}

	@Test
	void bfsSetsHopCounts() {
		Graph g = new Graph();
		Node[] v = small(g);
		Map<Node, Node> p = new Hashtable<>();
		g.BFS(v[0], p);
		assertEquals(0.0, v[0].weight);
		assertEquals(1.0, v[1].weight);
		assertEquals(1.0, v[2].weight);
		// d has only an outgoing edge, so BFS from a never reaches it, and its weight is expected
		// to stay at 1e10.
		assertEquals(1e10, v[3].weight);
		assertEquals(v[0], p.find(v[2]));
	}

	@Test
	void bellmanFordHandlesNegativeEdgesAndFindsNegativeCycles() {
		Graph g = new Graph();
		Node[] v = nodes(g, 4);
		g.addedge(v[0], v[1], 4.0);
		g.addedge(v[0], v[2], 5.0);
		g.addedge(v[2], v[1], -3.0);
		g.addedge(v[1], v[3], 2.0);
		Map<Node, Node> p = new Hashtable<>();
		// Trace: b costs 4 directly but 5 - 3 = 2 through c, so b ends at 2 with predecessor c,
		// and d at 2 + 2 = 4; true means no negative cycle was found.
		assertTrue(g.bellman_ford(v[0], p));
		assertEquals(2.0, v[1].weight);
		assertEquals(5.0, v[2].weight);
		assertEquals(4.0, v[3].weight);
		assertEquals(v[2], p.find(v[1]));

		g.addedge(v[1], v[2], 1.0); // cycle c->b->c of weight -2
		assertFalse(g.bellman_ford(v[0], new Hashtable<>()));
	}

	static int[] sizes(Set<Set<Node>> comps) {
		Array<Set<Node>> a = comps.array();
		int[] s = new int[a.size()];
		for (int i = 0; i < s.length; i++)
			s[i] = a.get(i).array().size();
		return s;
	}

	@Test
	void kosarajuFindsEachStronglyConnectedComponentOnce() {
		Graph g = new Graph();
		Node[] v = nodes(g, 4);
		g.adddoubleedge(v[0], v[1]);
		g.addedge(v[1], v[2]);
		g.adddoubleedge(v[2], v[3]);
		Set<Set<Node>> comps = g.kosaraju();
		// a and b reach each other, as do c and d, while the single edge b->c joins them one way
		// only. Two components of two nodes each are expected, with the one holding a and b listed
		// first.
		assertArrayEquals(new int[] { 2, 2 }, sizes(comps));
		assertTrue(comps.array().get(0).iselement(v[1]));
		assertTrue(comps.array().get(1).iselement(v[3]));
	}

	@Test
	void sccShowsTheComponentsOnTheDrawing() {
		VisualGraph vg = new VisualGraph(new DirectedGraphImpl());
		VisualVertex a = vg.addVertex(50, 50), b = vg.addVertex(150, 50), c = vg.addVertex(100, 150);
		VisualEdge ab = vg.addEdge(a, b, 1);
		vg.addEdge(b, a, 1);
		VisualEdge bc = vg.addEdge(b, c, 1);
		GraphVisualizer2.visualize(vg, null).a.SCC();
		// second pass in decreasing finish time of the reversed graph: c, then a with b
		assertEquals("1 / 2", c.getText());
		assertEquals("3 / 6", a.getText());
		assertEquals("4 / 5", b.getText());
		// The edge inside the component of a and b is expected red, and the edge leaving it for c
		// blue.
		assertEquals(Color.RED, ab.getColor());
		assertEquals(Color.BLUE, bc.getColor());
	}
}
