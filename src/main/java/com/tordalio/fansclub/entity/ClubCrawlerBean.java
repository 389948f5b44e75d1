/*
 * Holds one page of source records tied to clubs, along with the last id of the page. Each record
 * has a publicName, a publicUid, an int type, a source string and the clubId it belongs to.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

public class ClubCrawlerBean  implements Serializable {

    private int lastId;
    private List<ListBean> list;

    public int getLastId() {
        return lastId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable as well, because serializing the outer page writes each list element, and a
     * non-serializable element would make that throw.
     */
    public static class ListBean  implements Serializable
    {

        /**
         * id is the record's own key and is separate from clubId, so nothing here stops several
         * records from sharing one clubId.
         */
        private int id;
        private String publicName;
        private int type;
        private String publicUid;
        private int clubId;
        private String source;

        public int getClubId() {
            return clubId;
        }

        public int getId() {
            return id;
        }

        public String getPublicName() {
            return publicName;
        }

        public String getPublicUid() {
            return publicUid;
        }

        public String getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPublicName(String publicName) {
            this.publicName = publicName;
        }

        public void setPublicUid(String publicUid) {
            this.publicUid = publicUid;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
