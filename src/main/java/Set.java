/**
 * A set that remembers the order in which its elements came in; iteration follows that order.
 */
public class Set<T> {

	Hashtable<T, T> member = new Hashtable<T, T>();
	Array<T> order = new Array<T>();

	public void insert(T x) {
		if (!member.iselement(x)) {
			member.insert(x, x);
			order.set(order.size(), x);
		}
	}

	public boolean iselement(T x) {
		return member.iselement(x);
	}

	public SimpleIterator<T> iterator() {
		return order.iterator();
	}

	/**
	 * adds every element of s to this set
	 */
	public void union(Set<T> s) {
		for (SimpleIterator<T> it = s.iterator(); it.more(); it.step())
			insert(it.key());
	}

	public Array<T> array() {
		Array<T> res = new Array<T>(order.size());
		for (int i = 0; i < order.size(); i++)
			res.set(i, order.get(i));
		return res;
	}
}
