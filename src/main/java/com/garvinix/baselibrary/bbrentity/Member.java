/*
 * Holds one member record as plain fields with getters and setters, and moves it between processes
 * through Android's Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together. Member declares its own private type field, which hides the transient type
 * inherited from BaseEntity; getType, setType and the parcel code all use Member's field.
 */
package com.garvinix.baselibrary.bbrentity;

import android.os.Parcel;
import android.os.Parcelable;

public class Member extends BaseEntity {

    /**
     * Leaves every int and long at 0 and every String at null until a setter or the parcel
     * constructor fills it.
     */
    public Member() {
    }

    /**
     * Returning 0 tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccumulate_money() {
        return accumulate_money;
    }

    public int getArea() {
        return area;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCity() {
        return city;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getEmail() {
        return email;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public int getGender() {
        return gender;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public int getId() {
        return id;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public long getLast_time() {
        return last_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPid() {
        return pid;
    }

    public int getProvinces() {
        return provinces;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reads Member's own private type, not BaseEntity's public transient type: they are two
     * separate fields, and setting one through a BaseEntity reference leaves this one unchanged.
     */
    public int getType() {
        return type;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public int getUser_integral() {
        return user_integral;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUsername() {
        return username;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public void setAccumulate_money(String accumulate_money) {
        this.accumulate_money = accumulate_money;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvinces(int provinces) {
        this.provinces = provinces;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_integral(int user_integral) {
        this.user_integral = user_integral;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    /**
     * These are the fields that BaseEntity.traverse maps by name for a Member, so that map mixes
     * Integer, Long and String values and its type argument must fit all of them, as Object does.
     */
    private int id;
    private String username;
    private int type;
    private String nickname;
    private String realname;
    private String head_portrait;
    private int gender;
    private String qq;
    private String email;
    private String birthday;
    private String user_money;
    private String accumulate_money;
    private String frozen_money;
    private int user_integral;
    private int visit_count;
    private String home_phone;
    private String mobile;
    private int role;
    private long last_time;
    private String last_ip;
    private int provinces;
    private int city;
    private int area;
    private String pid;
    private int status;
    private long created_at;
    private long updated_at;

    /**
     * Calls super first so whatever BaseEntity writes comes before Member's data, matching the
     * super(in) call at the start of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Each write must match the constructor's read at the same position in both order and
        // type. Swapping username and nickname here would silently exchange their values on the
        // receiving side. Writing an int where a long is read would shift every later field.
        out.writeInt(id);
        out.writeString(username);
        out.writeInt(type);
        out.writeString(nickname);
        out.writeString(realname);
        out.writeString(head_portrait);
        out.writeInt(gender);
        out.writeString(qq);
        out.writeString(email);
        out.writeString(birthday);
        out.writeString(user_money);
        out.writeString(accumulate_money);
        out.writeString(frozen_money);
        out.writeInt(user_integral);
        out.writeInt(visit_count);
        out.writeString(home_phone);
        out.writeString(mobile);
        out.writeInt(role);
        out.writeLong(last_time);
        out.writeString(last_ip);
        out.writeInt(provinces);
        out.writeInt(city);
        out.writeInt(area);
        out.writeString(pid);
        out.writeInt(status);
        out.writeLong(created_at);
        out.writeLong(updated_at);
    }

    /**
     * Rebuilds a Member by reading the fields in exactly the order writeToParcel wrote them. A
     * null String written by writeString comes back as null.
     */
    protected Member(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.username = in.readString();
        this.type = in.readInt();
        this.nickname = in.readString();
        this.realname = in.readString();
        this.head_portrait = in.readString();
        this.gender = in.readInt();
        this.qq = in.readString();
        this.email = in.readString();
        this.birthday = in.readString();
        this.user_money = in.readString();
        this.accumulate_money = in.readString();
        this.frozen_money = in.readString();
        this.user_integral = in.readInt();
        this.visit_count = in.readInt();
        this.home_phone = in.readString();
        this.mobile = in.readString();
        this.role = in.readInt();
        this.last_time = in.readLong();
        this.last_ip = in.readString();
        this.provinces = in.readInt();
        this.city = in.readInt();
        this.area = in.readInt();
        this.pid = in.readString();
        this.status = in.readInt();
        this.created_at = in.readLong();
        this.updated_at = in.readLong();
    }

    /**
     * Parcelable needs this public static CREATOR: Android calls createFromParcel to unmarshal a
     * Member and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
