import java.awt.Color;

/*
 * Class:  Graph
 * Desc: basic, defines the common methods for subclasses
 * 
 */
public class Graph {
	int n;
	int m; // #edges

	Set<Node> nodes;
	Map<Node, List<Node, Edge>> neighbors;

	private static final int WHITE = 0;
	private static final int GRAY = 1;
	private static final int BLACK = 2;

	public Graph() {
		n = 0;
		neighbors = new Hashtable<>();
		nodes = new Set<>();
		m = 0;
	}

	/**
	 * adds a node to the graph and returns a reference to the node object
	 * 
	 * @return the newly created node
	 */
	public Node addnode() {
		Node newnode = new Node();
		nodes.insert(newnode);
		neighbors.insert(newnode, new List<Node, Edge>());
		return newnode;
	}

	/**
	 * add an edge (u,v) with weight w to the graph
	 * 
	 * @param u source of edge
	 * @param v target of edge
	 * @param w weight of edge
	 */
	public void addedge(Node u, Node v, Double w) {
		neighbors.find(u).insert(v, new Edge(u, v, w));
		m++;
	}

	/**
	 * add a directed edge (u,v) with weight 1 to the graph
	 * 
	 * @param u source
	 * @param v target
	 */
	public void addedge(Node u, Node v) {
		addedge(u, v, 1.0);
	}

	/**
	 * add two directed edges (u,v), (v,u) with weight 1 to the graph
	 * 
	 * @param u an endpoint
	 * @param v the other endpoint
	 */
	public void adddoubleedge(Node u, Node v) {
		addedge(u, v);
		addedge(v, u);
	}

	/**
	 * add two directed edges (u,v), (v,u) with weight w to the graph
	 * 
	 * @param u an endpoint
	 * @param v the other endpoint
	 */
	public void adddoubleedge(Node u, Node v, Double w) {
		addedge(u, v, w);
		addedge(v, u, w);
	}

	public SimpleIterator<Node> nodeiterator() {
		return nodes.iterator();
	}

	public boolean isadjacent(Node u, Node v) {
		return neighbors.find(u).iselement(v);
	}

	/**
	 * Walks every edge of every adjacency list. Invariant: nt is either null or positioned on a
	 * non-empty list. data() always returns 0.
	 */
	public class EdgeIterator implements Iterator<Edge, Integer> {
		Iterator<Node, Edge> nt;
		Iterator<Node, List<Node, Edge>> lt;

		// construct the iterator in the beginning...
		public EdgeIterator() {
			lt = neighbors.iterator();

			while (lt.more() && lt.data().isempty())
				lt.step();

			if (lt.more())
				nt = lt.data().iterator();
		}

		@Override
		public boolean more() {
			return nt != null && nt.more();
		}

		@Override
		public void step() {
			nt.step();
			if (!nt.more()) {
				// be sure to continue at a non-empty edge list (this is an invariant)...
				lt.step();
				while (lt.more() && lt.data().isempty())
					lt.step();

				nt = (lt.more()) ? lt.data().iterator() : null;
			}
		}

		@Override
		public Edge key() {
			return nt.data();
		}

		@Override
		public Integer data() {
			return 0;
		}
	}

	public EdgeIterator edgeiterator() {
		return new EdgeIterator();
	}

	/*
	 * method: print
	 * desc: outputs the nodes (with weights) and edges of the graph
	 * to the standard output stream
	 */
	public void print() {
		// output the node names/labels
		System.out.println("Nodes:");
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			System.out.print("" + it.key().toString() + "(" + (it.key().weight) + ") ");
			it.step();
		}
		System.out.println();

