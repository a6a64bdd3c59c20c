/**
 * Draws a search tree as an MPGraph. The tree is read when a graph is asked for, so a visualizer
 * built on an empty tree shows the keys inserted later.
 *
 * Layout: every node gets its own column in key order (in-order), so keys run from left to right
 * and a rotation moves nodes only up or down. Columns stand s apart, where s spreads the tree
 * over width (s = width/(n-1) for n nodes), but s is at most width/4, so that a tree of two to
 * four nodes does not sprawl, and at least sep/2, so that two children of one parent, which have
 * their parent's column between them, stand at least sep apart. Two nodes on one level always
 * have another column between them, so they too stand at least 2s apart. The root is at y = 0 and
 * each level lies levelheight lower. Coordinates are in units of u, as MPGraph.mppoints expects.
 */
public class TheSearchtreeVisualizer<K extends Comparable<K>, D> {

	Searchtree<K, D> t;

	public TheSearchtreeVisualizer(Searchtree<K, D> t) {
		this.t = t;
	}

	/**
	 * @return a graph with one node per key (entered in h as key -> node) and an edge from each
	 *         parent to each of its children
	 */
	public MPGraph graph(double width, double levelheight, double sep, Map<K, Node> h) {
		return build(false, width, levelheight, sep, h);
	}

	/**
	 * as graph, plus a node for every empty subtree; these nodes are not entered in h, and an
	 * empty tree gives a single such node
	 */
	public MPGraph extended_graph(double width, double levelheight, double sep, Map<K, Node> h) {
		return build(true, width, levelheight, sep, h);
	}

	/**
	 * prints a clockwise half-circle arrow over k's node, marking a right rotation there
	 */
	public void mp_rightrotate(K k, MPGraph G, Map<K, Node> h) {
		mprotate(k, G, h, "reverse halfcircle");
	}

	/**
	 * prints a counter-clockwise half-circle arrow over k's node, marking a left rotation there
	 */
	public void mp_leftrotate(K k, MPGraph G, Map<K, Node> h) {
		mprotate(k, G, h, "halfcircle");
	}

	/**
	 * halfcircle runs counter-clockwise from the right over the top to the left. Its radius is
	 * 1.2r, so it clears a node border of radius 0.5r. It is called after mppoints, which gives
	 * the node its z name.
	 */
	void mprotate(K k, MPGraph G, Map<K, Node> h, String arc) {
		System.out.println("drawarrow (" + arc + ") scaled 2.4r shifted (" + G.getpos(h.find(k)) + ")"
			+ " withpen pencircle scaled 1pt;");
	}

	MPGraph build(boolean extended, double width, double levelheight, double sep, Map<K, Node> h) {
		MPGraph G = new MPGraph();
		int n = count(t.root, extended);
		double s = 0;
		if (n > 1)
			s = Math.max(sep / 2, Math.min(width / (n - 1), width / 4));
		int[] column = { 0 };
		add(G, t.root, null, 0, extended, s, levelheight, column, h);
		return G;
	}

	/**
	 * @return the number of nodes drawn for subtree v
	 */
	int count(Treenode<K, D> v, boolean extended) {
		if (v == null)
			return extended ? 1 : 0;
		return 1 + count(v.left, extended) + count(v.right, extended);
	}

	/**
	 * Adds the nodes of subtree v in preorder, so the root comes first and becomes z[0], but
	 * gives them columns in order. column holds the next free column.
	 */
	void add(MPGraph G, Treenode<K, D> v, Node parent, int depth, boolean extended, double s,
			double levelheight, int[] column, Map<K, Node> h) {
		if (v == null && !extended)
			return;
		Node u = G.addnode();
		if (parent != null)
			G.addedge(parent, u);
		if (v != null) {
			h.insert(v.key, u);
			G.setlabel(u, "" + v.key);
			add(G, v.left, u, depth + 1, extended, s, levelheight, column, h);
		} else
			G.setlabel(u, "");
		G.setpoint(u, new Point(column[0]++ * s, -depth * levelheight));
		if (v != null)
			add(G, v.right, u, depth + 1, extended, s, levelheight, column, h);
	}
}
