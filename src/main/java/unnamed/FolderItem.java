/*
 * Holds the running totals for one folder. Callers set its path and name, add each file's bytes
 * with addSize and count files with incrementCount; both totals start at zero. Equality and
 * hashing use only the path, which lets list lookups and removals match a different object for the
 * same folder.
 */
package unnamed;

public class FolderItem {
    private long count = 0;
    private String name = null;
    private String path;
    private boolean selected = false;
    private long size = 0;

    public String getName() {
        return this.name;
    }

    public void addSize(long s) {
        // Plain long addition; each call adds to the previous total.
        this.size += s;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return this.size;
    }

    public long getCount() {
        return this.count;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Compares paths, so two folders with the same name at different paths differ.
     */
    @Override
    public boolean equals(Object compareTo) {
        // isAssignableFrom also accepts subclasses, so a subclass instance with the same path
        // counts as equal.
        if (compareTo == null || !FolderItem.class.isAssignableFrom(compareTo.getClass())) {
            return false;
        }
        FolderItem other = (FolderItem) compareTo;
        if (this.path != null) {
            return this.path.equals(other.path);
        }
        // Two items with null paths are equal.
        return other.path == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: same path, same hash, and null paths all hash to 0.
        return this.path != null ? this.path.hashCode() : 0;
    }

    public void incrementCount() {
        this.count++;
    }
}
