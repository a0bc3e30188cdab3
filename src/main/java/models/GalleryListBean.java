/*
 * Holds a list of photo entries, each with an id, a title, a photo URL and an islove value. islove
 * is the only field with a setter, so it is the one value that can change after loading. Only the
 * nested entry class is Serializable, so single entries can be passed on their own.
 */
package models;

import java.io.Serializable;
import java.util.List;

public class GalleryListBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public static class TableBean implements Serializable {

        private String photoid;
        private String title;
        private String PhotoUrl;
        private String islove;

        public String getPhotoid() {
            return photoid;
        }

        public String getTitle() {
            return title;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public String getIslove() {
            return islove;
        }

        public void setIslove(String islove) {
            this.islove = islove;
        }
    }
}
