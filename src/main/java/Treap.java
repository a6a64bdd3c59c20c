import java.util.Random;

/**
 * A search tree whose nodes also carry priorities, kept in heap order with the largest priority
 * on top. A new key gets a random priority from 0 to 999, which makes the tree shape that of a
 * random search tree.
 */
public class Treap<K extends Comparable<K>, D> extends Searchtree<K, D> {

	private Random random;

	public Treap() {
		random = new Random();
	}

	/**
	 * the priorities come from a Random with this seed, so the trees repeat
	 */
	public Treap(int seed) {
		random = new Random(seed);
	}

	/**
	 * a present key gets the new data and keeps its priority
	 */
	public void insert(K k, D d) {
		rise(insertnode(k, d));
	}

	/**
	 * stores d under the absent key k with the given priority
	 */
	public void insert(K k, D d, int priority) {
		Treenode<K, D> n = insertnode(k, d);
		n.priority = priority;
		rise(n);
	}

	/**
	 * a new node has its random priority before the listeners hear of it
	 */
	Treenode<K, D> makenode(K k, D d) {
		Treenode<K, D> n = super.makenode(k, d);
		n.priority = random.nextInt(1000);
		return n;
	}

	/**
	 * @return the priority of k, or -1 when k is absent
	 */
	public int getpriority(K k) {
		Treenode<K, D> n = searchpath(k);
		return holds(n, k) ? n.priority : -1;
	}

	/**
	 * rotates the node of k down, lifting its child of higher priority, until it is a leaf,
	 * and then removes it
	 */
	public void delete(K k) {
		Treenode<K, D> n = searchpath(k);
		if (!holds(n, k))
			return;
		for (Treenode<K, D> c = higherchild(n); c != null; c = higherchild(n))
			lift(c);
		removenode(n);
	}

	/**
	 * lifts n while its parent has a smaller priority
	 */
	private void rise(Treenode<K, D> n) {
		while (n.parent != null && n.parent.priority < n.priority)
			lift(n);
	}

	/**
	 * @return the child of n with the higher priority, the only child, or null for a leaf
	 */
	private Treenode<K, D> higherchild(Treenode<K, D> n) {
		if (n.left == null)
			return n.right;
		if (n.right == null)
			return n.left;
		return (n.left.priority >= n.right.priority) ? n.left : n.right;
	}
}
