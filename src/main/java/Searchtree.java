/**
 * An unbalanced binary search tree: smaller keys to the left, larger keys to the right.
 * All nodes are made in newnode, unlinked in removenode, and rotated only by
 * Treenode.rotateleft and Treenode.rotateright (through lift in the subclasses).
 */
public class Searchtree<K extends Comparable<K>, D> implements Map<K, D> {

	public Treenode<K, D> root;
	int size = 0;
	Array<EventListener> listener = new Array<EventListener>();

	public void addListener(EventListener l) {
		listener.set(listener.size(), l);
	}

	/**
	 * tells every listener of e; without listeners the events are not even made
	 */
	void inform(GraphEvent e) {
		for (int i = 0; i < listener.size(); i++)
			listener.get(i).stateChanged(e);
	}

	/**
	 * @return the node holding k, or else the last node on the search path for k; null for an
	 *         empty tree
	 */
	Treenode<K, D> searchpath(K k) {
		Treenode<K, D> n = root, last = null;
		while (n != null) {
			last = n;
			if (listener.size() > 0)
				inform(EventCreator.visit(n.key));
			int c = k.compareTo(n.key);
			if (c == 0)
				break;
			n = (c < 0) ? n.left : n.right;
		}
		return last;
	}

	/**
	 * whether n is a node holding k
	 */
	boolean holds(Treenode<K, D> n, K k) {
		return n != null && k.compareTo(n.key) == 0;
	}

	/**
	 * makes a node for k and d and hangs it below p, or makes it the root when p is null
	 */
	Treenode<K, D> newnode(K k, D d, Treenode<K, D> p) {
		Treenode<K, D> n = makenode(k, d);
		n.parent = p;
		if (p == null)
			root = n;
		else if (k.compareTo(p.key) < 0)
			p.left = n;
		else
			p.right = n;
		size++;
		if (listener.size() > 0)
			inform(EventCreator.changed());
		return n;
	}

	/**
	 * @return a new node for k and d, not yet linked
	 */
	Treenode<K, D> makenode(K k, D d) {
		return new Treenode<K, D>(k, d);
	}

	/**
	 * unlinks n, which has at most one child; the child takes its place
	 * 
	 * @return the former parent of n
	 */
	Treenode<K, D> removenode(Treenode<K, D> n) {
		Treenode<K, D> c = (n.left != null) ? n.left : n.right, p = n.parent;
		if (c != null)
			c.parent = p;
		if (p == null)
			root = c;
		else if (p.left == n)
			p.left = c;
		else
			p.right = c;
		n.parent = n.left = n.right = null;
		size--;
		if (listener.size() > 0)
			inform(EventCreator.changed());
		return p;
	}

	/**
	 * stores d under k
	 * 
	 * @return the node that holds k, new or not
	 */
	Treenode<K, D> insertnode(K k, D d) {
		Treenode<K, D> n = searchpath(k);
		if (holds(n, k)) {
			n.data = d;
			return n;
		}
		return newnode(k, d, n);
	}

	/**
	 * removes the key of n: a node with two children takes key and data of its in-order
	 * predecessor, whose node is removed instead
	 * 
	 * @return the parent of the node object that was unlinked
	 */
	Treenode<K, D> deletenode(Treenode<K, D> n) {
		if (n.left != null && n.right != null) {
			Treenode<K, D> m = n.left;
			while (m.right != null)
				m = m.right;
			n.key = m.key;
			n.data = m.data;
			n = m;
		}
		return removenode(n);
	}

	/**
	 * lifts n one level by a rotation at its parent and keeps root right
	 */
	void lift(Treenode<K, D> n) {
		Treenode<K, D> p = n.parent;
		if (p.left == n)
			p.rotateright();
		else
			p.rotateleft();
		if (root == p)
			root = n;
		if (listener.size() > 0)
			inform(EventCreator.changed());
	}

	/**
	 * moves root up to the topmost node, after rotations done from outside
	 */
	public void repair_root() {
		if (root != null)
			while (root.parent != null)
				root = root.parent;
	}

	public void insert(K k, D d) {
		insertnode(k, d);
	}

	public D find(K k) {
		Treenode<K, D> n = searchpath(k);
		return holds(n, k) ? n.data : null;
	}

