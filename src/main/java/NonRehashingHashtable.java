/**
 * A Hashtable that keeps the number of buckets it was made with, so its chains grow.
 */
public class NonRehashingHashtable<K, D> extends Hashtable<K, D> {

	public NonRehashingHashtable(int buckets) {
		super(buckets);
	}

	@Override
	boolean rehashing() {
		return false;
	}
}
