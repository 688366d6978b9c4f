/*
 * Holds one friend row for MessageListAdapter. The adapter shows the avatar, name, age, work,
 * address and introduction, while the chat id, user type and remark are carried along without
 * being displayed.
 */
package com.ixvera.harness.ui.chat.bean;

public class MesagelistBean {

    private String avatar;
    private String name;
    private String work;
    /**
     * The field keeps the spelling adress, and getAdress is what the adapter reads for tv_address.
     */
    private String adress;
    /**
     * Held as text rather than a number, so the adapter can print it as given.
     */
    private String age;
    private String introduce;
    /**
     * Not read by MessageListAdapter; it travels with the row for use elsewhere.
     */
    private String single_chat_id;
    private int user_type;
    private String remark;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSingle_chat_id() {
        return single_chat_id;
    }

    public void setSingle_chat_id(String single_chat_id) {
        this.single_chat_id = single_chat_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
