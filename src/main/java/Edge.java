/**
 * Holds a weighted edge from s to t. Each instance takes the next id from a static counter, and
 * equals and hashCode use only that id, so two edges between the same nodes stay distinct.
 * compareTo orders by weight and breaks ties by id.
 */
class Edge implements Comparable<Edge> {

	Node s;
	Node t;
	double weight;

	static int uniq = 0;
	int id = uniq++;

	public Edge(Node from, Node to) {
		s = from;
		t = to;
		weight = 0;
	}

	public Edge(Node from, Node to, double w) {
		this(from, to);
		weight = w;
	}

	public double weight() {
		return weight;
	}

	public void setweight(double w) {
		weight = w;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Edge)) {
			return false;
		}
		return (id == ((Edge) o).id);
	}

	@Override
	public int compareTo(Edge e) {
		// an edge is smaller if it has smaller weight!!
		if (weight == e.weight)
			return id - e.id;
		if (weight < e.weight)
			return -1;
		return 1;
	}

}
