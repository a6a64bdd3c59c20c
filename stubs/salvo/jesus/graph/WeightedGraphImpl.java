/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph;

public class WeightedGraphImpl extends DirectedGraphImpl implements WeightedGraph {

	public DirectedEdge addEdge(Vertex from, Vertex to, double weight) {
		return add(new DirectedEdge(from, to, weight));
	}
}
