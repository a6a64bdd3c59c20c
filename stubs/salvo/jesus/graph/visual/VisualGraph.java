/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import salvo.jesus.graph.DirectedGraph;
import salvo.jesus.graph.WeightedGraph;

/**
 * The drawing of a graph: a VisualVertex per vertex and a VisualEdge per edge. Changes go through
 * here, so the graph and its drawing stay alike.
 */
public class VisualGraph {
	private final DirectedGraph graph;
	private final List<VisualVertex> vertices = new ArrayList<>();
	private final List<VisualEdge> edges = new ArrayList<>();
	private volatile Component component;

	public VisualGraph(DirectedGraph graph) {
		this.graph = graph;
	}

	/**
	 * whether the edges carry weights of their own (then they are drawn)
	 */
	public boolean isWeighted() {
		return graph instanceof WeightedGraph;
	}

	public synchronized VisualVertex addVertex(int x, int y) {
		VisualVertex v = new VisualVertex(graph.addVertex(), x, y);
		vertices.add(v);
		return v;
	}

	/**
	 * adds the edge (from,to), with weight w in a weighted graph and 1 otherwise. There is at most
	 * one edge (from,to): an existing one is kept and returned.
	 */
	public synchronized VisualEdge addEdge(VisualVertex from, VisualVertex to, double w) {
		for (VisualEdge e : edges)
			if (e.getFrom() == from && e.getTo() == to)
				return e;
		VisualEdge e = new VisualEdge(isWeighted() ? ((WeightedGraph) graph).addEdge(from.vertex, to.vertex, w)
				: graph.addEdge(from.vertex, to.vertex), from, to);
		edges.add(e);
		return e;
	}

	/**
	 * removes v with its edges
	 */
	public synchronized void remove(VisualVertex v) {
		graph.remove(v.vertex);
		vertices.remove(v);
		edges.removeIf(e -> e.getFrom() == v || e.getTo() == v);
	}

	public synchronized void remove(VisualEdge e) {
		graph.remove(e.edge);
		edges.remove(e);
	}

	public synchronized List<VisualVertex> getVisualVertices() {
		return new ArrayList<>(vertices);
	}

	public synchronized List<VisualEdge> getVisualEdges() {
		return new ArrayList<>(edges);
	}

	/**
	 * @return the topmost vertex at (x,y) other than except, or null
	 */
	public synchronized VisualVertex vertexAt(int x, int y, VisualVertex except) {
		for (int i = vertices.size() - 1; i >= 0; i--)
			if (vertices.get(i) != except && vertices.get(i).contains(x, y))
				return vertices.get(i);
		return null;
	}

	/**
	 * @return an edge whose arrow passes (x,y), or null
	 */
	public synchronized VisualEdge edgeAt(int x, int y) {
		for (VisualEdge e : edges)
			if (e.near(x, y))
				return e;
		return null;
	}

	void setComponent(Component c) {
		component = c;
	}

	/**
	 * repaints the component that shows this graph; any thread may call it
	 */
	public void repaint() {
		Component c = component;
		if (c != null)
			c.repaint();
	}
}
