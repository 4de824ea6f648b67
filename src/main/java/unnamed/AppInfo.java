/*
 * Mutable record of one app entry's details, all kept as strings, plus a boxed enabled flag. Every
 * field is public and has a setter, but nothing is parsed or validated, so size, rating, installs,
 * version and date keep whatever text the caller supplied.
 */
package unnamed;

public class AppInfo {

    /**
     * Public, so they can be read directly; of the fields on these two lines, only name,
     * packageName, iconUrl and url also have getters.
     */
    public String imageUrl,name, title, tag, description,url, link,author;
    public String size ,packageName,iconUrl,category,version,date, rating, installs, type, label, note;
    /**
     * A boxed Boolean stays null until setEnabled runs, unlike a primitive boolean, which defaults
     * to false, so readers must allow for null.
     */
    public Boolean enabled;

    /**
     * Accepts null, which leaves enabled unset again.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setLink(String link) {
        this.link = link;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setInstalls(String installs) {
        this.installs = installs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The getters below cover only four fields; the rest are read through the public fields.
     */
    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }
}
