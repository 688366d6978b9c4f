/*
 * Holds one member's detail record as plain fields, each with a getter and setter, plus the nested
 * AlbumBean for album entries; it does no validation or conversion. The fields are private, so
 * values arrive only through the setters or by direct field mapping. Every String, list and Object
 * field starts as null and every int field as 0 until set, so an unset int cannot be told apart
 * from a real 0. Yes/no style states are split across types: is_follow, is_black, is_apply and
 * is_other_apply are Strings, while is_near, is_select_age and is_shield are ints, so each must be
 * compared in its own type.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class BlindDetailBean {

    /**
     * Reuses the InterestBean type nested in UserInfoBean in the mine package, so a change to that
     * class changes what this list holds.
     */
    private List<com.ixvera.harness.ui.mine.bean.UserInfoBean.InterestBean> interest;
    private int user_id;//会员id
    private String invite_code;//邀请码
    private String user_name;//昵称
    /**
     * A list of plain strings; it is null, not empty, when never set.
     */
    private List<String> attr;//个人特点
    /**
     * A String, not an int like is_near, so it is compared as text.
     */
    private String is_apply;

    private String is_follow;//是否收藏
    /**
     * Also a String flag; null when never set.
     */
    private String is_black;
    /**
     * A String, while user_id and id are ints, so ids from this bean are not all handled the same
     * way.
     */
    private String apply_id;
    private String is_other_apply;//列表页 是否申请 如果为 y 表示跟ta有了申请记录
    private String background;//背景图（最多只有一张）
    private int address_citycode;//所在地区编号
    private String address;//所在地区
    private String province;//省份
    private String position;//职位
    private String remark;
    private String hobby;//兴趣
    private int house;//居住情况（1,租赁，2自置，不要求）
    private int id;//会员详情id
    private String introduce;//自我介绍
    private String constellation;//星座
    private String company;
    private String education;//受教育程度(高中及以下，专科，本科，硕士，博士，博士后)
    private int marriage_history;//婚恋历史(未婚，离异，丧偶，不要求)
    /**
     * An int flag, so a missing value reads as 0.
     */
    private int is_near;//是否邻近
    private String address_code;//所在地区编码
    private String birthday;//会员生日
    /**
     * ent_code and the account id fields that follow are all Strings with no format check here;
     * each is null when absent.
     */
    private String ent_code;
    private String qq_unionid;
    private String wx_openid;
    private String wx_unionid;
    private String tencent_id;
    private String autograph;//签名
    private int age;//会员年龄
    /**
     * An int, while birthday is a String, so the two date-like fields need different handling.
     */
    private int updatetime;//修改时间
    /**
     * Paired with age_end; nothing here checks that the start is not greater than the end.
     */
    private int age_start;//择偶要求年龄开始
    private String income;//收入

    private String tags;//个人标签
    private String household_register;//户籍籍贯
    /**
     * An int, so it reads 0 when unset.
     */
    private int height;//升高
    private int age_end;
    /**
     * An int, while its counterpart mate_height_end is an Object.
     */
    private int mate_height;
    /**
     * Typed as Object, so it holds whatever value was mapped in, such as a number, a string or
     * null; callers must check its type before use.
     */
    private Object mate_height_end;
    /**
     * mate_history, mate_income, mate_education and mate_house are ints, while
     * mate_household_register and mate_region are Strings.
     */
    private int mate_history;
    private int mate_income;
    private int mate_education;
    private String mate_household_register;
    private int mate_house;
    private String mate_region;
    private String head_img;
    /**
     * Nothing here rejects values other than the ones named in its comment.
     */
    private int is_select_age;    //0:关闭 1开启对于年龄限制
    /**
     * An int like is_select_age, with no range check in this class.
     */
    private int is_shield; //0:自己可见 1:向匹配人公布 2:对外公布

    /**
     * Null until set; each entry is an AlbumBean with its own id and path.
     */
    private List<AlbumBean> album;//相册



    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean.
     */
    public List<String> getAttr() {
        return attr;
    }

    public void setAttr(List<String> attr) {
        this.attr = attr;
    }

    public int getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(int is_shield) {
        this.is_shield = is_shield;
    }

    public int getIs_select_age() {
        return is_select_age;
    }

    public void setIs_select_age(int is_select_age) {
        this.is_select_age = is_select_age;
    }

    public int getIs_near() {
        return is_near;
    }

    public void setIs_near(int is_near) {
        this.is_near = is_near;
    }

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }

    public String getIs_other_apply() {
        return is_other_apply;
    }

    public void setIs_other_apply(String is_other_apply) {
        this.is_other_apply = is_other_apply;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list reference, so changes made by a caller show up here.
     */
    public List<com.ixvera.harness.ui.mine.bean.UserInfoBean.InterestBean> getInterest() {
        return interest;
    }

    public void setInterest(List<com.ixvera.harness.ui.mine.bean.UserInfoBean.InterestBean> interest) {
        this.interest = interest;
    }

    /**
     * Returns the raw Object; cast it only after checking its runtime type.
     */
    public Object getMate_height_end() {
        return mate_height_end;
    }

    public void setMate_height_end(Object mate_height_end) {
        this.mate_height_end = mate_height_end;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getMate_income() {
        return mate_income;
    }

    public void setMate_income(int mate_income) {
        this.mate_income = mate_income;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public String getQq_unionid() {
        return qq_unionid;
    }

    public void setQq_unionid(String qq_unionid) {
        this.qq_unionid = qq_unionid;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getMate_education() {
        return mate_education;
    }

    public void setMate_education(int mate_education) {
        this.mate_education = mate_education;
    }

    public int getMate_height() {
        return mate_height;
    }

    public void setMate_height(int mate_height) {
        this.mate_height = mate_height;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getHousehold_register() {
        return household_register;
    }

    public void setHousehold_register(String household_register) {
        this.household_register = household_register;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnt_code() {
        return ent_code;
    }

    public void setEnt_code(String ent_code) {
        this.ent_code = ent_code;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAge_end() {
        return age_end;
    }

    public void setAge_end(int age_end) {
        this.age_end = age_end;
    }

    public String getAddress_code() {
        return address_code;
    }

    public void setAddress_code(String address_code) {
        this.address_code = address_code;
    }

    public int getAge_start() {
        return age_start;
    }

    public void setAge_start(int age_start) {
        this.age_start = age_start;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMarriage_history() {
        return marriage_history;
    }

    public void setMarriage_history(int marriage_history) {
        this.marriage_history = marriage_history;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMate_region() {
        return mate_region;
    }

    public void setMate_region(String mate_region) {
        this.mate_region = mate_region;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getAddress_citycode() {
        return address_citycode;
    }

    public void setAddress_citycode(int address_citycode) {
        this.address_citycode = address_citycode;
    }

    public int getMate_history() {
        return mate_history;
    }

    public void setMate_history(int mate_history) {
        this.mate_history = mate_history;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }

    public int getMate_house() {
        return mate_house;
    }

    public void setMate_house(int mate_house) {
        this.mate_house = mate_house;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getMate_household_register() {
        return mate_household_register;
    }

    public void setMate_household_register(String mate_household_register) {
        this.mate_household_register = mate_household_register;
    }

    /**
     * Returns the stored list, which may be null when no album was set.
     */
    public List<AlbumBean> getAlbum() {
        return album;
    }

    public void setAlbum(List<AlbumBean> album) {
        this.album = album;
    }

    /**
     * Static, so an entry can be created without a BlindDetailBean; it holds an int id and a
     * String path.
     */
    public static class AlbumBean {

        private int id;
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
