// Stand-in: the progress-listener interface of a download library that the registries don't serve
// (the app's TabProgressListener and LogClearListener implement it under this obfuscated name).
package m1;

public interface c_2 {
    void a(d_2 progress);
}
