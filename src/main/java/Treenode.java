/**
 * A node of a binary search tree. A rotation relinks the nodes but keeps every key and data with
 * its node; it does not touch the root field of the tree, see Searchtree.repair_root.
 */
public class Treenode<K extends Comparable<K>, D> {

	K key;
	D data;
	Treenode<K, D> parent;
	Treenode<K, D> left;
	Treenode<K, D> right;

	/**
	 * the height of this subtree as last recorded by AVLtree (unused elsewhere)
	 */
	int h = 1;

	/**
	 * the priority of this node in a Treap (unused elsewhere)
	 */
	int priority;

	Treenode(K k, D d) {
		key = k;
		data = d;
	}

	/**
	 * @return the node in this subtree that holds k, or null if there is none
	 */
	public Treenode<K, D> findsubtree(K k) {
		Treenode<K, D> n = this;
		while (n != null) {
			int c = k.compareTo(n.key);
			if (c == 0)
				return n;
			n = (c < 0) ? n.left : n.right;
		}
		return null;
	}

	/**
	 * the right child takes the place of this node, which becomes its left child
	 */
	public void rotateleft() {
		Treenode<K, D> y = right, p = parent;
		right = y.left;
		if (right != null)
			right.parent = this;
		y.left = this;
		relink(p, y);
	}

	/**
	 * the left child takes the place of this node, which becomes its right child
	 */
	public void rotateright() {
		Treenode<K, D> y = left, p = parent;
		left = y.right;
		if (left != null)
			left.parent = this;
		y.right = this;
		relink(p, y);
	}

	/**
	 * puts y below p where this node was, and this node below y
	 */
	private void relink(Treenode<K, D> p, Treenode<K, D> y) {
		y.parent = p;
		if (p != null) {
			if (p.left == this)
				p.left = y;
			else
				p.right = y;
		}
		parent = y;
	}

	/**
	 * @return the number of nodes on the longest downward path; 1 for a leaf
	 */
	public int height() {
		int l = (left == null) ? 0 : left.height();
		int r = (right == null) ? 0 : right.height();
		return 1 + Math.max(l, r);
	}
}
