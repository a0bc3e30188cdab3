/*
 * Wraps a list of album rows under Table. Each TableBean holds an album id, two titles, a
 * description, a category id and name, a date string, an image name and a like count. Values are
 * stored exactly as set, with no checks.
 */
package models;

import java.util.List;

public class GalleryBean {


    /**
     * The list is null until setTable is called, and the getter returns the same reference that
     * was set.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    public static class TableBean {

        private int albumid;
        /**
         * title and title1 are separate fields, and nothing here copies one into the other.
         */
        private String title;
        private String aboutalbum;
        private int albumCategoryId;
        private String ondate1;
        /**
         * The image name is kept as plain text; nothing here builds a full path or URL from it.
         */
        private String imagename1;
        private String title1;
        private String albumcategory;
        /**
         * The like count is an int that reads 0 when unset, unlike GalleryInfo, where the like
         * count is a string.
         */
        private int Albumlikecount;

        public int getAlbumid() {
            return albumid;
        }

        public void setAlbumid(int albumid) {
            this.albumid = albumid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAboutalbum() {
            return aboutalbum;
        }

        public void setAboutalbum(String aboutalbum) {
            this.aboutalbum = aboutalbum;
        }

        public int getAlbumCategoryId() {
            return albumCategoryId;
        }

        public void setAlbumCategoryId(int albumCategoryId) {
            this.albumCategoryId = albumCategoryId;
        }

        public String getOndate1() {
            return ondate1;
        }

        public void setOndate1(String ondate1) {
            this.ondate1 = ondate1;
        }

        public String getImagename1() {
            return imagename1;
        }

        public void setImagename1(String imagename1) {
            this.imagename1 = imagename1;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getAlbumcategory() {
            return albumcategory;
        }

        public void setAlbumcategory(String albumcategory) {
            this.albumcategory = albumcategory;
        }

        public int getAlbumlikecount() {
            return Albumlikecount;
        }

        public void setAlbumlikecount(int Albumlikecount) {
            this.Albumlikecount = Albumlikecount;
        }
    }
}
