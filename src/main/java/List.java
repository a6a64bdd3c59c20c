/**
 * A linked list that is a Map: a new key goes at the end, and iteration follows the list.
 */
public class List<K, D> implements Map<K, D> {

	class Item {
		K key;
		D data;
		Item next;

		Item(K k, D d) {
			key = k;
			data = d;
		}
	}

	Item head;
	Item tail;
	int size = 0;

	/**
	 * Scans from head and compares with equals, so each lookup takes time linear in the list
	 * length and returns the first match.
	 */
	Item finditem(K k) {
		for (Item i = head; i != null; i = i.next)
			if (i.key.equals(k))
				return i;
		return null;
	}

	/**
	 * A key that is already present keeps its place and only gets the new data, so size stays the
	 * same; Hashtable.insert relies on this to count new keys.
	 */
	public void insert(K k, D d) {
		Item i = finditem(k);
		if (i != null) {
			i.data = d;
			return;
		}
		i = new Item(k, d);
		// An empty list has tail null, so the new item becomes the head as well.
		if (tail == null)
			head = i;
		else
			tail.next = i;
		tail = i;
		size++;
	}

	public D find(K k) {
		Item i = finditem(k);
		return (i == null) ? null : i.data;
	}

	public void delete(K k) {
		Item prev = null;
		for (Item i = head; i != null; prev = i, i = i.next)
			if (i.key.equals(k)) {
				if (prev == null)
					head = i.next;
				else
					prev.next = i.next;
				// Removing the last item moves tail back to its predecessor, or to null when the
				// list becomes empty.
				if (tail == i)
					tail = prev;
				size--;
				return;
			}
	}

	public boolean iselement(K k) {
		return finditem(k) != null;
	}

	public int size() {
		return size;
	}

	public boolean isempty() {
		return head == null;
	}

	public Iterator<K, D> iterator() {
		return new Iterator<K, D>() {
			Item i = head;

			public boolean more() {
				return i != null;
			}

			public void step() {
				i = i.next;
			}

			public K key() {
				return i.key;
			}

			public D data() {
				return i.data;
			}
		};
	}

	public SimpleIterator<K> simpleiterator() {
		return iterator();
	}
}
