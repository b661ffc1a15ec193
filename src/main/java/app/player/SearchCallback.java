/*
 * Called once by BaseSearchFragment on first attach, via its component.
 */
package app.player;

public interface SearchCallback {
    void onSearch();
}
