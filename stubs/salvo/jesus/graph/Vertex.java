/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph;

/**
 * A vertex of a graph; it carries no data, the visual layer gives it position and text.
 */
public class Vertex {
}
