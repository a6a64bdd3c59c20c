/**
 * Hashing with separate chaining: key k lies in the chain table[|k.hashCode()| mod table.length].
 * When there are more keys than buckets, the table doubles and every key is hashed anew.
 */
public class Hashtable<K, D> implements Map<K, D> {

	List<K, D>[] table;
	int size = 0;

	public Hashtable() {
		this(16);
	}

	@SuppressWarnings("unchecked")
	Hashtable(int buckets) {
		table = new List[buckets];
		for (int i = 0; i < buckets; i++)
			table[i] = new List<K, D>();
	}

	int bucket(K k) {
		return Math.abs(k.hashCode() % table.length);
	}

	/**
	 * whether the table grows as it fills
	 */
	boolean rehashing() {
		return true;
	}

	public void insert(K k, D d) {
		List<K, D> l = table[bucket(k)];
		int before = l.size();
		l.insert(k, d);
		size += l.size() - before;
		if (size > table.length && rehashing()) {
			Hashtable<K, D> t = new Hashtable<K, D>(2 * table.length);
			for (Iterator<K, D> it = iterator(); it.more(); it.step())
				t.insert(it.key(), it.data());
			table = t.table;
		}
	}

	public D find(K k) {
		return table[bucket(k)].find(k);
	}

	public void delete(K k) {
		List<K, D> l = table[bucket(k)];
		int before = l.size();
		l.delete(k);
		size -= before - l.size();
	}

	public boolean iselement(K k) {
		return table[bucket(k)].iselement(k);
	}

	public int size() {
		return size;
	}

	/**
	 * walks bucket after bucket, each chain in list order
	 */
	public Iterator<K, D> iterator() {
		return new Iterator<K, D>() {
			int b = -1;
			Iterator<K, D> it = next();

			Iterator<K, D> next() {
				Iterator<K, D> i = null;
				while (++b < table.length && !(i = table[b].iterator()).more())
					;
				return (b < table.length) ? i : null;
			}

			public boolean more() {
				return it != null;
			}

			public void step() {
				it.step();
				if (!it.more())
					it = next();
			}

			public K key() {
				return it.key();
			}

			public D data() {
				return it.data();
			}
		};
	}

	public SimpleIterator<K> simpleiterator() {
		return iterator();
	}
}
