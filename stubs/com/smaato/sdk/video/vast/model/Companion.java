// Stand-in for the Smaato SDK's VAST model Companion (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public final class Companion {
    public static final class Builder {
        public String id;
        public Float width;
        public Float height;
        public Float assetWidth;
        public Float assetHeight;
        public Float expandedWidth;
        public Float expandedHeight;
        public Float pxRatio;
        public String apiFramework;
        public String adSlotId;
        public String renderingMode;
        public String altText;
        public String companionClickThrough;
        public List trackingEvents;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setWidth(Float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(Float height) {
            this.height = height;
            return this;
        }

        public Builder setAssetWidth(Float assetWidth) {
            this.assetWidth = assetWidth;
            return this;
        }

        public Builder setAssetHeight(Float assetHeight) {
            this.assetHeight = assetHeight;
            return this;
        }

        public Builder setExpandedWidth(Float expandedWidth) {
            this.expandedWidth = expandedWidth;
            return this;
        }

        public Builder setExpandedHeight(Float expandedHeight) {
            this.expandedHeight = expandedHeight;
            return this;
        }

        public Builder setPxRatio(Float pxRatio) {
            this.pxRatio = pxRatio;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setAdSlotID(String adSlotId) {
            this.adSlotId = adSlotId;
            return this;
        }

        public Builder setRenderingMode(String renderingMode) {
            this.renderingMode = renderingMode;
            return this;
        }

        public Builder setAltText(String altText) {
            this.altText = altText;
            return this;
        }

        public Builder setCompanionClickThrough(String companionClickThrough) {
            this.companionClickThrough = companionClickThrough;
            return this;
        }

        public Builder setTrackingEvents(List trackingEvents) {
            this.trackingEvents = trackingEvents;
            return this;
        }
    }
}
