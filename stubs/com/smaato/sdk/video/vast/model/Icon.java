// Stand-in for the Smaato SDK's VAST model Icon (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Icon {
    public static final class Builder {
        public String program;
        public String apiFramework;
        public Float width;
        public Float height;
        public String xPosition;
        public String yPosition;
        public String duration;
        public String offset;
        public Float pxRatio;

        public Builder setProgram(String program) {
            this.program = program;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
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

        public Builder setXPosition(String xPosition) {
            this.xPosition = xPosition;
            return this;
        }

        public Builder setYPosition(String yPosition) {
            this.yPosition = yPosition;
            return this;
        }

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        public Builder setPxRatio(Float pxRatio) {
            this.pxRatio = pxRatio;
            return this;
        }
    }
}
