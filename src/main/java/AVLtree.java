/**
 * A search tree kept AVL-balanced: at every node the heights of the two subtrees differ by at
 * most one. After each insert and delete the nodes on the path up to the root get their heights
 * recomputed, and a node out of balance is fixed by a single or a double rotation.
 */
public class AVLtree<K extends Comparable<K>, D> extends Searchtree<K, D> {

	public void insert(K k, D d) {
		int before = size;
		Treenode<K, D> n = insertnode(k, d);
		if (size > before)
			rebalance(n.parent);
	}

	public void delete(K k) {
		Treenode<K, D> n = searchpath(k);
		if (holds(n, k))
			rebalance(deletenode(n));
	}

	private int h(Treenode<K, D> n) {
		return (n == null) ? 0 : n.h;
	}

	private void update(Treenode<K, D> n) {
		n.h = 1 + Math.max(h(n.left), h(n.right));
	}

	/**
	 * walks from n up to the root, recomputing heights and rotating where a node is out of
	 * balance
	 */
	private void rebalance(Treenode<K, D> n) {
		while (n != null) {
			update(n);
			int b = h(n.right) - h(n.left);
			if (b > 1) {
				Treenode<K, D> c = n.right;
				if (h(c.left) > h(c.right)) { // right-left case: double rotation
					c = c.left;
					lift(c);
					update(c.right);
					update(c);
				}
				lift(c);
				update(n);
				update(c);
				n = c;
			} else if (b < -1) {
				Treenode<K, D> c = n.left;
				if (h(c.right) > h(c.left)) { // left-right case: double rotation
					c = c.right;
					lift(c);
					update(c.left);
					update(c);
				}
				lift(c);
				update(n);
				update(c);
				n = c;
			}
			n = n.parent;
		}
	}
}
