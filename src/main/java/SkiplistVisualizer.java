import java.awt.Color;

/**
 * Shows a skip list on a VisualizationManager: a column of circles for each tower, the header on
 * the left, and a line for each link on every level. The towers a search passes turn yellow, and
 * after an insert or delete the list is drawn anew. Each step stays on the screen for half a
 * second.
 */
public class SkiplistVisualizer<K extends Comparable<K>> implements EventListener {

	private final Skiplist<K, ?> list;
	private final VisualizationManager vis;
	// the circles of each key's tower, bottom up; the header's under null
	private Map<K, Array<Node>> towers;
	private Array<Node> head;

	public SkiplistVisualizer(Skiplist<K, ?> list, VisualizationManager vis) {
		this.list = list;
		this.vis = vis;
		update(list);
		list.addListener(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void stateChanged(GraphEvent e) {
		if (e.getType() == GraphEvent.Type.KeyVisited) {
			if (e.key == null)
				update(list); // a new search starts at the header
			Array<Node> t = (e.key == null) ? head : towers.find((K) e.key);
			if (t != null)
				for (int l = 0; l < t.size(); l++)
					vis.stateChanged(EventCreator.highlight(t.get(l), Color.YELLOW));
			ArrayVisualizer.sleep(500);
		} else if (e.getType() == GraphEvent.Type.ShapeChanged) {
			update(list);
			ArrayVisualizer.sleep(500);
		}
	}

	/**
	 * draws the list anew: tower i stands at x = 30 + 50 i, level l at y = 400 - 40 l
	 */
	private <D> void update(Skiplist<K, D> l) {
		GeoGraph g = new GeoGraph();
		towers = new Hashtable<K, Array<Node>>();
		Map<Skiplist<K, D>.Item, Array<Node>> column = new Hashtable<Skiplist<K, D>.Item, Array<Node>>();
		int x = 30;
		for (Skiplist<K, D>.Item i = l.head; i != null; i = i.next[0], x += 50) {
			Array<Node> t = new Array<Node>();
			for (int h = 0; h < i.next.length; h++) {
				Node v = g.addnode();
				v.name = (i == l.head) ? "" : "" + i.key;
				g.setpoint(v, new Point(x, 400 - 40 * h));
				t.set(h, v);
			}
			column.insert(i, t);
			if (i == l.head)
				head = t;
			else
				towers.insert(i.key, t);
		}
		for (Skiplist<K, D>.Item i = l.head; i != null; i = i.next[0])
			for (int h = 0; h < i.next.length; h++)
				if (i.next[h] != null)
					g.addedge(column.find(i).get(h), column.find(i.next[h]).get(h));
		vis.newGraph(g);
	}
}
