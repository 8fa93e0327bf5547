package com.pelreren.funcar.model.vo.bean;

/**
 * A banner or fun-world item. img is a path relative to the image host; link is read by linkType
 * ("document": a document id, "ext"/"poster": a web url, "page": a screen name).
 */
public class BannerBean {

    private String title;
    private String img;
    private String linkType;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
