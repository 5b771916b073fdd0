/*
 * Holds nested address data in two levels: the entity holds one DataBean, which holds a list of
 * DataBean2 records, each a flat set of address-related fields with plain getters and setters.
 * Nothing is computed or checked. Each getter returns the stored reference and each setter
 * replaces it. Callers reach a record through getData().getList() and must handle null at either
 * step, since object fields that were never set stay null.
 */
package com.hr.laonianshejiao.model.jifen;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class AddressGuanLiEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose only job is to carry the list. Because it is a static nested class, it can be
     * created and serialized without an enclosing entity instance.
     */
    public static class DataBean implements Serializable {

        private List<DataBean2> list;

        public List<DataBean2> getList() {
            return list;
        }

        public void setList(List<DataBean2> list) {
            this.list = list;
        }
    }

    public static class DataBean2 implements Serializable {

        /**
         * Identifiers here are of mixed types: addrId, cityId and provinceId are Strings while id
         * is an int, so an unset id reads as 0 rather than null.
         */
        private String addrId;
        private String address;
        private String areas;
        private String cityId;
        private int id;
        private String mobile;
        private String provinceId;
        private String username;

        public String getAddrId() {
            return addrId;
        }

        public void setAddrId(String addrId) {
            this.addrId = addrId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreas() {
            return areas;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