		// output the edge sets, again by iterating the nodes array and the adj. lists
		System.out.println("Edges:");
		it = nodeiterator();
		while (it.more()) {
			if (neighbors.iselement(it.key())) {
				System.out.print("" + it.key().toString() + ":");
				Iterator<Node, Edge> et = neighbors.find(it.key()).iterator();
				while (et.more()) {
					System.out.print(" " + et.key().toString());
					et.step();
				}
				System.out.println("");
			}
			it.step();
		}
	}

	/*
	 * method: bellman_ford
	 * desc: computes the single source shortest path for a given node
	 * 
	 * params: a start node s from the graph
	 * 
	 * side-effects: sets the weights of all graph nodes, fills pred
	 * return: false if an edge can still be relaxed (negative cycle)
	 */
	public boolean bellman_ford(Node s, Map<Node, Node> pred) {
		// initialize all nodes
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			// 1e10 stands for infinity. Sources still at 1e10 are never relaxed from.
			it.key().weight = 1e10;
			it.step();
		}

		// start has distance 0
		s.weight = 0;
		it = nodeiterator();
		while (it.more()) {
			Node n = it.key();
			double w = n.weight;
			informListener(EventCreator.labelNode(n, (w == 1e10) ? "inf" : w + ""));
			it.step();
		}

		// relax all edges once per node
		for (it = nodeiterator(); it.more(); it.step()) {
			for (EdgeIterator et = edgeiterator(); et.more(); et.step()) {
				Edge e = et.key();
				if (e.t.weight > e.s.weight + e.weight && e.s.weight != (1e10)) {
					Node n = e.t;
					Node previousPredecessor = pred.find(n);
					// When n already has a predecessor, its old tree edge is greyed before the new
					// one is marked.
					if (previousPredecessor != null) {
						Edge previousEdge = neighbors.find(previousPredecessor).find(n);
						informListener(EventCreator.highlight(previousEdge, Color.LIGHT_GRAY));
					}
					informListener(EventCreator.highlight(e, Color.RED));

					e.t.weight = e.s.weight + e.weight;
					pred.insert(e.t, e.s);
					// informListener returns true only when at least one listener exists. Without
					// listeners, these pauses are skipped.
					if (informListener(EventCreator.labelNode(e.t, "" + e.t.weight))) {
						informListener(EventCreator.highlight(e.s, Color.GREEN));
						informListener(EventCreator.highlight(e.t, Color.RED));
						sleep(1000);
						informListener(EventCreator.highlight(e.s, Color.WHITE));
						informListener(EventCreator.highlight(e.t, Color.WHITE));
					}
				}
			}
		}

		// check for negative cycles
		for (EdgeIterator et = edgeiterator(); et.more(); et.step()) {
			Edge e = et.key();
			if (e.t.weight > e.s.weight + e.weight && e.s.weight != (1e10))
				return false;
		}
		return true;
	}

	/*
	 * method: dijkstra
	 * desc: computes the shortest path tree from node s (sets the parent of all
	 * reached nodes in pred)
	 * 
	 * params: a start node from the graph
	 * 
	 * side-effects: sets the weights of all nodes in the graph
	 */
	public void dijkstra(Node s, Map<Node, Node> pred) {
		// initialize all nodes
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			it.key().weight = 1e10;
			it.step();
		}

		// start has distance 0
		s.weight = 0;
		it = nodeiterator();
		while (it.more()) {
			Node n = it.key();
			double w = n.weight;
			informListener(EventCreator.labelNode(n, (w == 1e10) ? "inf" : w + ""));
			it.step();
		}

		// Every node goes into the heap up front. Unreached nodes keep 1e10 and are skipped by the
		// weight check below.
		Heap<Node> H = new Heap<Node>();
		for (it = nodeiterator(); it.more(); it.step())
			H.insert(it.key());
		while (!H.isempty()) {
			Node v = H.extract_min();

			if (informListener(EventCreator.highlight(v, Color.RED)))
				sleep(1000);
			// update all the neighbors of node v
			Iterator<Node, Edge> inc = neighbors.find(v).iterator();
			while (inc.more()) {
				if (inc.key().weight > v.weight + inc.data().weight && v.weight != (1e10)) {
					Node previousPredecessor = pred.find(inc.key());
					if (previousPredecessor != null) {
						Edge previousEdge = neighbors.find(previousPredecessor).find(inc.key());

						informListener(EventCreator.highlight(previousEdge, Color.LIGHT_GRAY));
					}

					informListener(EventCreator.highlight(inc.data(), Color.RED));

					pred.insert(inc.key(), v);
					// The weight is lowered before decrease_key, so the heap sees the new value.
					inc.key().weight = v.weight + inc.data().weight;
					if (informListener(EventCreator.labelNode(inc.key(), "" + inc.key().weight)))
						sleep(1000);
					H.decrease_key(inc.key());
				}
				inc.step();
			}
			if (informListener(EventCreator.highlight(v, Color.GREEN)))
				sleep(1000);
		}
	}

	/*
	 * method: kosaraju
	 * desc: finds the strongly connected components of a graph
	 * 
	 * params: none
	 * 
	 * return: set of node sets; each set is a strongly connected component
	 */
	private void kdfs(Node s, Set<Node> comp, Set<Node> visited, Map<Node, Set<Node>> in_nodes) {
		if (visited.iselement(s))
			return;

		comp.insert(s);
		visited.insert(s);
		for (SimpleIterator<Node> it = in_nodes.find(s).iterator(); it.more(); it.step()) {
			kdfs(it.key(), comp, visited, in_nodes);
		}
	}

	public Set<Set<Node>> kosaraju() {
		// number the nodes using a DFS
		Map<Node, Integer> d = new Hashtable<>();
		Map<Node, Integer> f = new Hashtable<>();
		Map<Node, Node> p = new Hashtable<>();
		DFS(d, f, p);
		// n ends as the node count plus 1. DFS assigns times 1..2*count, so an array of size 2n
		// can be indexed by finish time. For 3 nodes, n = 4, the array has 8 slots, and the finish
		// times fall in 1..6.
		int n = 1;
		for (SimpleIterator<Node> it = nodeiterator(); it.more(); it.step())
			n++;

		// store reference to all nodes in traversal order
		Node nodes[] = new Node[2 * n];
		for (SimpleIterator<Node> it = nodeiterator(); it.more(); it.step()) {
			nodes[f.find(it.key())] = it.key();
		}

		// and store incoming nodes for all nodes
		Map<Node, Set<Node>> in_nodes = new Hashtable<>();
		for (SimpleIterator<Node> it = nodeiterator(); it.more(); it.step()) {
			in_nodes.insert(it.key(), new Set<Node>());
		}
		for (SimpleIterator<Node> it = nodeiterator(); it.more(); it.step()) {
			for (Iterator<Node, Edge> adj = neighbors.find(it.key()).iterator(); adj.more(); adj.step()) {
				in_nodes.find(adj.key()).insert(it.key());
			}
		}

		// now traverse the array in reverse order
		Set<Set<Node>> components = new Set<>();
		Set<Node> visited = new Set<>();
		// Descending index means decreasing finish time.
		for (int i = 2 * n - 1; i >= 0; i--) {
			if (nodes[i] != null && !visited.iselement(nodes[i])) {
				// a new component is started at each root
				Set<Node> comp = new Set<>();
				kdfs(nodes[i], comp, visited, in_nodes);
				components.insert(comp);
			}
		}
		return components;
	}

	/**
	 * Colours: WHITE (0), GRAY (1), BLACK (2). t rises once on entry and once on exit. The latest
	 * time is returned so the caller can continue the numbering. Recursion depth can reach the node
	 * count.
	 */
	public int DFS(Node u, int t, Map<Node, Integer> c, Map<Node, Integer> d, Map<Node, Integer> f,
			Map<Node, Node> p) {
		t++;
		d.insert(u, t); // discovered
		c.insert(u, GRAY);

		int entryt = t;

		informListener(EventCreator.labelNode(u, entryt + " / ?"));
		if (informListener(EventCreator.highlight(u, Color.LIGHT_GRAY)))
			sleep(1000);
		Iterator<Node, Edge> adj = neighbors.find(u).iterator();
		while (adj.more()) {
			if (c.find(adj.key()) == WHITE) {
				informListener(EventCreator.highlight(adj.data(), Color.RED));

				p.insert(adj.key(), u);
				t = DFS(adj.key(), t, c, d, f, p);
			} else {
				informListener(EventCreator.highlight(adj.data(), Color.BLUE));
			}
			adj.step();
		}
		t++;
		f.insert(u, t); // finished
		c.insert(u, BLACK);

		informListener(EventCreator.labelNode(u, entryt + " / " + t));
		if (informListener(EventCreator.highlight(u, Color.RED)))
			sleep(1000);
		return t;
	}

	public void DFS(Map<Node, Integer> d, Map<Node, Integer> f, Map<Node, Node> p) {
		Map<Node, Integer> color = new Hashtable<>();
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			color.insert(it.key(), WHITE);
			it.step();
		}
		for (it = nodeiterator(); it.more(); it.step())
			informListener(EventCreator.labelNode(it.key(), "? / ?"));
		int time = 0;
		for (it = nodeiterator(); it.more(); it.step())
			if (color.find(it.key()) == WHITE)
				time = DFS(it.key(), time, color, d, f, p);
	}

	/**
	 * Builds the reversed graph. It shares the node set, the listeners and the Edge objects, which
	 * keep their original s and t. Each edge is stored under its target's list, keyed by its
	 * source.
	 */
	private Graph(Graph original) {
		this.nodes = original.nodes;
		this.neighbors = new Hashtable<>();
		SimpleIterator<Node> i = original.nodes.iterator();
		while (i.more()) {
			this.neighbors.insert(i.key(), new List<Node, Edge>());
			i.step();
		}
		this.listener = original.listener;
		this.n = original.n;
		this.m = original.m;
		Iterator<Node, List<Node, Edge>> revIt = original.neighbors.iterator();
		while (revIt.more()) {
			Iterator<Node, Edge> edgeIt = revIt.data().iterator();
			while (edgeIt.more()) {
				this.neighbors.find(edgeIt.key()).insert(revIt.key(), edgeIt.data());
				edgeIt.step();
			}
			revIt.step();
		}
	}

	public void SCC() {
		Map<Node, Integer> d = new Hashtable<>();
		Map<Node, Integer> f = new Hashtable<>();
		Map<Node, Node> p = new Hashtable<>();
		// Running the first pass on the reversed graph means the second pass below runs on this
		// graph.
		new Graph(this).DFS(d, f, p); // DFS on the reversed graph
		sleep(1000);

		Map<Integer, Node> startMap = new AVLtree<>();
		for (Iterator<Node, Integer> fIt = f.iterator(); fIt.more(); fIt.step()) {
			// Finish times are distinct, and the keys are their negations. An ascending traversal
			// therefore starts from the latest-finished node.
			startMap.insert(-fIt.data(), fIt.key());

			informListener(EventCreator.labelNode(fIt.key(), fIt.data() + ""));
			informListener(EventCreator.highlight(fIt.key(), Color.WHITE));
		}

		for (EdgeIterator edgeIt = edgeiterator(); edgeIt.more(); edgeIt.step())
			informListener(EventCreator.highlight(edgeIt.key(), Color.BLACK));
		sleep(1000);

		d = new Hashtable<>();
		f = new Hashtable<>();
		p = new Hashtable<>();
		Map<Node, Integer> color = new Hashtable<>();
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			color.insert(it.key(), WHITE);
			it.step();
		}
		int time = 0;
		// Each top-level DFS call in this order discovers one strongly connected component.
		for (Iterator<Integer, Node> startIt = startMap.iterator(); startIt.more(); startIt.step())
			if (color.find(startIt.data()).equals(WHITE))
				time = DFS(startIt.data(), time, color, d, f, p);
	}

	public void BFS(Node s, Map<Node, Node> p) {
		Map<Node, Integer> color = new Hashtable<>();
		Queue<Node> q = new Queue<>();
		// set all nodes to white initially, distance \inf
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			it.key().weight = 1e10;
			color.insert(it.key(), WHITE);
			it.step();
		}
		s.weight = 0;
		q.enqueue(s);
		color.insert(s, GRAY);
		while (!q.isempty()) {
			Node v = q.dequeue();
			Iterator<Node, Edge> adj = neighbors.find(v).iterator();
			while (adj.more()) {
				Node u = adj.key();
				if (color.find(u) == WHITE) {
					color.insert(u, GRAY);
					// weight becomes the hop count from s. Unreached nodes stay at 1e10.
					u.weight = v.weight + 1;
					p.insert(u, v);
					q.enqueue(u);
				}
				adj.step();
			}
			color.insert(v, BLACK);
		}
	}

	protected void BFS(Node s, Map<Node, Node> p, Map<Node, Integer> d, Map<Node, Integer> f) {
		int time = 1;
		Map<Node, Integer> color = new Hashtable<>();
		Queue<Node> q = new Queue<>();
		// set all nodes to white initially, distance \inf
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			it.key().weight = 1e10;
			color.insert(it.key(), WHITE);
			it.step();
		}
		s.weight = 0;
		q.enqueue(s);
		color.insert(s, GRAY);
		// A single counter serves both maps. d is set when a node is enqueued and f once its
		// neighbours are scanned. Both start at 1.
		d.insert(s, time++);
		while (!q.isempty()) {
			Node v = q.dequeue();
			Iterator<Node, Edge> adj = neighbors.find(v).iterator();
			while (adj.more()) {
				Node u = adj.key();
				if (color.find(u) == WHITE) {
					color.insert(u, GRAY);
					d.insert(u, time++);
					u.weight = v.weight + 1;
					p.insert(u, v);
					q.enqueue(u);
				}
				adj.step();
			}
			color.insert(v, BLACK);
			f.insert(v, time++);
		}
	}

	public void prim(Map<Node, Node> p) {
		// put all distances to infinity
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			it.key().weight = 1e10;
			it.step();
		}
		it = nodeiterator();
		// The first node returned by the iterator becomes the root.
		it.key().weight = 0; // and set one to 0
		Heap<Node> H = new Heap<Node>();
		for (it = nodeiterator(); it.more(); it.step())
			H.insert(it.key());
		while (!H.isempty()) {
			Node u = H.extract_min();
			// update the neighbours still in the heap that are closer via u
			for (Iterator<Node, Edge> et = neighbors.find(u).iterator(); et.more(); et.step()) {
				Node v = et.key();
				Edge e = et.data();
				if (H.iselement(v) && e.weight < v.weight) {
					p.insert(v, u);
					v.weight = e.weight;
					H.decrease_key(v);
				}
			}
		}
	}

	protected void prim(Map<Node, Node> p, int steps) {
		int time = 0;
		// put all distances to infinity
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			it.key().weight = 1e10;
			it.step();
		}
		it = nodeiterator();
		it.key().weight = 0; // and set one to 0
		Heap<Node> H = new Heap<Node>();
		for (it = nodeiterator(); it.more(); it.step())
			H.insert(it.key());
		while (!H.isempty()) {
			Node u = H.extract_min();
			// update the neighbours still in the heap that are closer via u
			for (Iterator<Node, Edge> et = neighbors.find(u).iterator(); et.more(); et.step()) {
				Node v = et.key();
				Edge e = et.data();
				if (H.iselement(v) && e.weight < v.weight) {
					time++;
					// Stops before the (steps+1)-th update, leaving p partial. For example, steps
					// = 2 records two parent updates.
					if (time > steps)
						return;
					p.insert(v, u);
					v.weight = e.weight;
					H.decrease_key(v);
				}
			}
		}
	}

	public Set<Set<Node>> components() {
		Set<Node> finished = new Set<>();
		Set<Set<Node>> components = new Set<>();
		SimpleIterator<Node> it = nodeiterator();
		while (it.more()) {
			if (!finished.iselement(it.key())) {
				Set<Node> component = new Set<>();
				// Collects every node reachable from it.key() over outgoing edges.
				DFScomponent(it.key(), component);
				components.insert(component);
				finished.union(component);
			}
			it.step();
		}
		return components;
	}

	private void DFScomponent(Node u, Set<Node> component) {
		component.insert(u);
		for (Iterator<Node, Edge> adj = neighbors.find(u).iterator(); adj.more(); adj.step())
			if (!component.iselement(adj.key()))
				DFScomponent(adj.key(), component);
	}

	/*
	 * helper functions for the visualizer
	 */

	Array<GraphVisualizer2> listener = new Array<>();

	public void addListener(GraphVisualizer2 listener) {
		// Appends at the next free index.
		this.listener.set(this.listener.size(), listener);
	}

	/**
	 * Stores an existing Edge object instead of creating a new one, so its id is kept.
	 */
	void addedge(Edge e) {
		neighbors.find(e.s).insert(e.t, e);
		m++;
	}

	/**
	 * even for graphs we are using events for the visualization...
	 */
	private boolean informListener(GraphEvent e) {
		SimpleIterator<GraphVisualizer2> i = listener.iterator();
		boolean res = false;
		while (i.more()) {
			res = true;
			i.key().graphEvent(e);
			i.step();
		}
		return res;
	}

	private static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

}
