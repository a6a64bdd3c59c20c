/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph;

/**
 * A graph of vertices and directed edges.
 */
public interface DirectedGraph {

	Vertex addVertex();

	/**
	 * removes v together with all edges at v
	 */
	void remove(Vertex v);

	/**
	 * @return a new edge (from,to) of weight 1
	 */
	DirectedEdge addEdge(Vertex from, Vertex to);

	void remove(DirectedEdge e);
}
