/*
 * Mirrors the reply's nesting: a status string and a list of results, each with a list of address
 * components and a geometry whose location is a latitude and longitude pair. There is no logic;
 * every value is set or read through accessors. Lists start as null and stay so until set, so
 * readers need to check them before iterating.
 */
package com.lanrotor.glocalme.model.beans;

import java.util.List;

/**
 * Geocoding reply: status "OK" and results whose address components name the country.
 */
public class IPLocationBean {
    private String status;
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        /**
         * The field names keep the reply's underscore spelling, and the accessors carry it over as
         * getAddress_components and setAddress_components.
         */
        private List<AddressComponentsBean> address_components;
        private GeometryBean geometry;

        public List<AddressComponentsBean> getAddress_components() {
            return address_components;
        }

        public void setAddress_components(List<AddressComponentsBean> address_components) {
            this.address_components = address_components;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public void setGeometry(GeometryBean geometry) {
            this.geometry = geometry;
        }

        public static class AddressComponentsBean {
            private String short_name;
            /**
             * A component can have several tags at once, so it is matched by looking through this
             * list rather than at one position in it.
             */
            private List<String> types;

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public List<String> getTypes() {
                return types;
            }

            public void setTypes(List<String> types) {
                this.types = types;
            }
        }

        public static class GeometryBean {
            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public static class LocationBean {
                /**
                 * Both default to 0.0 when never set, which is itself a valid coordinate, so an
                 * unset location looks the same as one at 0, 0.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
