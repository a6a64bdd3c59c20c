/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph;

/**
 * An edge from one vertex to another with a weight (1 in an unweighted graph).
 */
public class DirectedEdge {
	private final Vertex from;
	private final Vertex to;
	private final double weight;

	DirectedEdge(Vertex from, Vertex to, double weight) {
		this.from = from;
		this.to = to;
		this.weight = weight;
	}

	public Vertex getFrom() {
		return from;
	}

	public Vertex getTo() {
		return to;
	}

	public double getWeight() {
		return weight;
	}
}
