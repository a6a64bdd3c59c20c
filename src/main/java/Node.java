/**
 * Graph vertex numbered by a static counter; the number drives name, equality and hash, and orders
 * nodes of equal weight.
 */
class Node implements Comparable<Node> {

    String name;
    double weight;
    static int uniq = 0;
    /**
     * Set before the constructor body runs, so f matches the number in name; the first node gets f
     * 0 and name ":0".
     */
    int f = uniq;
    
    public Node() {
        name = ":" + uniq++;
        weight = 0;
    }
    
    public Node(double w) {
        this();
        weight = w;
    }
    
    @Override
    public String toString() {
        return name;
    }
    
    @Override
    public int hashCode() {
        return f;
    }
    
    @Override
    public boolean equals (Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Node))
            return false;
        return f == ((Node) o).f;
    }    

    public int compareTo(Node n) {
        if (weight == n.weight) return f-n.f;
        if (weight < n.weight) return -1;
        else return 1;
    }

}
