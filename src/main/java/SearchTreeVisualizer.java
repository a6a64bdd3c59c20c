import java.awt.Color;

/**
 * Shows a search tree on a VisualizationManager and follows it step by step: the keys a search
 * visits turn yellow, a new key appears green where it goes, and after a rotation or a deletion
 * the nodes move to their new places. Each step stays on the screen for half a second.
 */
public class SearchTreeVisualizer<K extends Comparable<K>> implements EventListener {

	private final Searchtree<K, ?> tree;
	private final VisualizationManager vis;
	private final GeoGraph graph = new GeoGraph();
	// the node drawn for each key in the tree
	private Map<K, Node> nodes = new Hashtable<K, Node>();
	private List<Node, Node> marked = new List<Node, Node>();

	public SearchTreeVisualizer(Searchtree<K, ?> tree, VisualizationManager vis) {
		this.tree = tree;
		this.vis = vis;
		vis.newGraph(graph);
		update();
		tree.addListener(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void stateChanged(GraphEvent e) {
		if (e.getType() == GraphEvent.Type.KeyVisited) {
			// a search starts at the root, so the path of the last one is cleared
			if (tree.root != null && tree.root.key.equals(e.key))
				unmark();
			mark(nodes.find((K) e.key), Color.YELLOW);
			ArrayVisualizer.sleep(500);
		} else if (e.getType() == GraphEvent.Type.ShapeChanged) {
			unmark();
			update();
			ArrayVisualizer.sleep(500);
		}
	}

	private void mark(Node v, Color c) {
		if (v != null) {
			vis.stateChanged(EventCreator.highlight(v, c));
			marked.insert(v, v);
		}
	}

	private void unmark() {
		for (Iterator<Node, Node> it = marked.iterator(); it.more(); it.step())
			vis.stateChanged(EventCreator.unhighlight(it.key()));
		marked = new List<Node, Node>();
	}

	/**
	 * brings the drawing in line with the tree: new keys get a node, keys that went lose theirs,
	 * the edges are drawn anew and every node moves to its place
	 */
	private void update() {
		Map<K, Node> now = new Hashtable<K, Node>();
		vis.stateChanged(EventCreator.deleteEdge(null));
		layout(tree.root, 0, new int[] { 0 }, Math.min(50.0, 900.0 / (tree.size() + 1)), now);
		for (Iterator<K, Node> it = nodes.iterator(); it.more(); it.step())
			if (!now.iselement(it.key()))
				vis.stateChanged(EventCreator.deleteNode(it.data()));
		nodes = now;
		vis.stateChanged(EventCreator.move());
	}

	/**
	 * places the subtree of n in order, rank[0] counting the keys placed so far, and draws its
	 * edges
	 */
	private <D> void layout(Treenode<K, D> n, int depth, int[] rank, double dx, Map<K, Node> now) {
		if (n == null)
			return;
		layout(n.left, depth + 1, rank, dx, now);
		Node v = nodes.find(n.key);
		String name = (tree instanceof Treap) ? n.key + ":" + n.priority : "" + n.key;
		Point p = new Point(30 + dx * (++rank[0]), 40 + 55 * depth);
		if (v == null) {
			v = graph.addnode();
			v.name = name;
			graph.setpoint(v, p);
			vis.stateChanged(EventCreator.newNode(v));
			mark(v, Color.GREEN);
		} else {
			graph.setpoint(v, p);
			v.name = name;
			vis.stateChanged(EventCreator.updateData(v));
		}
		now.insert(n.key, v);
		layout(n.right, depth + 1, rank, dx, now);
		if (n.left != null)
			vis.stateChanged(EventCreator.newEdge(new Edge(v, now.find(n.left.key))));
		if (n.right != null)
			vis.stateChanged(EventCreator.newEdge(new Edge(v, now.find(n.right.key))));
	}
}
