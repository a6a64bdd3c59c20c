import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Draws a GeoGraph on its canvas, nodes as circles with their name at their points (in pixels),
 * edges as lines, and carries out the events of EventCreator on the drawing. Events come from a
 * worker thread and painting runs on the Swing thread, so both hold the manager's lock.
 */
public class VisualizationManager implements EventListener {

	static final int R = 13; // node radius

	GeoGraph graph = new GeoGraph();
	Set<Node> shown;
	Map<Node, Point> at;
	Map<Node, Color> color;
	List<Edge, Edge> edges;
	List<Integer, Point[]> lines;

	public final JPanel canvas = new JPanel() {
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			draw((Graphics2D) g);
		}
	};

	public VisualizationManager() {
		canvas.setBackground(Color.WHITE);
		canvas.setPreferredSize(new Dimension(800, 500));
		newGraph(graph);
	}

	/**
	 * shows g instead of the graph before, with every node at its point and every edge
	 */
	public synchronized void newGraph(GeoGraph g) {
		graph = g;
		shown = new Set<Node>();
		at = new Hashtable<Node, Point>();
		color = new Hashtable<Node, Color>();
		edges = new List<Edge, Edge>();
		lines = new List<Integer, Point[]>();
		for (SimpleIterator<Node> it = g.nodeiterator(); it.more(); it.step())
			addnode(it.key());
		for (Graph.EdgeIterator it = g.edgeiterator(); it.more(); it.step())
			edges.insert(it.key(), it.key());
		canvas.repaint();
	}

	private void addnode(Node v) {
		shown.insert(v);
		Point p = graph.point(v);
		at.insert(v, (p == null) ? new Point(0, 0) : new Point(p.x, p.y));
	}

	@Override
	public void stateChanged(GraphEvent e) {
		if (e.getType() == GraphEvent.Type.Move) {
			move();
			return;
		}
		synchronized (this) {
			switch (e.getType()) {
			case Highlight:
				color.insert(e.node, e.color);
				break;
			case Unhighlight:
				color.delete(e.node);
				break;
			case NewNode:
				addnode(e.node);
				break;
			case DeleteNode:
				// a Set cannot forget, so the node is left out by giving it no point
				at.delete(e.node);
				break;
			case NewEdge:
				edges.insert(e.edge, e.edge);
				break;
			case DeleteEdge:
				if (e.edge == null)
					edges = new List<Edge, Edge>();
				else
					edges.delete(e.edge);
				break;
			case NewLine:
				lines.insert(lines.size(), new Point[] { e.from, e.to });
				break;
			case DropLines:
				lines = new List<Integer, Point[]>();
				break;
			default:
				// UpdateData needs nothing but the repaint: the name is read when painting.
			}
		}
		canvas.repaint();
	}

	/**
	 * moves the nodes to their current points in a few small steps
	 */
	private void move() {
		final int steps = 10;
		for (int s = 1; s <= steps; s++) {
			synchronized (this) {
				for (SimpleIterator<Node> it = shown.iterator(); it.more(); it.step()) {
					Node v = it.key();
					Point from = at.find(v), to = graph.point(v);
					if (from != null && to != null)
						at.insert(v, new Point(from.x + (to.x - from.x) / (steps - s + 1),
								from.y + (to.y - from.y) / (steps - s + 1)));
				}
			}
			canvas.repaint();
			ArrayVisualizer.sleep(30);
		}
	}

	private synchronized void draw(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.BLACK);
		for (Iterator<Edge, Edge> it = edges.iterator(); it.more(); it.step()) {
			Point p = at.find(it.key().s), q = at.find(it.key().t);
			if (p != null && q != null)
				g.drawLine((int) p.x, (int) p.y, (int) q.x, (int) q.y);
		}
		for (Iterator<Integer, Point[]> it = lines.iterator(); it.more(); it.step()) {
			Point[] l = it.data();
			g.drawLine((int) l[0].x, (int) l[0].y, (int) l[1].x, (int) l[1].y);
		}
		FontMetrics fm = g.getFontMetrics();
		for (SimpleIterator<Node> it = shown.iterator(); it.more(); it.step()) {
			Node v = it.key();
			Point p = at.find(v);
			if (p == null)
				continue;
			int x = (int) p.x, y = (int) p.y;
			Color c = color.find(v);
			g.setColor(c == null ? Color.WHITE : c);
			g.fillOval(x - R, y - R, 2 * R, 2 * R);
			g.setColor(Color.BLACK);
			g.drawOval(x - R, y - R, 2 * R, 2 * R);
			g.drawString(v.name, x - fm.stringWidth(v.name) / 2, y + fm.getAscent() / 2 - 1);
		}
	}
}
