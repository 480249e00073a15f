// Stand-in for the U8 host SDK: a native ad as the caller sees it; the id names it to bindAdToView.
package com.u8.sdk.ad;

import java.util.List;

public class NativeAdData {

    private int id;
    private String title;
    private String description;
    private RemoteImageInfo icon;
    private List<RemoteImageInfo> imageList;
    private int interactionType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RemoteImageInfo getIcon() {
        return icon;
    }

    public void setIcon(RemoteImageInfo icon) {
        this.icon = icon;
    }

    public List<RemoteImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<RemoteImageInfo> imageList) {
        this.imageList = imageList;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }
}
