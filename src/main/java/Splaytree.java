/**
 * A self-adjusting search tree: each access splays the node it reaches to the root by zig,
 * zig-zig and zig-zag steps (bottom-up splaying).
 */
public class Splaytree<K extends Comparable<K>, D> extends Searchtree<K, D> {

	/**
	 * lifts x until its parent is top (null: until x is the root)
	 */
	private void splay(Treenode<K, D> x, Treenode<K, D> top) {
		while (x.parent != top) {
			Treenode<K, D> p = x.parent, g = p.parent;
			if (g == top) // zig
				lift(x);
			else if ((g.left == p) == (p.left == x)) { // zig-zig
				lift(p);
				lift(x);
			} else { // zig-zag
				lift(x);
				lift(x);
			}
		}
	}

	/**
	 * splays the node with k, or the last node of the search path when k is absent
	 */
	public D find(K k) {
		Treenode<K, D> n = searchpath(k);
		if (n == null)
			return null;
		splay(n, null);
		return holds(n, k) ? n.data : null;
	}

	/**
	 * splays the new or present node of k
	 */
	public void insert(K k, D d) {
		splay(insertnode(k, d), null);
	}

	/**
	 * splays k to the root and removes it; the largest key of the left subtree is splayed to
	 * the top of that subtree and gets the right subtree as its right child. When k is absent
	 * the last node of the search path is splayed.
	 */
	public void delete(K k) {
		Treenode<K, D> n = searchpath(k);
		if (n == null)
			return;
		splay(n, null);
		if (!holds(n, k))
			return;
		if (n.left != null) {
			Treenode<K, D> m = n.left;
			while (m.right != null)
				m = m.right;
			splay(m, n);
			// m has no right child, so lifting it above n leaves n with only the right subtree,
			// which removenode then hangs on m
			lift(m);
		}
		removenode(n);
	}
}
