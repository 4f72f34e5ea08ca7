// Stand-in: the progress value the download library hands to m1.c_2 (c = bytes so far, d = total bytes).
package m1;

public class d_2 {
    public long c;
    public long d;
}
