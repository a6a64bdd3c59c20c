import java.util.Random;

/**
 * A skip list: the items form a sorted list on level 0, and an item whose tower has height h
 * is also linked on the levels 1..h-1. A new tower grows one level more with chance p each time.
 */
public class Skiplist<K extends Comparable<K>, D> implements Map<K, D> {

	class Item {
		K key;
		D data;
		/**
		 * next[l] is the following item on level l, null at the end; the tower height is
		 * next.length
		 */
		Item[] next;

		Item(K k, D d, int height) {
			key = k;
			data = d;
			next = links(height);
		}
	}

	/**
	 * the header tower, key null; its next array is exactly as tall as the tallest tower in the
	 * list (at least 1, also when the list is empty): it grows on insert and shrinks on delete
	 */
	Item head = new Item(null, null, 1);
	int size = 0;
	private Random random;
	private double p;
	Array<EventListener> listener = new Array<EventListener>();

	public void addListener(EventListener l) {
		listener.set(listener.size(), l);
	}

	/**
	 * tells every listener of e; without listeners the events are not even made
	 */
	private void inform(GraphEvent e) {
		for (int i = 0; i < listener.size(); i++)
			listener.get(i).stateChanged(e);
	}

	public Skiplist() {
		this(new Random(), 0.5);
	}

	public Skiplist(int seed) {
		this(new Random(seed), 0.5);
	}

	/**
	 * towers grow with chance p (below 1), drawn from a Random with this seed
	 */
	public Skiplist(int seed, double p) {
		this(new Random(seed), p);
	}

	private Skiplist(Random r, double p) {
		random = r;
		this.p = p;
	}

	/**
	 * walks down from the top level of head; pred[l], when pred is not null, gets the last item
	 * on level l with a key below k (head if none)
	 * 
	 * @return the item after that on level 0: the item of k, or a larger one, or null
	 */
	private Item search(K k, Item[] pred) {
		Item i = head;
		boolean told = listener.size() > 0;
		if (told)
			inform(EventCreator.visit(null));
		for (int l = head.next.length - 1; l >= 0; l--) {
			while (i.next[l] != null && i.next[l].key.compareTo(k) < 0) {
				i = i.next[l];
				if (told)
					inform(EventCreator.visit(i.key));
			}
			if (pred != null)
				pred[l] = i;
		}
		if (told && i.next[0] != null)
			inform(EventCreator.visit(i.next[0].key));
		return i.next[0];
	}

	@SuppressWarnings("unchecked")
	private Item[] links(int h) {
		return (Item[]) new Skiplist.Item[h];
	}

	private boolean holds(Item i, K k) {
		return i != null && i.key.compareTo(k) == 0;
	}

	public void insert(K k, D d) {
		Item[] pred = links(head.next.length);
		Item i = search(k, pred);
		if (holds(i, k)) {
			i.data = d;
			return;
		}
		int h = 1;
		while (random.nextDouble() < p)
			h++;
		if (h > head.next.length) {
			Item[] a = links(h);
			System.arraycopy(head.next, 0, a, 0, head.next.length);
			head.next = a;
		}
		i = new Item(k, d, h);
		for (int l = 0; l < h; l++) {
			Item before = (l < pred.length) ? pred[l] : head;
			i.next[l] = before.next[l];
			before.next[l] = i;
		}
		size++;
		if (listener.size() > 0)
			inform(EventCreator.changed());
	}

	public D find(K k) {
		Item i = search(k, null);
		return holds(i, k) ? i.data : null;
	}

	public void delete(K k) {
		Item[] pred = links(head.next.length);
		Item i = search(k, pred);
		if (!holds(i, k))
			return;
		for (int l = 0; l < i.next.length; l++)
			pred[l].next[l] = i.next[l];
		size--;
		int h = head.next.length;
		while (h > 1 && head.next[h - 1] == null)
			h--;
		if (h < head.next.length) {
			Item[] a = links(h);
			System.arraycopy(head.next, 0, a, 0, h);
			head.next = a;
		}
		if (listener.size() > 0)
			inform(EventCreator.changed());
	}

	public boolean iselement(K k) {
		return holds(search(k, null), k);
	}

	public int size() {
		return size;
	}

	/**
	 * walks level 0, in ascending key order
	 */
	public Iterator<K, D> iterator() {
		return new Iterator<K, D>() {
			Item i = head.next[0];

			public boolean more() {
				return i != null;
			}

			public void step() {
				i = i.next[0];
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
