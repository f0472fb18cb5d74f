/*
 * Links a device, identified by did and mac strings, to a Member, and parcels all three after
 * BaseEntity's state. The nested Member is written with writeParcelable and read back with
 * readParcelable in the same slot, so both sides must keep the order did, mac, member.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class BindDeviceInfo extends BaseEntity
{
    private String did;
    private String mac;
    private Member member;

    public BindDeviceInfo()
    {
    }

    protected BindDeviceInfo(Parcel in)
    {
        super(in);
        did = in.readString();
        mac = in.readString();
        // Member's class loader lets the parcel locate Member's CREATOR when it rebuilds the
        // nested object; a member written as null comes back as null.
        member = in.readParcelable(Member.class.getClassLoader());
    }

    public static final Parcelable.Creator<BindDeviceInfo> CREATOR = new Parcelable.Creator<BindDeviceInfo>()
    {
        @Override
        public BindDeviceInfo createFromParcel(Parcel in)
        {
            return new BindDeviceInfo(in);
        }

        @Override
        public BindDeviceInfo[] newArray(int size)
        {
            return new BindDeviceInfo[size];
        }
    };

    public String getDid()
    {
        return did;
    }

    public String getMac()
    {
        return mac;
    }

    public Member getMember()
    {
        return member;
    }

    public void setDid(String did)
    {
        this.did = did;
    }

    public void setMac(String mac)
    {
        this.mac = mac;
    }

    public void setMember(Member member)
    {
        this.member = member;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(this.did);
        dest.writeString(this.mac);
        dest.writeParcelable(member, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }


}