	public void delete(K k) {
		Treenode<K, D> n = searchpath(k);
		if (holds(n, k))
			deletenode(n);
	}

	public boolean iselement(K k) {
		return holds(searchpath(k), k);
	}

	public int size() {
		return size;
	}

	/**
	 * walks the keys in ascending order; the tree must not change meanwhile
	 */
	public Iterator<K, D> iterator() {
		return new Iterator<K, D>() {
			Treenode<K, D> n = leftmost(root);

			Treenode<K, D> leftmost(Treenode<K, D> m) {
				if (m != null)
					while (m.left != null)
						m = m.left;
				return m;
			}

			public boolean more() {
				return n != null;
			}

			public void step() {
				if (n.right != null) {
					n = leftmost(n.right);
					return;
				}
				while (n.parent != null && n.parent.right == n)
					n = n.parent;
				n = n.parent;
			}

			public K key() {
				return n.key;
			}

			public D data() {
				return n.data;
			}
		};
	}

	public SimpleIterator<K> simpleiterator() {
		return iterator();
	}

	/**
	 * replaces the tree by an optimal search tree for keys[1..n] (ascending), where key i is
	 * searched with weight p[i] and a key between keys[i] and keys[i+1] with weight q[i]
	 * (q[0] below keys[1], q[n] above keys[n]); the data are null
	 */
	public void opt_searchtree(int n, Array<K> keys, Array<Double> p, Array<Double> q) {
		optimal(n, keys, p, q, false);
	}

	/**
	 * as opt_searchtree, and prints the tables w, e and root to standard error
	 */
	public void opt_searchtree_with_output(int n, Array<K> keys, Array<Double> p, Array<Double> q) {
		optimal(n, keys, p, q, true);
	}

	/**
	 * the dynamic program: for 1 <= i <= n+1 and i-1 <= j <= n, w[i][j] is the weight of keys
	 * i..j with their gaps, e[i][j] the least expected search cost of a tree for them, and
	 * root[i][j] the smallest root that attains it
	 */
	private void optimal(int n, Array<K> keys, Array<Double> p, Array<Double> q, boolean output) {
		double[][] e = new double[n + 2][n + 1];
		double[][] w = new double[n + 2][n + 1];
		int[][] r = new int[n + 2][n + 1];
		for (int i = 1; i <= n + 1; i++)
			e[i][i - 1] = w[i][i - 1] = q.get(i - 1);
		for (int l = 1; l <= n; l++)
			for (int i = 1; i + l - 1 <= n; i++) {
				int j = i + l - 1;
				w[i][j] = w[i][j - 1] + p.get(j) + q.get(j);
				e[i][j] = Double.POSITIVE_INFINITY;
				for (int k = i; k <= j; k++) {
					double t = e[i][k - 1] + e[k + 1][j] + w[i][j];
					if (t < e[i][j]) {
						e[i][j] = t;
						r[i][j] = k;
					}
				}
			}
		if (output) {
			printtable("w", n, w);
			printtable("e", n, e);
			System.err.println("root[i][j] (row i, column j):");
			for (int i = 1; i <= n; i++) {
				StringBuilder s = new StringBuilder(String.format("%3d:", i));
				for (int j = 1; j <= n; j++)
					s.append(j < i ? "    " : String.format("%4d", r[i][j]));
				System.err.println(s);
			}
		}
		root = null;
		size = 0;
		build(1, n, null, keys, r);
	}

	private void printtable(String name, int n, double[][] t) {
		System.err.println(name + "[i][j] (row i, column j = 0.." + n + "):");
		for (int i = 1; i <= n + 1; i++) {
			StringBuilder s = new StringBuilder(String.format("%3d:", i));
			for (int j = 0; j <= n; j++)
				s.append(j < i - 1 ? "         " : String.format(" %8.4f", t[i][j]));
			System.err.println(s);
		}
	}

	/**
	 * hangs the optimal tree for keys i..j below parent
	 */
	private void build(int i, int j, Treenode<K, D> parent, Array<K> keys, int[][] r) {
		if (i > j)
			return;
		int k = r[i][j];
		Treenode<K, D> n = newnode(keys.get(k), null, parent);
		build(i, k - 1, n, keys, r);
		build(k + 1, j, n, keys, r);
	}
}
