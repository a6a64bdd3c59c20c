/**
 * Demo figures printed to standard output as MetaPost source, one beginfig/endfig block per
 * animation frame, for DFS, strongly connected components, topological sort and BFS.
 */
public class Script {

    /**
     * Finds the strongly connected components of an 11-node graph with two DFS passes: first on
     * the transpose Gr, then on G in decreasing order of those finish times. Each tree of the
     * second pass is one component. The figure names differ for the colored and gray versions, so
     * both sets can come from one run.
     */
    static void sccdemo(boolean colored) {
        MPGraph G = new MPGraph();
        MPGraph Gr = new MPGraph();
        Node[] V = new Node[11];
        Node[] Vr = new Node[11];
        for (int i = 0; i < 11; i++) V[i] = G.addnode();
        for (int i = 0; i < 11; i++) Vr[i] = Gr.addnode();
        for (int i = 0; i < 11; i++) G.setpos(V[i], "z[" + i + "]");
        for (int i = 0; i < 11; i++) Gr.setpos(Vr[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 11; i++) G.setborder(V[i], border);
        for (int i = 0; i < 11; i++) Gr.setborder(Vr[i], border);
        G.addedge(V[0], V[1]);
        G.addedge(V[0], V[4]);
        G.addedge(V[1], V[2]);
        G.addedge(V[1], V[4]);
        G.addedge(V[2], V[3]);
        G.addedge(V[3], V[10]);
        G.addedge(V[3], V[2]);
        G.addedge(V[4], V[0]);
        G.addedge(V[4], V[1]);
        G.addedge(V[4], V[5]);
        G.addedge(V[5], V[6]);
        G.addedge(V[5], V[2]);
        G.addedge(V[6], V[3]);
        G.addedge(V[10], V[6]);
        G.addedge(V[10], V[7]);
        G.addedge(V[7], V[9]);
        G.addedge(V[8], V[7]);
        G.addedge(V[9], V[8]);
        // Gr is the transpose of G
        for (int i = 0; i < 11; i++) for (int j = 0; j < 11; j++) if (G.isadjacent(V[i], V[j])) Gr.addedge(Vr[j], Vr[i]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        // This DFS covers every node of Gr. Its d, f and p drive the first animation and its f
        // drives the second pass.
        Gr.DFS(d, f, p);

        // One frame per time step. 22 is two stamps per node, so the last frame shows every node
        // finished.
        for (int t = 0; t <= 22; t++) {
            if (colored) beginfig("sccr" + t);
            else beginfig("ssccr" + t);
            
            // "----" is a looser curve join. Only the component outlines of the second animation
            // use it.
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            // Three rows 10mm apart. With 14mm spacing the middle row is x0=0, x10=56mm, x7=70mm,
            // and x8 ends at 84mm.
            System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
            System.out.println("y1-y0=y0-y4=10mm;");
            System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
            if (colored) System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=14mm;");
            else System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=17mm;");

            // A root of the DFS forest has no parent, so it gets no tree edge. A tree edge appears
            // once its child's discovery time is reached.
            for (int i = 0; i < 11; i++) if (p.iselement(Vr[i]) && d.find(Vr[i]) <= t) {
                Gr.mpedge(Vr[i], p.find(Vr[i]), "thick");
            }
            // These fills come after the thick edges so they hide the edge ends under each node.
            // metapost then draws the graph over both.
            for (int i = 0; i < 11; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            // The label shows "d/" once the node is discovered and gains f once it finishes. For
            // example, d=3 and f=8 at t=5 gives "3/" on a gray node.
            for (int i = 0; i < 11; i++) {
                int dd = d.find(Vr[i]);
                int ff = f.find(Vr[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                Gr.setlabel(Vr[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            Gr.metapost(true);
            for (int i = 0; i < 11; i++) if (f.find(Vr[i]) <= t) {
                // A finished node is filled black after metapost, which covers its printed label.
                // The label is therefore typeset again in white.
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(Vr[i]) + "/" + f.find(Vr[i]) + "$etex,z[" + i + "]) withcolor white;");
            }
            
            endfig();
        }

        // Color 0 marks a node of G as not yet visited by the second DFS.
        Map<Node, Integer> color = new Hashtable<>();
        SimpleIterator<Node> it = G.nodeiterator();
        while (it.more()) {
            color.insert(it.key(), 0);
            it.step();
        }
        int time = 0;
        int[] a = new int[11];
        // a maps sort position to node index. 10 bubble passes suffice for 11 entries. Ties keep
        // their order because only a strict < swaps.
        for (int i = 0; i < 11; i++) a[i] = i;
        // order node indices by decreasing finish time in the transposed graph
        for (int i = 0; i < 10; i++) for (int j = 0; j < 10; j++) if (f.find(Vr[a[j]]) < f.find(Vr[a[j + 1]])) {
            int temp = a[j];
            a[j] = a[j + 1];
            a[j + 1] = temp;
        }
        for (int i = 0; i < 11; i++) {
            // Goes to standard error so the sort check stays out of the MetaPost on standard
            // output.
            System.err.println("" + i + " " + f.find(Vr[a[i]]));
        }
        // Fresh maps, so the second animation shows only stamps from the pass over G.
        d = new Hashtable<>();
        f = new Hashtable<>();
        p = new Hashtable<>();
        // A new tree starts only at an unvisited node. time is threaded through, so stamps keep
        // rising across trees.
        for (int i = 0; i < 11; i++) if (color.find(V[a[i]]).equals(0)) {
            time = G.DFS(V[a[i]], time, color, d, f, p);
        }

        for (int t = 0; t <= 22; t++) {
            if (colored) beginfig("scc" + t);
            else beginfig("sscc" + t);
            
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
            System.out.println("y1-y0=y0-y4=10mm;");
            System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
            if (colored) System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=14mm;");
            else System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=17mm;");
            
            // The four outlines are the fixed node sets {0,1,4}, {2,3,10,6}, {7,8,9} and {5}. They
            // match the components of the edges above but are not taken from d, f or p, so they
            // must be edited with the edges. Each fill statement spans two println calls, and both
            // branches continue this first line with "scaled".
            System.out.println("fill z0----z1----z4----cycle withpen pencircle ");
            if (colored) {
                System.out.println("  scaled 10mm withcolor 0.2[white,red];");
                System.out.println("fill z2----z3----z10----z6----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor 0.2[white,blue];");
                System.out.println("fill z7----z8----z9----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor 0.2[white,red+green];");
                // A one-point cycle stroked with a 15mm pen gives a disk around the single-node
                // component z5.
                System.out.println("fill z5--cycle withpen pencircle ");
                System.out.println("  scaled 15mm withcolor 0.2[white,green];");
            } else {
                System.out.println("  scaled 10mm withcolor gray;");
                System.out.println("fill z2----z3----z10----z6----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor gray;");
                System.out.println("fill z7----z8----z9----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor gray;");
                System.out.println("fill z5--cycle withpen pencircle ");
                System.out.println("  scaled 15mm withcolor gray;");
            }

            for (int i = 0; i < 11; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 11; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 11; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 11; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }
    }

    /**
     * DFS animation on a 9-node graph laid out as a 3x3 grid with 25mm spacing. It runs 18 frames,
     * two stamps per node.
     */
    static void tsortdemo() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[9];
        for (int i = 0; i < 9; i++) V[i] = G.addnode();
        for (int i = 0; i < 9; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 9; i++) G.setborder(V[i], border);
        G.addedge(V[1], V[0]);
        G.addedge(V[1], V[2]);
        G.addedge(V[1], V[5]);
        G.addedge(V[2], V[5]);
        G.addedge(V[3], V[0]);
        G.addedge(V[4], V[0]);
        G.addedge(V[4], V[1]);
        G.addedge(V[4], V[5]);
        G.addedge(V[5], V[7]);
        G.addedge(V[6], V[3]);
        G.addedge(V[6], V[4]);
        G.addedge(V[6], V[7]);
        G.addedge(V[7], V[3]);
        G.addedge(V[8], V[5]);
        G.addedge(V[8], V[7]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        G.DFS(d, f, p);

        for (int t = 0; t <= 18; t++) {    
            beginfig("tsort" + t);
            System.out.println("z0 = origin;");
            System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
            System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
            System.out.println("x1-x0=x2-x1=25mm;");
            System.out.println("y0-y3=y3-y6=25mm;");
            
            for (int i = 0; i < 9; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 9; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 9; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 9; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }

    }

    /**
     * Same graph and DFS as tsortdemo, but with rows 10mm apart and figures named "smalltsort".
     */
    static void tsortdemo2() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[9];
        for (int i = 0; i < 9; i++) V[i] = G.addnode();
        for (int i = 0; i < 9; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 9; i++) G.setborder(V[i], border);
        G.addedge(V[1], V[0]);
        G.addedge(V[1], V[2]);
        G.addedge(V[1], V[5]);
        G.addedge(V[2], V[5]);
        G.addedge(V[3], V[0]);
        G.addedge(V[4], V[0]);
        G.addedge(V[4], V[1]);
        G.addedge(V[4], V[5]);
        G.addedge(V[5], V[7]);
        G.addedge(V[6], V[3]);
        G.addedge(V[6], V[4]);
        G.addedge(V[6], V[7]);
        G.addedge(V[7], V[3]);
        G.addedge(V[8], V[5]);
        G.addedge(V[8], V[7]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        G.DFS(d, f, p);

        for (int t = 0; t <= 18; t++) {    
            beginfig("smalltsort" + t);
            System.out.println("z0 = origin;");
            System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
            System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
            System.out.println("x1-x0=x2-x1=25mm;");
            System.out.println("y0-y3=y3-y6=10mm;");
            
            for (int i = 0; i < 9; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 9; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 9; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 9; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }

    }

    /**
     * BFS animation on 6 nodes, run from every node not reached by an earlier call.
     */
    static void bfsdemo() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[6];
        for (int i = 0; i < 6; i++) V[i] = G.addnode();
        for (int i = 0; i < 6; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 6; i++) G.setborder(V[i], border);
        G.addedge(V[0], V[1]);
        G.addedge(V[1], V[2]);
        G.addedge(V[2], V[5]);
        G.addedge(V[2], V[3]);
        G.addedge(V[3], V[0]);
        G.addedge(V[3], V[1]);
        G.addedge(V[4], V[2]);
        G.addedge(V[4], V[3]);
        G.addedge(V[4], V[5]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        // f is 0 for every node before any BFS runs. The next loop treats a still-zero f as
        // unreached.
        for (int i = 0; i < 6; i++) f.insert(V[i], 0);
        for (int i = 0; i < 6; i++) if (f.find(V[i]) == 0) G.BFS(V[i], p, d, f);

        for (int t = 0; t <= 12; t++) {    
            beginfig("bfs" + t);
            System.out.println("z0 = origin;");
            System.out.println("x1=x3; x2=x4;");
            System.out.println("y1=y2; y3=y4; y0=y5;");
            // Worked layout: x0=0, x1=15mm, x2=30mm, x5=45mm. From y0=0 midway and y3-y1=-15mm,
            // y1=7.5mm and y3=-7.5mm.
            System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
            System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
            
            for (int i = 0; i < 6; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 6; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 6; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 6; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }
    }

    /**
     * Same BFS as bfsdemo, with round borders, "dbfs" figure names and labels taken from the
     * rounded node weight.
     */
    static void bfsdemo2() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[6];
        for (int i = 0; i < 6; i++) V[i] = G.addnode();
        for (int i = 0; i < 6; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle scaled r";
        for (int i = 0; i < 6; i++) G.setborder(V[i], border);
        G.addedge(V[0], V[1]);
        G.addedge(V[1], V[2]);
        G.addedge(V[2], V[5]);
        G.addedge(V[2], V[3]);
        G.addedge(V[3], V[0]);
        G.addedge(V[3], V[1]);
        G.addedge(V[4], V[2]);
        G.addedge(V[4], V[3]);
        G.addedge(V[4], V[5]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        for (int i = 0; i < 6; i++) f.insert(V[i], 0);
        for (int i = 0; i < 6; i++) if (f.find(V[i]) == 0) G.BFS(V[i], p, d, f);

        for (int t = 0; t <= 12; t++) {    
            beginfig("dbfs" + t);
            System.out.println("z0 = origin;");
            System.out.println("x1=x3; x2=x4;");
            System.out.println("y1=y2; y3=y4; y0=y5;");
            System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
            System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
            
            for (int i = 0; i < 6; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 6; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 6; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                // TeX infinity until the node is discovered, then the rounded weight. The black
                // finished fill reprints only the weight.
                String s = "$\\infty$";
                if (dd <= t) s = "" + Math.round(V[i].weight);
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 6; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + Math.round(V[i].weight) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }
    }
}
