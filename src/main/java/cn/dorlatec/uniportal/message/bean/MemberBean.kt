/*
 * Carries one group member through a Parcel by writing user_id, userinfo and role as three strings
 * and reading them back in the same order in CREATOR.
 */
package cn.dorlatec.uniportal.message.bean

import android.os.Parcel
import android.os.Parcelable

/** A group member: userinfo is the JSON of a UserInfo, role "owner" for the group's owner. */
data class MemberBean(
    val user_id: String,
    val userinfo: String = "",
    val role: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel; otherwise values land in the wrong
        // properties.
        dest.writeString(user_id)
        dest.writeString(userinfo)
        dest.writeString(role)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBean> {
            override fun createFromParcel(source: Parcel) =
                MemberBean(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<MemberBean>(size)
        }
    }
}
