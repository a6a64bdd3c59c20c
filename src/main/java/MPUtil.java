/**
 * Writes data structures as MetaPost drawing code to standard output, inside a figure that the
 * caller opens. Each method uses MetaPost variables that the caller sets; labels show the data
 * (not the key) of each entry, as TeX, and an empty data string gives no label.
 */
public class MPUtil {

	private static void println(String s) {
		System.out.println(s);
	}

	/**
	 * label with the data d at position p, if d is not empty
	 */
	private static void label(String suffix, Object d, String p) {
		if (d != null && !d.toString().isEmpty())
			println("label" + suffix + "(btex " + d + " etex, " + p + ");");
	}

	/**
	 * A list: item i (from 1) is a box w wide and h high with lower left corner z[i], followed by
	 * a pointer cell d wide. The caller fixes z[1]; head and tail pointer cells sit left of it.
	 */
	public static <K, D> void metapost(List<K, D> l) {
		int n = 0;
		for (List<K, D>.Item i = l.head; i != null; i = i.next) {
			n++;
			String z = "z[" + n + "]";
			if (i.next != null)
				println("z[" + (n + 1) + "]=" + z + "+(w+3d,0);");
			println("draw unitsquare xscaled w yscaled h shifted " + z + ";");
			println("draw unitsquare xscaled d yscaled h shifted (" + z + "+(w,0));");
			label("", i.data, z + "+(w/2,h/2)");
			if (i.next != null) {
				println("drawdot " + z + "+(w+d/2,h/2) withpen pencircle scaled 2pt;");
				println("drawarrow " + z + "+(w+d/2,h/2)--z[" + (n + 1) + "]+(0,h/2);");
			} else
				println("draw " + z + "+(w,0)--" + z + "+(w+d,h);");
		}
		// the head pointer to the first item, the tail pointer below it to the last one
		println("draw unitsquare xscaled d yscaled h shifted (z[1]+(-3d,0));");
		println("draw unitsquare xscaled d yscaled h shifted (z[1]+(-3d,-2h));");
		println("label.lft(btex head etex, z[1]+(-3d,h/2));");
		println("label.lft(btex tail etex, z[1]+(-3d,-3h/2));");
		if (n == 0) {
			println("draw z[1]+(-3d,0)--z[1]+(-2d,h);");
			println("draw z[1]+(-3d,-2h)--z[1]+(-2d,-h);");
			return;
		}
		println("drawdot z[1]+(-5d/2,h/2) withpen pencircle scaled 2pt;");
		println("drawarrow z[1]+(-5d/2,h/2)--z[1]+(0,h/2);");
		println("drawdot z[1]+(-5d/2,-3h/2) withpen pencircle scaled 2pt;");
		println("drawarrow z[1]+(-5d/2,-3h/2)--(x[" + n + "]+w/2,y[1]-3h/2)--z[" + n + "]+(w/2,0);");
	}

	/**
	 * A hash table: the bucket array is a column of cells d high, bucket 0 on top; each chain
	 * runs to the right, in boxes w wide and dd high. Bucket numbers are shown when d is at
	 * least 4mm.
	 */
	public static <K, D> void metapost(Hashtable<K, D> t) {
		int m = t.table.length;
		// arrowheads and dots shrink with the boxes
		println("begingroup save ahlength; ahlength:=min(4bp,dd/2);");
		println("for b=0 upto " + (m - 1) + ": draw unitsquare scaled d shifted (0,-(b+1)*d); endfor");
		println("if d>=4mm:");
		for (int b = 0; b < m; b++)
			println("label.lft(btex \\footnotesize " + b + " etex, (0,-" + (b + 0.5) + "d));");
		println("fi");
		for (int b = 0; b < m; b++) {
			String y = "-" + (b + 0.5) + "d";
			int j = 0;
			for (List<K, D>.Item i = t.table[b].head; i != null; i = i.next, j++) {
				String c = "(d+w+" + (1.5 * j) + "w," + y + ")";
				println("draw unitsquare xscaled w yscaled dd shifted (" + c + "-(w/2,dd/2));");
				label("", i.data, c);
				if (j == 0) {
					println("drawdot (d/2," + y + ") withpen pencircle scaled min(2pt,dd/3);");
					println("drawarrow (d/2," + y + ")--" + c + "-(w/2,0);");
				} else
					println("drawarrow " + c + "-(w,0)--" + c + "-(w/2,0);");
			}
		}
		println("endgroup;");
	}

	/**
	 * A skip list: box[i] is tower i, w wide and d high per level, 3w/2 apart; box[0] is the
	 * header and the last one stands for the end (null). Each link is a drawarrow at the level's
	 * middle; the data go below the towers.
	 */
	public static <K extends Comparable<K>, D> void metapost(Skiplist<K, D> l) {
		Map<Skiplist<K, D>.Item, Integer> index = new Hashtable<Skiplist<K, D>.Item, Integer>();
		int end = 0;
		println("begingroup save ahlength; ahlength:=min(4bp,d/2);");
		for (Skiplist<K, D>.Item i = l.head; i != null; i = i.next[0]) {
			println("box[" + end + "]:=unitsquare xscaled w yscaled " + i.next.length + "d shifted (1.5w*" + end
					+ ",0);");
			index.insert(i, end++);
		}
		// the end (null): a narrow gray bar as tall as the header
		println("box[" + end + "]:=unitsquare xscaled 0.5w yscaled " + l.head.next.length + "d shifted (1.5w*"
				+ end + ",0);");
		println("fill box[" + end + "] withcolor 0.85white; draw box[" + end + "];");
		println("fill box[0] withcolor 0.85white;");
		int n = 0;
		for (Skiplist<K, D>.Item i = l.head; i != null; i = i.next[0], n++) {
			for (int k = 0; k < i.next.length; k++) {
				println("draw unitsquare xscaled w yscaled d shifted (1.5w*" + n + "," + k + "d);");
				int t = (i.next[k] == null) ? end : index.find(i.next[k]);
				println("drawarrow (1.5w*" + n + "+w/2," + (k + 0.5) + "d)--(1.5w*" + t + "+w/4," + (k + 0.5)
						+ "d) cutbefore box[" + n + "] cutafter box[" + t + "];");
			}
			if (i != l.head)
				label(".bot", i.data, "point 0.5 of box[" + n + "]");
		}
		println("endgroup;");
	}

	/**
	 * A heap stored in an array: entry i is a circle 1.8u wide at z[i] with its value, joined to
	 * its children 2i+1 and 2i+2. The caller fixes the z[i].
	 */
	public static void metapost(OArray<?> h) {
		for (int i = 0; i < h.size(); i++) {
			for (int c = 2 * i + 1; c <= 2 * i + 2 && c < h.size(); c++)
				println("draw z[" + i + "]--z[" + c + "] cutbefore fullcircle scaled 1.8u shifted z[" + i
						+ "] cutafter fullcircle scaled 1.8u shifted z[" + c + "];");
			println("draw fullcircle scaled 1.8u shifted z[" + i + "];");
			println("label(btex \\scriptsize " + h.get(i) + " etex, z[" + i + "]);");
		}
	}
}
