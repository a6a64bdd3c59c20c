/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph;

/**
 * A directed graph whose edges carry weights of their own.
 */
public interface WeightedGraph extends DirectedGraph {

	DirectedEdge addEdge(Vertex from, Vertex to, double weight);
}
