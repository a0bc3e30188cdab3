/*
 * Holds one gallery album for display. Its ids, names, URL, date and like count are all strings,
 * stored as set.
 */
package models;

public class GalleryInfo {

    /**
     * dateAdded, likeCount and AlbumURL start as empty strings, so their getters return null only
     * after null is set. AlbumId, CategoryId, CategoryName and AlbumName start as null.
     */
    String dateAdded = "";
    String likeCount = "";
    /**
     * The ids are strings here, so matching them against the int ids in GalleryBean needs a
     * conversion.
     */
    String AlbumId;
    String CategoryId;
    String CategoryName;
    String AlbumName;
    String AlbumURL = "";

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getAlbumName() {
        return AlbumName;
    }

    public void setAlbumName(String AlbumName) {
        this.AlbumName = AlbumName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getAlbumId() {
        return AlbumId;
    }


    public void setAlbumId(String AlbumId) {
        this.AlbumId = AlbumId;
    }

    public String getAlbumURL() {
        return AlbumURL;
    }

    public void setAlbumURL(String AlbumURL) {
        this.AlbumURL = AlbumURL;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
