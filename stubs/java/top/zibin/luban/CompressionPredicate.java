// Stand-in for Luban (top.zibin.luban) in this project, written from the app's callers only.
package top.zibin.luban;

/** Says whether a path should be compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
