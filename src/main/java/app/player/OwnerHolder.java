/*
 * Keeps a final reference to one UpdateFragment, set at construction.
 */
package app.player;

public final class OwnerHolder {
    public final UpdateFragment owner;

    public OwnerHolder(UpdateFragment updateFragment) {
        this.owner = updateFragment;
    }
}
