/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps vertices and edges in lists, in the order they were added. The editor changes the graph
 * on the Swing thread while an algorithm may read it, so the methods are synchronized.
 */
public class DirectedGraphImpl implements DirectedGraph {
	private final List<Vertex> vertices = new ArrayList<>();
	private final List<DirectedEdge> edges = new ArrayList<>();

	public synchronized Vertex addVertex() {
		Vertex v = new Vertex();
		vertices.add(v);
		return v;
	}

	public synchronized void remove(Vertex v) {
		vertices.remove(v);
		edges.removeIf(e -> e.getFrom() == v || e.getTo() == v);
	}

	public DirectedEdge addEdge(Vertex from, Vertex to) {
		return add(new DirectedEdge(from, to, 1));
	}

	synchronized DirectedEdge add(DirectedEdge e) {
		edges.add(e);
		return e;
	}

	public synchronized void remove(DirectedEdge e) {
		edges.remove(e);
	}
}
