/*
 * Groups two numeric triples, age and height each with min, max and area, with one identity string
 * and four option lists whose item classes each carry an aid, a label and an is_default flag.
 * Income and education items come from InComeBean and EducationBean, while marriage and house
 * items are nested here. All accessors pass values through unchanged, so each list getter returns
 * the set object itself and a list never set returns null.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class ConfigInfoBean {

    /**
     * Nothing here checks that age_min is at most age_max; with min 18 and max 60 both come back
     * exactly as stored, and a swapped pair would come back swapped too.
     */
    private int age_min;
    private int age_max;
    /**
     * age_area and height_area are plain ints stored beside the bounds and never derived from
     * them; an unset value reads 0.
     */
    private int age_area;
    private int height_min;
    private int height_max;
    private int height_area;
    private String identity;
    private List<InComeBean> income;
    private List<EducationBean> edu;
    private List<MarriageBean> marriage;
    private List<HouseBean> house;

    public int getAge_min() {
        return age_min;
    }

    public void setAge_min(int age_min) {
        this.age_min = age_min;
    }

    public int getAge_max() {
        return age_max;
    }

    public void setAge_max(int age_max) {
        this.age_max = age_max;
    }

    public int getAge_area() {
        return age_area;
    }

    public void setAge_area(int age_area) {
        this.age_area = age_area;
    }

    public int getHeight_min() {
        return height_min;
    }

    public void setHeight_min(int height_min) {
        this.height_min = height_min;
    }

    public int getHeight_max() {
        return height_max;
    }

    public void setHeight_max(int height_max) {
        this.height_max = height_max;
    }

    public int getHeight_area() {
        return height_area;
    }

    public void setHeight_area(int height_area) {
        this.height_area = height_area;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public List<InComeBean> getIncome() {
        return income;
    }

    public void setIncome(List<InComeBean> income) {
        this.income = income;
    }

    public List<EducationBean> getEdu() {
        return edu;
    }

    public void setEdu(List<EducationBean> edu) {
        this.edu = edu;
    }

    public List<MarriageBean> getMarriage() {
        return marriage;
    }

    public void setMarriage(List<MarriageBean> marriage) {
        this.marriage = marriage;
    }

    public List<HouseBean> getHouse() {
        return house;
    }

    public void setHouse(List<HouseBean> house) {
        this.house = house;
    }

    /**
     * MarriageBean labels its option with title while HouseBean uses name, so code that reads
     * labels from several lists must call the right getter for each.
     */
    public static class MarriageBean {
        private int aid;
        private String title;
        private int is_default;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * is_default is an int, not a boolean, so any value set is kept as is rather than reduced
         * to true or false.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }

    public static class HouseBean {
        private int aid;
        private String name;
        private int is_default;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
