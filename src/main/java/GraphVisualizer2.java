import java.awt.Color;

import salvo.jesus.graph.visual.VisualEdge;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

/**
 * Shows what an algorithm on a Graph does on the drawing it was made from: node labels become
 * vertex texts, highlights colour vertices and edges.
 */
public class GraphVisualizer2 {

	VisualGraph vg;
	Map<Node, VisualVertex> vertices = new Hashtable<>();
	Map<Edge, VisualEdge> edges = new Hashtable<>();

	GraphVisualizer2(VisualGraph vg) {
		this.vg = vg;
	}

	/**
	 * Builds a Graph with a node per vertex and an edge per visual edge, listened to by a new
	 * GraphVisualizer2. Texts and colours of an earlier run are cleared; start stays green.
	 * 
	 * @return the graph and the node of start (null when start is null)
	 */
	static Pair<Graph, Node> visualize(VisualGraph vg, VisualVertex start) {
		Graph graph = new Graph();
		GraphVisualizer2 gv = new GraphVisualizer2(vg);
		Map<VisualVertex, Node> nodes = new Hashtable<>();
		for (VisualVertex v : vg.getVisualVertices()) {
			Node u = graph.addnode();
			nodes.insert(v, u);
			gv.vertices.insert(u, v);
			v.setText("");
			v.setFillcolor(v == start ? Color.GREEN : Color.WHITE);
		}
		for (VisualEdge e : vg.getVisualEdges()) {
			Node u = nodes.find(e.getFrom()), v = nodes.find(e.getTo());
			Edge edge = new Edge(u, v, e.getWeight());
			graph.addedge(edge);
			gv.edges.insert(edge, e);
			e.setColor(Color.BLACK);
		}
		graph.addListener(gv);
		vg.repaint();
		return new Pair<>(graph, (start == null) ? null : nodes.find(start));
	}

	public void graphEvent(GraphEvent e) {
		switch (e.getType()) {
		case LabelNode:
			vertices.find(e.node).setText(e.label);
			break;
		case Highlight:
			if (e.node != null)
				vertices.find(e.node).setFillcolor(e.color);
			else
				edges.find(e.edge).setColor(e.color);
			break;
		default:
			return;
		}
		vg.repaint();
	}
}
