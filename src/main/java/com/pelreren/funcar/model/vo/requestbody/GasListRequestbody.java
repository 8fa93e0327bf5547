/*
 * A request value whose six fields are set only through the nested Builder. Each Builder method
 * stores one value and returns the same builder so calls chain, and build hands the builder to the
 * private constructor, which copies every field across. Values never set keep Java defaults: type,
 * paging and limit are 0, both coordinates 0.0 and gasType null.
 */
package com.pelreren.funcar.model.vo.requestbody;

/**
 * The station list query, sent as the request's params: type 1 sorts by distance, 2 by price;
 * gasType is the grade (e.g. "92#"); paging counts from 0, limit rows a page.
 */
public class GasListRequestbody {

    private int type;
    private String gasType;
    private double startLat;
    private double startLng;
    private int paging;
    private int limit;

    /**
     * Once copied, later changes to the builder no longer reach this instance, so one builder can
     * make several requests.
     */
    private GasListRequestbody(Builder builder) {
        type = builder.type;
        gasType = builder.gasType;
        startLat = builder.startLat;
        startLng = builder.startLng;
        paging = builder.paging;
        limit = builder.limit;
    }

    public static final class Builder {
        private int type;
        private String gasType;
        private double startLat;
        private double startLng;
        private int paging;
        private int limit;

        public Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder gasType(String val) {
            gasType = val;
            return this;
        }

        public Builder startLat(double val) {
            startLat = val;
            return this;
        }

        public Builder startLng(double val) {
            startLng = val;
            return this;
        }

        public Builder paging(int val) {
            paging = val;
            return this;
        }

        public Builder limit(int val) {
            limit = val;
            return this;
        }

        public GasListRequestbody build() {
            return new GasListRequestbody(this);
        }
    }
}
