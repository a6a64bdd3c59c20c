import java.awt.Color;

/**
 * Makes the events that tell a visualizer how a drawing changes.
 */
public class EventCreator {

	public static GraphEvent labelNode(Node v, String label) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.LabelNode);
		e.node = v;
		e.label = label;
		return e;
	}

	public static GraphEvent highlight(Node v, Color c) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.Highlight);
		e.node = v;
		e.color = c;
		return e;
	}

	public static GraphEvent highlight(Edge edge, Color c) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.Highlight);
		e.edge = edge;
		e.color = c;
		return e;
	}

	public static GraphEvent unhighlight(Node v) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.Unhighlight);
		e.node = v;
		return e;
	}

	/**
	 * the name of v has changed
	 */
	public static GraphEvent updateData(Node v) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.UpdateData);
		e.node = v;
		return e;
	}

	public static GraphEvent newNode(Node v) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.NewNode);
		e.node = v;
		return e;
	}

	public static GraphEvent deleteNode(Node v) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.DeleteNode);
		e.node = v;
		return e;
	}

	public static GraphEvent newEdge(Edge edge) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.NewEdge);
		e.edge = edge;
		return e;
	}

	/**
	 * @param edge the edge to delete; null deletes every edge
	 */
	public static GraphEvent deleteEdge(Edge edge) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.DeleteEdge);
		e.edge = edge;
		return e;
	}

	/**
	 * the nodes have new points
	 */
	public static GraphEvent move() {
		return new GraphEvent(GraphEvent.Type.Move);
	}

	public static GraphEvent newLine(Point from, Point to) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.NewLine);
		e.from = from;
		e.to = to;
		return e;
	}

	public static GraphEvent dropLines() {
		return new GraphEvent(GraphEvent.Type.DropLines);
	}

	/**
	 * a search in a map structure passes the key k (null: the head of a skip list)
	 */
	public static GraphEvent visit(Object k) {
		GraphEvent e = new GraphEvent(GraphEvent.Type.KeyVisited);
		e.key = k;
		return e;
	}

	/**
	 * a map structure has changed its shape: a key came or went, or a rotation was made
	 */
	public static GraphEvent changed() {
		return new GraphEvent(GraphEvent.Type.ShapeChanged);
	}
}
